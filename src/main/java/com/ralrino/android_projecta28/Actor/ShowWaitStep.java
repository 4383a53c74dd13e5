/*
 * GuideHand loop step, run later in the same cycle as ShowClickStep, that gives clickHand false
 * and waitHand true.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class ShowWaitStep extends RunnableAction
{
	final GuideHand owner;
	ShowWaitStep( GuideHand owner )
	{
		this.owner = owner;
	}
	 @Override
	 public final void e()
	 {
		 owner.clickHand.a( false );
		 owner.waitHand.a( true );
	 }
}
