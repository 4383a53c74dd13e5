/*
 * Steps through the pages of a StoryWindow. Each in-bounds press plays the button sound. It then
 * either moves to the next page and rebuilds that page's content, or, after the last page, calls
 * window.a(false) and resets pageIndex to 0.
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;

final class PageTurnListener extends ActorGestureListener {
   final StoryWindow window;

   PageTurnListener(StoryWindow window) {
      this.window = window;
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
         GameAssets.getInstance().playSound(GameAssets.bottonSoundId);
         if(this.window.pageIndex + 1 < this.window.pages.length) {
            this.window.pageIndex++;
            // setPages reads pageIndex, so the increment must happen before it; the same pages
            // array is passed back in.
            this.window.setPages(this.window.pages);
         } else {
            this.window.a(false);
            // Resetting to 0 means a later setPages call starts again at the first page.
            this.window.pageIndex = 0;
         }
      }

   }
}
