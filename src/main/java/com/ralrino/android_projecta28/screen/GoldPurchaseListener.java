/*
 * Gold purchase button. a tints the image with 0.7 on a press inside its bounds. b restores full
 * colour and, on a release inside, stores this listener's own stage in RalriNoMain.stage before
 * showing the gold message.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class GoldPurchaseListener
  extends ActorGestureListener
{
  private final Image image;
  private final Stage stage;
  final WindowScreen screen;
  
  GoldPurchaseListener(WindowScreen screen, Image image, Stage stage)
  {
    this.screen = screen;this.image = image;this.stage = stage;
  }
  
  @Override
  public final void a(InputEvent event, float x, float y, int pointer, int button)
  {
    if ((x > 0.0F) && (x < event.f().r()) && (y > 0.0F) && (y < event.f().s())) {
      this.image.b(0.7F, 0.7F, 0.7F, 1.0F);
    }
  }
  
  @Override
  public final void b(InputEvent event, float x, float y, int pointer, int button)
  {
    // The reset comes before the bounds test, so the 0.7 tint never survives a release outside.
    this.image.b(1.0F, 1.0F, 1.0F, 1.0F);
    if ((x > 0.0F) && (x < event.f().r()) && (y > 0.0F) && (y < event.f().s()))
    {
      RalriNoMain.stage = this.stage;
      RalriNoMain.instance.showMessage("金币5元");
    }
  }
}
