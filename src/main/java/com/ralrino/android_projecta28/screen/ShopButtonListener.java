/*
 * Gesture listener on a guide screen. When a() reports a point strictly inside the event's f()
 * bounds, it calls a(false) on every entry of the owner's hintImages, then switches to the SHOP
 * screen.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;

final class ShopButtonListener extends ActorGestureListener {
	final GuideScreen owner;
	
	ShopButtonListener(GuideScreen owner) {
		this.owner = owner;
	}

   @Override
   public final void a(InputEvent event, float x, float y, int pointer, int button) {
      if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
         // Every hint image is handled before the switch; an empty array goes straight to
         // setScreen.
         for(int i = 0; i < this.owner.hintImages.length; ++i) {
            this.owner.hintImages[i].a(false);
         }

         RalriNoMain.instance.setScreen(ScreenType.SHOP);
      }

   }
}
