/*
 * Opens the selected chapter from the world map's continue button. It calls navigate(null, "map")
 * only for an in-bounds point, when guideIndex is below GameSettings.getSavedChapter() and
 * WindowTransitions is idle.
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.screen.GuideScreen;
import com.ralrino.android_projecta28.screen.WindowTransitions;

final class MapButtonListener extends ActorGestureListener {
   final WorldMapWindow window;

   MapButtonListener(WorldMapWindow window) {
      this.window = window;
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      // guideIndex is zero-based, so with 3 saved chapters the cards 0 to 2 pass this test.
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s() && GuideScreen.guideIndex < GameSettings.getSavedChapter()) {
         if(!WindowTransitions.isIdle()) {
            return;
         }

         this.window.navigate(null, "map");
      }

   }
}
