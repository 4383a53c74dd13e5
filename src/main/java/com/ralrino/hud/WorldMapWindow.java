/*
 * Shows the chapter map as a strip of six cards, 280 apart, inside cardsWindow. It also has back
 * and continue buttons and up to four gift boxes, each present or absent depending on saved
 * progress. The listeners in this package write the shared drag fields and GuideScreen.guideIndex.
 * a(float) then shifts every card by scrollDelta, enlarges cards near x = 400, eases scrollOffset
 * toward -280 times guideIndex while snapping, and gives state 1 to the card that scrollOffset
 * picks. reset restores the scroll state to the last saved chapter; the constructor ends by
 * calling it.
 */
package com.ralrino.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.WidgetFactory;
import com.ralrino.android_projecta28.screen.GuideScreen;

public class WorldMapWindow extends Window implements Disposable {
   private EffectPanel[] levelCards;
   private final int centerX;
   /**
    * Clamp bounds shared with MapScrollListener; reset sets them to 140 and -1535, a range that
    * holds every snap target from 0 down to -1400.
    */
   static int scrollMax;
   static int scrollMin;
   private ImageButton backButton;
   private ImageButton mapButton;
   private Window cardsWindow;
   private SpineActor giftAnim1;
   private Image giftBg1;
   private SpineActor giftAnim3;
   private Image giftBg3;
   private SpineActor giftAnim4;
   private Image giftBg4;
   private SpineActor giftAnim2;
   private Image giftBg2;
   /**
    * Drag state written by MapScrollListener and LevelCardListener and read in a(float); dragging
    * blocks card taps, and snapping enables the eased scroll.
    */
   int dragDelta;
   /**
    * Total shift applied to the cards: 0 puts card 0 at x = 320, and card k returns to that spot
    * at -280 times k.
    */
   int scrollOffset;
   /**
    * Pending shift, applied to every card and to scrollOffset on the next a(float) call, then
    * reset to 0.
    */
   int scrollDelta;
   float lastTouchX;
   boolean snapping;
   boolean dragging;

