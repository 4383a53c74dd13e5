/*
 * Handles presses on the level badges of LevelSelectWindow. Each badge name has the form
 * "selected,index". Pressing an unselected badge moves the selection to it and records that level
 * in LevelManager under the current GuideScreen.guideIndex. Pressing the badge that is already
 * selected opens the shop screen instead.
 */
package com.ralrino.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.screen.GuideScreen;

final class LevelButtonListener extends ActorGestureListener {
   final LevelSelectWindow window;

   LevelButtonListener(LevelSelectWindow window) {
      this.window = window;
   }

   @Override
   public final void a(InputEvent event, float x, float y, int pointer, int button) {
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
         // The string from event.f().E() is parsed in the same "selected,index" form that
         // buildLevelButtons writes, so "0,3" gives nameParts {0, 3}.
         int[] nameParts = GameUtil.parseIntList(event.f().E());
         if(nameParts[0] == 0) {
            // select the tapped badge and unselect the previously selected one
            for(int i = 0; i < this.window.levelButtons.length; ++i) {
               if(i == nameParts[1]) {
                  this.window.levelButtons[i].setState(0);
                  // The index part is read back from the badge itself, so the name for badge 2
                  // becomes "1,2".
                  this.window.levelButtons[i].a("1," + String.valueOf(GameUtil.parseIntList(this.window.levelButtons[i].E())[1]));
                  LevelManager.setLevel(GuideScreen.guideIndex, nameParts[1]);
               } else if(GameUtil.parseIntList(this.window.levelButtons[i].E())[0] == 1) {
                  this.window.levelButtons[i].setState(1);
                  this.window.levelButtons[i].a("0," + String.valueOf(GameUtil.parseIntList(this.window.levelButtons[i].E())[1]));
                  // The sound plays only when a previously selected badge is cleared, so if no
                  // badge was selected the change is silent.
                  GameAssets.getInstance().playSound(GameAssets.mapSelectedSoundId);
               }
            }
         } else {
            // A first part other than 0 means the pressed badge already holds the selection, so
            // pressing it a second time goes to the shop.
            RalriNoMain.instance.setScreen(ScreenType.SHOP);
         }
      }

   }
}
