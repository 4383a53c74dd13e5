/*
 * Routes touches on the gun area. Panning and callback a move ViewOffset unless the tutorial is
 * shown; callback a can also hold the trigger and enable KillReward; callback b releases the
 * trigger and updates SkillEffects once the gun is not shooting.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.battle.KillReward;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.game.ViewOffset;

final class GunTouchListener extends ActorGestureListener {
	
	final GameHud panel;
	GunTouchListener(GameHud panel){
		this.panel=panel;
	}
	
	/** {@inheritDoc} */
	@Override
	public final void pan(InputEvent evt, float a, float b, float c, float d) {
		if(!GameHud.isTutorialShown())
			ViewOffset.setOffset(a,b);
	}

	/** {@inheritDoc} */
	@Override
	public final void a(InputEvent evt, float a, float b, int d, int c) {
		if(!GameHud.isTutorialShown())
			ViewOffset.setOffset(a, b);
		// 480 - b < 400 holds only for b above 80, e.g. b = 100 gives 380; the trigger is skipped
		// while the gun is locked, but KillReward is still enabled.
		if (480.0F - b < 400.0F) {
			if(!GameHud.isGunLocked())
				GameGun.setTriggerHeld(true);
			KillReward.setEnabled(true);
		}
	}

	/** {@inheritDoc} */
	@Override
	public final void b(InputEvent evt, float a, float b, int c, int d) {
		GameHud.isTutorialShown();
		// While GameGun reports shooting, the trigger stays held and no bonus or skill update
		// runs.
		if (!GameGun.isShooting()) {
			GameGun.setTriggerHeld(false);
			KillReward.setBonus(true);
			SkillEffects.update();
		}
	}
}
