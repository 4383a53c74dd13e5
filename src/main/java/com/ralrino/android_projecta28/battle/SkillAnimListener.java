/*
 * Ends one pooled bomb of the type 0 skill, chosen by the index fixed at construction, and applies
 * its area damage when callback b fires; the other callbacks do nothing.
 */
package com.ralrino.android_projecta28.battle;

import com.esotericsoftware.spine.AnimationState;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.game.EnemyHitChecker;

final class SkillAnimListener implements AnimationState.AnimationStateListener {
	
	private final int index;

	SkillAnimListener(final int index) {
		this.index = index;
	}

	@Override
	public final void a() {}

	@Override
	public final void b() {
		// Clearing ready stops SkillEffects.render from drawing this bomb and lets render count
		// the skill as finished.
		SkillEffects.timers[index] = 0;
		SkillEffects.effectActors[index].setReady(false);
		final int x = (int) SkillEffects.effectActors[index].getX();
		final int y = (int) SkillEffects.effectActors[index].getY();
		final int dmg = GameProgress.getBombDamage();
		for (int i = 0; i < ZombieStage.getInstance().enemies.length; i++) {
			if (ZombieStage.getInstance().enemies[i] != null && ZombieStage.getInstance().enemies[i].isAlive() && ZombieStage.getInstance().enemies[i].isActive()) {
				// An enemy slot takes the bomb damage only if it is non-null, alive, active and
				// within 200 of the bomb's position; the hit point is at the enemy's draw x and
				// half its height above its draw y.
				if (EnemyHitChecker.isInRange(ZombieStage.getInstance().enemies[i], x, y, 200)) {
					ZombieStage.getInstance().enemies[i].shoot(dmg, ZombieStage.getInstance().enemies[i].getDrawX(), ZombieStage.getInstance().enemies[i].getDrawY() + (int) ZombieStage.getInstance().enemies[i].getHeight() / 2, 1);
				}
			}
		}
		if(GameSettings.isInputLocked() && index == GameProgress.getBombCount() - 1){
			GameProgress.setUpgradeLevel(0, 0, 0);
		}
	}
	
	@Override
	public final void c() {}

	@Override
	public final void d() {}
}
