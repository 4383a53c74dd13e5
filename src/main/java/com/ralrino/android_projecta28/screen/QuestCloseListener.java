/*
 * Gesture listener that queues the content window's exit animation, followed by a
 * QuestCloseAction. This happens when b() reports a point strictly inside the event's f().r() and
 * f().s() bounds.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class QuestCloseListener extends ActorGestureListener {
	final WindowScreen owner;
	
	QuestCloseListener(WindowScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int button) {
		if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
			// Points outside the bounds, or on an edge, leave the window unchanged.
			this.owner.contentWindow.a(new SequenceAction(
					WindowTransitions.exitAnimation(this.owner.contentWindow),
					new QuestCloseAction(this)));
		}
	}
}
