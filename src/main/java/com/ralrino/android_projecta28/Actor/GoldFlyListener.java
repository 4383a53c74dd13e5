/*
 * Spine callback attached to a gold actor in a newly filled slot. Only b() acts: it sets the
 * slot's looping "animation" and attaches an Actions chain that ends in GoldFlyEndAction.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.ralrino.android_projecta28.engine.GameMath;

final class GoldFlyListener implements AnimationStateListener {
	private final int index;
	private final int startX;
	private final int startY;
	private final int value;

	GoldFlyListener(int i, int x, int y, int val) {
		super();
		this.index = i;
		this.startX = x;
		this.startY = y;
		this.value = val;
	}

	@Override
	public final void a() {
	}

	@Override
	public final void b() {
		EffectManager.goldEffects[this.index].playAnimation("animation", true);
		// The duration argument is the GameMath.distance from the start point to 638,35 divided by
		// 800. For example, if distance returns 500 the argument is 0.625.
		EffectManager.goldEffects[this.index].a(Actions.a(1, Actions.a(
				Actions.a(638.0f, 35.0f, GameMath.distance(638, 35,
						this.startX, this.startY) / 800.0f), new GoldFlyEndAction(this, index, value))));
	}

	@Override
	public final void c() {
	}

	@Override
	public final void d() {
	}
}
