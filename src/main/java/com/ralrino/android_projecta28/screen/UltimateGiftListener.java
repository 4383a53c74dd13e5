/*
 * Gesture listener that works like PromoGiftListener for a second gift window. A b() point inside
 * either a fixed box or the owner's background box stores the stage and window in RalriNoMain's
 * statics and calls showMessage with its own fixed string.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class UltimateGiftListener extends ActorGestureListener {
	final WindowScreen owner;
	private final Stage stage;
	private final Window window;
	
	UltimateGiftListener(WindowScreen owner, Stage stage, Window window) {
		this.owner = owner;
		this.stage = stage;
		this.window = window;
	}

	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int button) {
		// The fixed box spans x 113 to 683 and y 92 to 400, edges exclusive, and is ORed with the
		// background box, so a point in either one triggers the message.
		if(x > 113.0F && x < 683.0F && y > 92.0F && y < 400.0F || 
				x > this.owner.background.n() && x < this.owner.background.n() + this.owner.background.r() && 
				y > this.owner.background.p() && y < this.owner.background.p() + this.owner.background.s()) {
			RalriNoMain.stage = this.stage;
			RalriNoMain.dialogWindow = this.window;
			RalriNoMain.instance.showMessage("终极防御大礼包");
		}
	}
}
