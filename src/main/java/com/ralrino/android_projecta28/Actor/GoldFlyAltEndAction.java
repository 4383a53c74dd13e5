/*
 * Runnable step that ends one gold pickup effect. It works on the entry of
 * EffectManager.goldEffects at index, then shows floating text with a currency sign and the
 * amount, and plays the coin pickup sound.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;

final class GoldFlyAltEndAction extends RunnableAction
{
	/**
	 * Slot in EffectManager.goldEffects that this step acts on; it must be a valid index into that
	 * array.
	 */
	private final int index;
	private final int amount;
	final GoldFlyAltListener owner;
	GoldFlyAltEndAction( GoldFlyAltListener owner, int index, int amount )
	{
		this.owner = owner;
		this.index = index;
		this.amount = amount;
	}
	@Override
	public final void e()
	{
		// The calls on goldEffects[index] run in this fixed order, and all of them finish before
		// the text and sound.
		EffectManager.goldEffects[this.index].e();
		EffectManager.goldEffects[this.index].setReady(false);
		                
		EffectManager.goldEffects[this.index].dispose();
		EffectManager.goldEffects[this.index].d();;                   
		EffectManager.addFloatText(FontRegistry.fontSlot3,"+\uffe5" + String.valueOf( amount ) );
		GameAssets.getInstance().playSound( GameAssets.coinPickupSoundId );
	}
}
