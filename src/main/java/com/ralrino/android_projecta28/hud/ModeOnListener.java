/*
 * Handles the HUD's off-toggle. A release inside its bounds shows the on-toggle instead, starts
 * shooting, holds the trigger and enables the kill reward.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.battle.KillReward;

final class ModeOnListener extends InputListener {
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		if (x > 0 && x < event.f().getWidth() && y > 0 && y < event.f().getHeight()) {
			this.hud.toggleOff.setVisible(false);
			this.hud.toggleOn.setVisible(true);
			GameGun.setShooting(true);
			// While GameHud's gun lock is set, the trigger stays released, matching setGunLocked,
			// which releases it when locking.
			if (!GameHud.isGunLocked()) {
				GameGun.setTriggerHeld(true);
			}
			KillReward.setEnabled(true);
		}
	}

	final GameHud hud;

	ModeOnListener(GameHud pHud) {
		super();
		this.hud = pHud;
	}
}
