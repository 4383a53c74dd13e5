/*
 * Gesture listener whose a() callback, with no bounds check, calls g() on the owner's content and
 * main windows, passes mainWindow to stage.l().d() and sets the standard screen to WIN.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class WinListener extends ActorGestureListener {
	final WindowScreen owner;
	
	WinListener(WindowScreen owner) {
		this.owner = owner;
	}

   @Override
   public final void a(InputEvent event, float x, float y, int pointer, int button) {
      // No exit animation runs first, so these calls happen as soon as a() fires.
      this.owner.contentWindow.g();
      this.owner.mainWindow.g();
      this.owner.stage.l().d(this.owner.mainWindow);
      ScreenStandard.getInstance().setState(ScreenStandard.STATE.WIN);
   }
}
