/*
 * Last step of GuideHand's loop: it moves the owner back to 60, -10, the position its constructor
 * sets, before the sequence repeats.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class ResetHandStep extends RunnableAction
{
	final GuideHand owner;
	ResetHandStep( GuideHand owner)
	{
		this.owner = owner;
	}
	 @Override
	 public final void e()
	 {
		 owner.a( 60f,-10f );
	 }
}
