/*
 * Sends the world map window to "returnCover" with a null source when its back button's listener
 * gets a point strictly inside the bounds taken from event.f().r() and event.f().s().
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class BackButtonListener extends ActorGestureListener {
   final WorldMapWindow window;

   BackButtonListener(WorldMapWindow window) {
      this.window = window;
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
         this.window.navigate(null, "returnCover");
      }

   }
}
