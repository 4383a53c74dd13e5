/*
 * Picks a world map card. For an in-bounds point, it stores the card's index in
 * GuideScreen.guideIndex and sets window.snapping, so WorldMapWindow.a(float) then scrolls that
 * card to the centre.
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.GuideScreen;

final class LevelCardListener extends ActorGestureListener {
   final WorldMapWindow window;

   LevelCardListener(WorldMapWindow window) {
      this.window = window;
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
         // While a drag is active, MapScrollListener sets the index when the drag ends, so this
         // press is ignored.
         if(this.window.dragging) {
            return;
         }

         // the card's name is its level index
         if(Integer.parseInt(event.f().E()) == GuideScreen.guideIndex) {
            // Pressing the card that is already chosen changes nothing and leaves snapping as it
            // was.
            return;
         }

         GuideScreen.guideIndex = Integer.parseInt(event.f().E());
         this.window.snapping = true;
      }

   }
}
