/*
 * Shows a small paged panel. setPages takes rows of {type, value} and shows the row at pageIndex
 * as a CoinBadge placed over the item frame. PageTurnListener on the button advances pageIndex and
 * calls setPages again, or closes the panel after the last row. The screenFillTexture background
 * is drawn separately from the children, first, each time a(batch, parentAlpha) runs.
 */
package com.ralrino.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.Actor.CoinBadge;
import com.ralrino.android_projecta28.engine.WidgetFactory;

public final class StoryWindow extends Window implements Disposable {
   /**
    * Row of pages currently shown; PageTurnListener advances it and resets it to 0 after the last
    * page.
    */
   public int pageIndex;
   /**
    * Each row starts with a page type; types 0 to 5 also need a second entry holding the value.
    */
   int[][] pages;
   private Image background;
   private ImageButton nextButton;
   private CoinBadge pageContent;

   public StoryWindow(String title, WindowStyle style) {
      super(title, style);
      this.d(true);
      this.a(270.0F, 100.0F, 258.0F, 279.0F);
      this.background = new Image(GameAssets.getInstance().screenFillTexture);
      this.background.b(1.0F, 1.0F, 1.0F, 0.5F);
      Image frame = new Image(GameAssets.getInstance().pauseBackground);
      this.c(frame);
      Image titleImage = new Image(GameAssets.getInstance().dayConfirmTitle);
      titleImage.a(67.0F, 192.0F);
      this.c(titleImage);
      Image itemFrame = new Image(GameAssets.getInstance().dayItemFrameWaiting);
      itemFrame.a(91.0F, 93.0F);
      this.c(itemFrame);
      this.nextButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().dayConfirmButtonIdle, GameAssets.getInstance().dayConfirmButtonPressed);
      this.nextButton.a(72.0F, 32.0F);
      this.nextButton.a(new PageTurnListener(this));
      this.c(this.nextButton);
   }

   @Override
   public final void a(Batch batch, float parentAlpha) {
      // background is never passed to c(...). It is drawn only here, before the inherited call, so
      // it lies under everything else.
      this.background.a(batch, parentAlpha);
      super.a(batch, parentAlpha);
   }

   /**
    * Needs pageIndex to be a valid row of pages. Before it builds the new page, it calls a() on
    * the previous CoinBadge and drops it, so only one page badge is kept at a time.
    */
   public final void setPages(int[][] pages) {
      this.a(true);
      this.pages = pages;
      if(this.pageContent != null) {
         this.pageContent.a();
         this.pageContent = null;
      }

      // page types 0 to 5 also carry a value that is shown with the icon
      switch(this.pages[this.pageIndex][0]) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
         // For example, the row {3, 50} gives new CoinBadge(3, "50"), while a row of type 7 uses
         // the one-argument constructor and ignores any value.
         this.pageContent = new CoinBadge(pages[this.pageIndex][0], String.valueOf(pages[this.pageIndex][1]));
         break;
      default:
         this.pageContent = new CoinBadge(pages[this.pageIndex][0]);
      }

      // Placed at 91, 93, the same point given to itemFrame in the constructor.
      this.pageContent.a(91.0F, 93.0F);
      this.c(this.pageContent);
   }

   @Override
   public final void f() {
      this.g();
   }
}
