/*
 * Handles the release on a gift offer. When the point falls in a fixed box or in the screen's
 * background area, it resets the selected index, publishes the stage and both windows through
 * RalriNoMain's statics, and shows the message chosen by giftType.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class GiftRewardListener
  extends ActorGestureListener
{
  private final Window parentWindow;
  private final Window giftWindow;
  private final int giftType;
  final WindowScreen screen;
  
  GiftRewardListener(WindowScreen screen, Window parentWindow, Window giftWindow, int giftType)
  {
    this.screen = screen;this.parentWindow = parentWindow;this.giftWindow = giftWindow;this.giftType = giftType;
  }
  
  @Override
  public final void b(InputEvent event, float x, float y, int pointer, int button)
  {
    // Either rectangle is enough: x in (60, 610) and y in (72, 378), or the background's span from
    // n() to n()+r() and from p() to p()+s(). For example, (100, 100) passes the first test
    // whatever the background is.
    if (((x > 60.0F) && (x < 610.0F) && (y > 72.0F) && (y < 378.0F)) || (
      (x > this.screen.background.n()) && (x < this.screen.background.n() + this.screen.background.r()) && 
      (y > this.screen.background.p()) && (y < this.screen.background.p() + this.screen.background.s())))
    {
      this.screen.selectedIndex = 0;
      
      RalriNoMain.stage = this.screen.stage;
      RalriNoMain.dialogWindow = this.parentWindow;
      RalriNoMain.sideWindow = this.giftWindow;
      // A giftType other than 0, 1 or 2 still sets the statics but shows no message.
      switch (this.giftType)
      {
      case 0: 
        RalriNoMain.instance.showMessage("礼包1角");
        break;
      case 1: 
        RalriNoMain.instance.showMessage("礼包1元");
        break;
      case 2: 
        RalriNoMain.instance.showMessage("礼包5元");
      }
    }
  }
}
