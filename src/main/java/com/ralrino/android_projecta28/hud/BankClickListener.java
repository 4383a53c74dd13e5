/*
 * Listener for the HUD's bank icon: when b receives a point strictly inside the bounds of
 * event.f(), and the HUD allows interaction, it switches the shared ScreenStandard instance to the
 * BANK_MONEY state.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

final class BankClickListener extends ActorGestureListener {
	@Override
	public final void b(InputEvent event, float x, float y, int count, int button) {
		if (x > 0 && x < event.f().getWidth() && y > 0 && y < event.f().getHeight()) {
			// The overlay check uses the bank button's slot, not this icon's image slot.
			if (hud.canInteract(1, GameHud.bankButtonIndex)) {
				ScreenStandard.getInstance().setState(STATE.BANK_MONEY);
			}
		}
	}

	final GameHud hud;

	BankClickListener(GameHud pHud) {
		super();
		this.hud = pHud;
	}
}
