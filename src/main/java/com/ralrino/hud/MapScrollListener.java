/*
 * Drives the world map's horizontal drag on cardsWindow through fields it shares with
 * WorldMapWindow. The press callback records lastTouchX and stops snapping. Movement either starts
 * a drag once it exceeds 10 units, or, during a drag, stores a clamped scrollDelta that
 * WorldMapWindow.a(float) applies. The release callback either turns the final scrollOffset into
 * GuideScreen.guideIndex or treats the press as a tap that opens the chapter. Every release sets
 * snapping, so the map then eases to the chosen card.
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.screen.GuideScreen;
import com.ralrino.android_projecta28.screen.WindowTransitions;

final class MapScrollListener extends ActorGestureListener {
   final WorldMapWindow window;

   MapScrollListener(WorldMapWindow window) {
      this.window = window;
   }

   @Override
   public final void a(InputEvent event, float x, float y, float deltaX, float deltaY) {
      if(this.window.dragging) {
         // Moving the point left scrolls the cards left. For example, lastTouchX 300 and x 280
         // give dragDelta 20 and scrollDelta -20.
         this.window.dragDelta = (int)(this.window.lastTouchX - x);
         this.window.lastTouchX = x;
         this.window.scrollDelta = -this.window.dragDelta;
         this.window.dragDelta = 0;
         // keep the scroll offset within its bounds
         if(this.window.scrollOffset + this.window.scrollDelta > WorldMapWindow.scrollMax) {
            this.window.scrollDelta = WorldMapWindow.scrollMax - this.window.scrollOffset;
            this.window.dragDelta = 0;
         }

         if(this.window.scrollOffset + this.window.scrollDelta < WorldMapWindow.scrollMin) {
            this.window.scrollDelta = WorldMapWindow.scrollMin - this.window.scrollOffset;
            this.window.dragDelta = 0;
         }
      } else {
         // lastTouchX is not updated before a drag starts, so the 10-unit threshold is measured
         // from the press point.
         this.window.dragDelta = (int)(this.window.lastTouchX - x);
         if(Math.abs(this.window.dragDelta) > 10) {
            this.window.dragging = true;
         }
      }

   }

   @Override
   public final void a(InputEvent event, float x, float y, int pointer, int button) {
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
         // The press point is truncated to a whole number before it becomes the drag origin.
         this.window.lastTouchX = (int)x;
         this.window.snapping = false;
      }

   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      if(this.window.dragging) {
         // The card index is |scrollOffset - 142| / 280, so an offset of -700 gives 842 / 280 = 3.
         // Snapping then carries the map to -840.
         GuideScreen.guideIndex = Math.abs(this.window.scrollOffset - 142) / 280;
         this.window.dragging = false;
      } else if(!this.window.snapping && GuideScreen.guideIndex < GameSettings.getSavedChapter() && WindowTransitions.isIdle()) {
         this.window.navigate(null, "map");
      }

      this.window.snapping = true;
   }
}
