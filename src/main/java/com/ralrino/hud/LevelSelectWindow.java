/*
 * Builds the level select screen for the chapter in GuideScreen.guideIndex: a backdrop, back and
 * shop buttons, and six level badges in two rows of three. Badges below the chapter's
 * unlocked-card count get a LevelButtonListener. The last of these starts selected, and its level
 * is written to LevelManager. The chapter heading is drawn after the inherited a(batch,
 * parentAlpha) call. buildLevelButtons can run again to rebuild the badges for another chapter,
 * and f() releases badges and listeners.
 */
package com.ralrino.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.engine.WidgetFactory;
import com.ralrino.android_projecta28.screen.GuideScreen;

public class LevelSelectWindow extends Window implements Disposable {
   private ImageButton backButton;
   private ImageButton shopButton;
   private Image titleImage;
   private ActorGestureListener backListener;
   private ActorGestureListener shopListener;
   /**
    * Badge slots indexed 0 to 5; slots 0 to 2 form the upper row and 3 to 5 the lower row.
    */
   LevelBadge[] levelButtons = new LevelBadge[6];

   public LevelSelectWindow(String title, WindowStyle style) {
      super(title, style);
      this.a(0.0F, 0.0F, 800.0F, 480.0F);
      Image backgroundImage = new Image(GameAssets.getInstance().difficultyBackground);
      this.backButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().returnButton, GameAssets.getInstance().returnButtonPressed);
      this.backButton.a(9.0F, 410.0F);
      this.titleImage = new Image(GameAssets.getInstance().mapSelectBackground);
      this.titleImage.a(400.0F, 240.0F, 1);
      this.shopButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().difficultyContinueButton, GameAssets.getInstance().difficultyContinueButtonPressed);
      this.shopButton.a(620.0F, 6.0F);
      this.c(backgroundImage);
      this.c(this.titleImage);
      this.c(this.shopButton);
      this.c(this.backButton);
      // Both button listeners are kept in fields so that f() can detach them from their buttons
      // later.
      this.backListener = new LevelBackListener(this);
      this.backButton.a(this.backListener);
      this.shopListener = new ShopOpenListener(this);
      this.shopButton.a(this.shopListener);
      this.buildLevelButtons();
   }

   public void navigate(Object source, String target) {
   }

   public final void hide() {
      this.a(false);
   }

   @Override
   public final void a(Batch batch, float parentAlpha) {
      super.a(batch, parentAlpha);
      // The heading shows guideIndex plus one, so index 0 reads as chapter 1. It is centred on x =
      // 400 by subtracting half of its measured width, and sits at y = 470.
      FontRegistry.getFontScaled(batch, FontRegistry.fontSlot23).a(batch, "关卡 " + String.valueOf(GuideScreen.guideIndex + 1), 400 - FontRegistry.measureWidth(FontRegistry.fontSlot23, "关卡 " + String.valueOf(GuideScreen.guideIndex + 1)) / 2, 470.0F);
   }

   /**
    * Rebuilds all six badges from the unlocked-card count of chapter guideIndex + 1. Example with
    * a count of 3: badges 0 and 1 get state 1, badge 2 gets state 0 with name "1,2" and becomes
    * the level in LevelManager, and badges 3 to 5 stay in state 2.
    */
   public final void buildLevelButtons() {
      this.a(true);

      for(int i = 0; i < this.levelButtons.length; ++i) {
         // A rebuild disposes the badges from the previous build before it replaces them.
         if(this.levelButtons[i] != null) {
            this.levelButtons[i].dispose();
         }

         this.levelButtons[i] = new LevelBadge();
         this.levelButtons[i].setState(2);
         // badge names are "selected,index", selected being 1 for the current level
         this.levelButtons[i].a("0," + String.valueOf(i));
         // Columns come from i % 3 at 165 apart, and rows from 1 - i / 3 at 120 apart, both offset
         // from titleImage's n() and p(). So badge 4 sits one column right of badge 3, in the
         // lower row.
         this.levelButtons[i].a(301.0F + this.titleImage.n() - 78.0F - 165.0F + i % 3 * 165, 140.0F + this.titleImage.p() - 104.0F + (1 - i / 3) * 120);
         if(i < GameSettings.getUnlockedCards(GuideScreen.guideIndex + 1)) {
            if(i + 1 <= GameSettings.getUnlockedCards(GuideScreen.guideIndex + 1)) {
               this.levelButtons[i].setState(1);
               if(GameSettings.getUnlockedCards(GuideScreen.guideIndex + 1) - 1 == i) {
                  this.levelButtons[i].a("1," + String.valueOf(i));
                  this.levelButtons[i].setState(0);
                  LevelManager.setLevel(GuideScreen.guideIndex, i);
               }
            }

            // Only unlocked badges get a listener, so locked badges in state 2 never react to
            // presses.
            this.levelButtons[i].a(new LevelButtonListener(this));
         } else {
            this.levelButtons[i].setState(2);
         }

         this.c(this.levelButtons[i]);
      }

   }

   @Override
   public final void f() {
      for(int i = 0; i < this.levelButtons.length; ++i) {
         if(this.levelButtons[i] != null) {
            this.levelButtons[i].dispose();
         }
      }

      this.backButton.b(this.backListener);
      this.backListener = null;
      this.shopButton.b(this.shopListener);
      this.shopListener = null;
      this.g();
   }
}
