/*
 * Its e() disposes the given cover actor, calls g() on both owner windows and passes mainWindow to
 * stage.l().d(). It then stops the music, plays the touch sound and sets the standard screen to
 * REWARD.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.GameAssets;

final class RewardAction extends RunnableAction {
	final WindowScreen owner;
	private final SpineActor coverActor;
	
	RewardAction(WindowScreen owner, SpineActor coverActor) {
		this.owner = owner;
		this.coverActor = coverActor;
	}
	
	@Override
	public final void e() {
		// The cover actor is supplied by whoever builds this action and is disposed here, so it
		// must not be used after e() runs.
		this.coverActor.dispose();
		this.owner.contentWindow.g();
		this.owner.mainWindow.g();
		this.owner.stage.l().d(this.owner.mainWindow);
		// Music is stopped before the touch sound is played.
		GameAssets.getInstance().stopMusic();
		GameAssets.getInstance().playSound(GameAssets.touchTCSoundId);
		ScreenStandard.getInstance().setState(ScreenStandard.STATE.REWARD);
	}
}
