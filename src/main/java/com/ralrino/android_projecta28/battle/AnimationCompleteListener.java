/*
 * Spine animation-state listener for a skill shop panel; only callback b acts, marking the panel's
 * skill upgrade effect as not ready.
 */
package com.ralrino.android_projecta28.battle;

import com.esotericsoftware.spine.AnimationState.AnimationStateListener;

final class AnimationCompleteListener implements AnimationStateListener {
	final SkillShopPanel screen;
	
	AnimationCompleteListener(SkillShopPanel screen) {
		this.screen = screen;
	}
	
	@Override
	public void a() {
	}
	
	@Override
	public void b() {
		screen.skillUpgradeEffect.setReady(false);
	}
	
	@Override
	public void c() {
	}
	
	@Override
	public void d() {
	}
}
