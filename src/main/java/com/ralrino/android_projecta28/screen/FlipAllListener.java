/*
 * Routes a tap to RalriNoMain.showMessage after publishing this screen's image, reward box group,
 * stage and main window through RalriNoMain's static fields.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.RewardBoxGroup;
import com.ralrino.android_projecta28.RalriNoMain;

final class FlipAllListener
  extends ActorGestureListener
{
  private final Image image;
  private final RewardBoxGroup card;
  final WindowScreen screen;
  
  FlipAllListener(WindowScreen screen, Image image, RewardBoxGroup card)
  {
    this.screen = screen;this.image = image;this.card = card;
  }
  
  @Override
  public final void a(InputEvent event, float x, float y, int pointer, int button)
  {
    // These are assigned before showMessage, so anything reading them during that call sees this
    // screen's objects. There is no bounds check here, so every a call triggers it.
    RalriNoMain.overlayImage = this.image;
    RalriNoMain.hud = this.card;
    RalriNoMain.stage = this.screen.stage;
    RalriNoMain.dialogWindow = this.screen.mainWindow;
    
    RalriNoMain.instance.showMessage("翻牌获取全部");
  }
}
