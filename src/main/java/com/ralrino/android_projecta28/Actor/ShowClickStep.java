/*
 * GuideHand loop step that gives waitHand false and clickHand true, the reverse of ShowWaitStep.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class ShowClickStep extends RunnableAction
{
	final GuideHand owner;
	ShowClickStep( GuideHand owner )
	{
		this.owner = owner;
	}
	 @Override
	 public final void e()
	 {
		 owner.waitHand.a( false );
		 owner.clickHand.a( true );
	 }
}
