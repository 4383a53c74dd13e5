/*
 * Leaves the level select window. For an in-bounds point while WindowTransitions reports idle, it
 * hides the window and then asks it to navigate to "stage" with itself as source. Presses made
 * during a transition are ignored.
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.WindowTransitions;

final class LevelBackListener extends ActorGestureListener {
   final LevelSelectWindow window;

   LevelBackListener(LevelSelectWindow window) {
      this.window = window;
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s() && WindowTransitions.isIdle()) {
         this.window.hide();
         this.window.navigate(this.window, "stage");
      }

   }
}
