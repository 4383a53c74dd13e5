/*
 * Switches to the next gun and plays the change-gun sound when b reports a point strictly inside
 * the button and the HUD allows that button.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.GameAssets;

final class NextGunListener extends ActorGestureListener {
	@Override
	public final void b(InputEvent event, float x, float y, int count, int button) {
		// canInteract refuses this while the visible overlay lies above the next-gun button.
		if (x > 0 && x < event.f().getWidth() && y > 0 && y < event.f().getHeight() && hud.canInteract(1, GameHud.nextGunIndex)) {
			GameGun.selectNextGun();
			GameAssets.getInstance().playSound(GameAssets.changeGunSoundId);
		}
	}

	final GameHud hud;

	NextGunListener(GameHud pHud) {
		super();
		this.hud = pHud;
	}
}
