/*
 * Opens the slot picker when callback a reports a touch inside the actor, provided input is
 * unlocked and no dialog is open.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;

final class WeaponSlotTapListener extends ActorGestureListener {
	final WeaponUpgradePanel panel;

	WeaponSlotTapListener(final WeaponUpgradePanel panel){
		this.panel = panel;
	}

	@Override
	public final void a(InputEvent event, float x, float y, int point, int button) {
		if(x > 0 && x < event.getTarget().getWidth()
				&& y > 0 && y < event.getTarget().getHeight()
				&& !GameSettings.isInputLocked() &&
				!GameSettings.isDialogOpen()){
			// The slot number is parsed from event.f().E(), so that string must hold a decimal
			// integer or parseInt throws.
			WeaponUpgradePanel.showSlotPicker(panel, Integer.parseInt(event.f().E()));
		}
	}
}
