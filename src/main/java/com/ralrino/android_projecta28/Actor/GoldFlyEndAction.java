/*
 * Runnable placed last in the action chain that GoldFlyListener builds. It frees the gold slot,
 * then shows the earned amount as floating text and plays the pickup sound.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;

final class GoldFlyEndAction extends RunnableAction {
	private final int index;
	private final int value;

	GoldFlyEndAction(GoldFlyListener goldFlyListener, int index, int value) {
		super();
		this.listener = goldFlyListener;
		this.index = index;
		this.value = value;
	}

	@Override
	public final void e() {
		EffectManager.goldEffects[this.index].e();
		// Clearing ready makes drawAll skip the slot and lets addGoldFly reuse it with
		// GoldFlyAltListener.
		EffectManager.goldEffects[this.index].setReady(false);
		EffectManager.goldEffects[this.index].dispose();
		EffectManager.goldEffects[this.index].d();
		// The amount gets a ￥ prefix, so a value of 250 appears as +￥250 in fontSlot4.
		EffectManager.addFloatText(FontRegistry.fontSlot4, new StringBuilder(
				"+￥").append(new StringBuilder(String.valueOf(this.value)))
				.toString());
		GameAssets.getInstance().playSound(GameAssets.coinPickupSoundId);
	}

	final GoldFlyListener listener;
}