   public WorldMapWindow(String title, WindowStyle style) {
      super(title, style);
      this.centerX = 400;
      this.d(true);
      this.a(0.0F, 0.0F, 800.0F, 480.0F);
      this.levelCards = new EffectPanel[6];
      Image backgroundImage = new Image(GameAssets.getInstance().difficultyBackground);
      Image titleImage = new Image(GameAssets.getInstance().selectSceneTitle);
      titleImage.a(316.0F, 423.0F);
      this.backButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().returnButton, GameAssets.getInstance().returnButtonPressed);
      this.backButton.a(new BackButtonListener(this));
      this.backButton.a(9.0F, 410.0F);
      this.mapButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().difficultyContinueButton, GameAssets.getInstance().difficultyContinueButtonPressed);
      this.mapButton.a(new MapButtonListener(this));
      this.mapButton.a(620.0F, 6.0F);
      this.cardsWindow = new Window("", style);
      this.cardsWindow.d(false);
      this.cardsWindow.a(0.0F, 100.0F, 800.0F, 280.0F);
      // The scroll listener goes on cardsWindow, while each card gets its own LevelCardListener,
      // which checks dragging before it acts.
      this.cardsWindow.a(new MapScrollListener(this));

      for(int i = 0; i < 6; ++i) {
         this.levelCards[i] = new EffectPanel(new Image(GameAssets.getInstance().mapMainImages[i]), new Image(GameAssets.getInstance().mapTitleImages[i]));
         // Each card is named by its index, which LevelCardListener parses back with
         // Integer.parseInt.
         this.levelCards[i].a(String.valueOf(i));
         this.levelCards[i].c(160.0F, 120.0F);
         this.levelCards[i].e(this.levelCards[i].r() / 2.0F, this.levelCards[i].s() / 2.0F);
         // Cards start 280 apart from x = 320, so card 3 starts at 1160.
         this.levelCards[i].a(i * 280 + 320, 80.0F);
         // Cards below the saved chapter count get state 2 and the rest get state 3.
         if(i < GameSettings.getSavedChapter()) {
            this.levelCards[i].setState(2);
         } else {
            this.levelCards[i].setState(3);
         }

         this.levelCards[i].a(new LevelCardListener(this));
         this.cardsWindow.c(this.levelCards[i]);
      }

      this.c(backgroundImage);
      this.c(titleImage);
      this.c(this.backButton);
      this.c(this.mapButton);
      this.c(this.cardsWindow);
      Color transparent = new Color(0.0F, 0.0F, 0.0F, 0.0F);
      // Each gift box pairs a looping giftBoxs animation with a screenFillTexture image, given a
      // fully transparent Color, that carries the box's listener. This first box appears only
      // while all three GameProgress.getLevel values are below the limits tested here.
      if(GameProgress.getLevel(1, 0) < 99 && GameProgress.getLevel(1, 1) < 29 && GameProgress.getLevel(1, 2) < 29) {
         this.giftAnim1 = new SpineActor("giftBoxs");
         this.giftAnim1.f(1.0F, 1.0F);
         this.giftAnim1.playAnimation("animation", true);
         this.giftAnim1.a(660.0F, 425.0F);
         this.giftBg1 = new Image(GameAssets.getInstance().screenFillTexture);
         this.giftBg1.c(95.0F, 95.0F);
         this.giftBg1.a(this.giftAnim1.n(), this.giftAnim1.p(), 1);
         this.giftBg1.a(transparent);
         this.giftBg1.a(new DefenseGiftBoxListener(this));
         this.c(this.giftAnim1);
         this.c(this.giftBg1);
      }

      if(!WeaponData.isUnlocked(2)) {
         this.giftAnim3 = new SpineActor("giftBoxs");
         this.giftAnim3.playAnimation("animation3", true);
         this.giftAnim3.f(1.0F, 1.0F);
         this.giftAnim3.a(760.0F, 435.0F);
         this.giftBg3 = new Image(GameAssets.getInstance().screenFillTexture);
         this.giftBg3.c(95.0F, 95.0F);
         this.giftBg3.a(this.giftAnim3.n(), this.giftAnim3.p(), 1);
         this.giftBg3.a(transparent);
         this.giftBg3.a(new GoldGunBoxListener(this));
      }

      // The gift pack box appears only while the gift stage is below 3.
      if(GameSettings.getGiftStage() < 3) {
         this.giftAnim4 = new SpineActor("giftBoxs");
         this.giftAnim4.playAnimation("animation4", true);
         this.giftAnim4.f(1.1F, 1.1F);
         this.giftAnim4.a(560.0F, 425.0F);
         this.giftBg4 = new Image(GameAssets.getInstance().screenFillTexture);
         this.giftBg4.c(95.0F, 95.0F);
         this.giftBg4.a(this.giftAnim4.n(), this.giftAnim4.p(), 1);
         this.giftBg4.a(transparent);
         this.giftBg4.a(new GiftPackBoxListener(this));
         this.c(this.giftAnim4);
         this.c(this.giftBg4);
      }

      // The special-offer box is built unconditionally, so giftAnim2 and giftBg2 are never null
      // here.
      this.giftAnim2 = new SpineActor("giftBoxs");
      this.giftAnim2.playAnimation("animation2", true);
      this.giftAnim2.f(1.0F, 1.0F);
      this.giftAnim2.a(760.0F, 425.0F);
      this.giftBg2 = new Image(GameAssets.getInstance().screenFillTexture);
      this.giftBg2.c(95.0F, 95.0F);
      this.giftBg2.a(this.giftAnim2.n(), this.giftAnim2.p(), 1);
      this.giftBg2.a(transparent);
      this.giftBg2.a(new PromoBoxListener(this));
      this.c(this.giftAnim2);
      this.c(this.giftBg2);
      // the gold-gun box sits on the special-offer box until the gold gun is bought (removeGoldGunBox)
      if(!WeaponData.isUnlocked(2)) {
         this.c(this.giftAnim3);
         this.c(this.giftBg3);
      }
      this.reset();
   }

   /**
    * Moves the view to the last saved chapter. With 3 saved chapters, guideIndex becomes 2 and
    * scrollDelta becomes -560, so the next a(float) call moves card 2 from 880 to 320 and sets
    * scrollOffset to -560. Card positions are put back first, so the offset starts again from 0.
    */
   public final void reset() {
      this.a(true);
      this.scrollDelta = 0;
      this.dragDelta = 0;
      this.lastTouchX = 0.0F;
      this.scrollOffset = 0;
      scrollMax = 140;
      scrollMin = -1535;
      GuideScreen.guideIndex = GameSettings.getSavedChapter() - 1;
      // scroll so that the last unlocked card is centred
      this.scrollDelta = -(GameSettings.getSavedChapter() - 1) * 280;

      for(int i = 0; i < 6; ++i) {
         this.levelCards[i].a(i * 280 + 320, 80.0F);
      }

   }

   public void navigate(Object source, String target) {
   }

   @Override
   public final void a(float delta) {
      // While either GuideScreen overlay flag is set, the whole step is skipped, including the
      // inherited a(delta) call, so the map stays frozen.
      if(GuideScreen.mapShown || GuideScreen.handShown) {
         return;
      }

      super.a(delta);

      for(int i = 0; i < 6; ++i) {
         EffectPanel card = this.levelCards[i];
         // The card centre comes from its n() plus half its r() and is taken before this call's
         // shift is applied.
         int cardCenterX = (int)this.levelCards[i].n() + (int)this.levelCards[i].r() / 2 + 0;
         float scaleBonus = 0.0F;
         // cards closer to the screen centre are drawn larger
         if(Math.abs(400 - cardCenterX) < 250) {
            scaleBonus = (250 - Math.abs(400 - cardCenterX)) / 250.0F / 2.0F;
         }

         // The value passed to g() is 1 + (250 - d) / 250 for a distance d from x = 400, so d = 0
         // gives 2.0, d = 125 gives 1.5, and d of 250 or more gives 1.0.
         card.g(scaleBonus * 2.0F + 1.0F);
         this.levelCards[i].b(this.levelCards[i].n() + this.scrollDelta);
      }

      this.scrollOffset += this.scrollDelta;
      this.scrollDelta = 0;
      // move towards the selected card in steps of 10
      if(this.snapping) {
         if(this.scrollOffset > -GuideScreen.guideIndex * 280) {
            if(this.scrollOffset - 10 > -GuideScreen.guideIndex * 280) {
               this.scrollDelta = -10;
            } else {
               this.scrollDelta = -GuideScreen.guideIndex * 280 - this.scrollOffset;
               this.snapping = false;
            }
         } else if(this.scrollOffset + 10 < -GuideScreen.guideIndex * 280) {
            this.scrollDelta = 10;
         } else {
            this.scrollDelta = -GuideScreen.guideIndex * 280 - this.scrollOffset;
            this.snapping = false;
         }
      }

      // The clamp bounds keep this index between 0 and 5: offset 140 gives 2 / 280 = 0, and -1535
      // gives 1677 / 280 = 5. State changes only when the picked card is not already in state 1,
      // so hide() runs on all cards just once per change.
      if(this.levelCards[Math.abs(this.scrollOffset - 142) / 280].getState() != 1) {
         for(int i = 0; i < this.levelCards.length; ++i) {
            this.levelCards[i].hide();
         }

         this.levelCards[Math.abs(this.scrollOffset - 142) / 280].setState(1);
      }

   }

   /**
    * giftAnim3 and giftBg3 are set only when the gold gun was locked at construction, so this may
    * be called only in that case. The same rule applies to the two removal methods below.
    */
   public final void removeGoldGunBox() {
      this.giftAnim3.a();
      this.giftBg3.a();
   }

   public final void removeDefenseGiftBox() {
      this.giftAnim1.a();
      this.giftBg1.a();
   }

   public final void removeGiftPackBox() {
      this.giftAnim4.a();
      this.giftBg4.a();
   }

   @Override
   public final void f() {
      this.cardsWindow.a();
      this.cardsWindow.g();
      if(this.giftAnim1 != null) {
         this.giftAnim1.dispose();
         this.giftAnim1 = null;
      }

      if(this.giftAnim3 != null) {
         this.giftAnim3.dispose();
         this.giftAnim3 = null;
      }

      if(this.giftAnim4 != null) {
         this.giftAnim4.dispose();
         this.giftAnim4 = null;
      }

      if(this.giftAnim2 != null) {
         this.giftAnim2.dispose();
         this.giftAnim2 = null;
      }

      this.a();
      this.g();
   }
}
