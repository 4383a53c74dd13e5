/*
 * Switches the game to the SHOP screen from the level select window's shop button. This happens
 * only for an in-bounds point while WindowTransitions reports idle, so presses made during a
 * transition do nothing.
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.screen.WindowTransitions;

final class ShopOpenListener extends ActorGestureListener {
   final LevelSelectWindow window;

   ShopOpenListener(LevelSelectWindow window) {
      this.window = window;
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s() && WindowTransitions.isIdle()) {
         RalriNoMain.instance.setScreen(ScreenType.SHOP);
      }

   }
}
