/*
 * Opens the defense gift offer for the world map's first gift box. Each call to a(...) hands
 * window.h() to WindowScreen.showDefenseGift, then returns the base InputListener's result.
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class DefenseGiftBoxListener extends InputListener {
   final WorldMapWindow window;

   DefenseGiftBoxListener(WorldMapWindow window) {
      this.window = window;
   }

   @Override
   public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
      WindowScreen.getInstance().showDefenseGift(this.window.h());
      return super.a(event, x, y, pointer, button);
   }
}
