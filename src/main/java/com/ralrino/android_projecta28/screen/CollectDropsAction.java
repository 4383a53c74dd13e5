/*
 * Runs as the second step of the SequenceAction that CollectDropsListener builds, after the
 * content window's exit animation. Its e() grants the pending gem drops, calls g() on both of the
 * owning screen's windows, passes mainWindow to stage.l().d() and sets the standard screen to the
 * CARD state.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.battle.GemDrops;

final class CollectDropsAction extends RunnableAction {
	final CollectDropsListener owner;
	
	CollectDropsAction(CollectDropsListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void e() {
		// Drops are granted first, before any window call or the state change.
		GemDrops.grantPendingDrops();
		this.owner.owner.contentWindow.g();
		this.owner.owner.mainWindow.g();
		this.owner.owner.stage.l().d(this.owner.owner.mainWindow);
		ScreenStandard.getInstance().setState(ScreenStandard.STATE.CARD);
	}
}
