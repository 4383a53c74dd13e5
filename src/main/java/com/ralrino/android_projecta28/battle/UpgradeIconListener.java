/*
 * Opens the weapon detail view for the panel's current selection when gesture callback b reports a
 * point inside the touched actor.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class UpgradeIconListener extends ActorGestureListener {
	final WeaponUpgradePanel panel;

	UpgradeIconListener(final WeaponUpgradePanel panel){
		this.panel = panel;
	}

	@Override
	public final void b(InputEvent event, float x, float y, int point, int button) {
		// The bounds checks are exclusive, so a point exactly on an edge is ignored.
		if(x > 0 && x < event.getTarget().getWidth()
				&& y > 0 && y < event.getTarget().getHeight()){
			WindowScreen.getInstance().showDetail(WeaponUpgradePanel.stage2, WeaponUpgradePanel.selectedIndex);
		}
	}
}
