/*
 * Grants a weapon reward on release. a applies 0.9 to the image when pressed inside. b restores
 * 1.0 and, for a release inside, adds 3000 coins and 5 stars, saves settings, closes both windows
 * and moves ScreenStandard to PAY_WEAPON.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;

final class PayWeaponListener
  extends ActorGestureListener
{
  private final Image image;
  private final Window window;
  private final Window dialogWindow;
  final WindowScreen screen;
  
  PayWeaponListener(WindowScreen screen, Image image, Window window, Window dialogWindow)
  {
    this.screen = screen;this.image = image;this.window = window;this.dialogWindow = dialogWindow;
  }
  
  @Override
  public final void a(InputEvent event, float x, float y, int pointer, int button)
  {
    if ((x > 0.0F) && (x < event.f().r()) && (y > 0.0F) && (y < event.f().s())) {
      this.image.f(0.9F, 0.9F);
    }
  }
  
  @Override
  public final void b(InputEvent event, float x, float y, int pointer, int button)
  {
    this.image.f(1.0F, 1.0F);
    if ((x > 0.0F) && (x < event.f().r()) && (y > 0.0F) && (y < event.f().s()))
    {
      // selectedIndex goes back to 0, as GiftRewardListener also does before its action.
      this.screen.selectedIndex = 0;
      GameProgress.addCoins(3000, true);
      GameProgress.addStars(5, true);
      GameSettings.save();
      this.window.g();
      this.dialogWindow.g();
      this.screen.stage.l().d(this.dialogWindow);
      
      // The state change comes last, after both windows are handled. ScreenStandard.setState for
      // PAY_WEAPON calls showPopup on its menu stage without calling Gdx.d.a.
      ScreenStandard.getInstance().setState(ScreenStandard.STATE.PAY_WEAPON);
    }
  }
}
