/*
 * Particle effect loaded from the mouse particle file and its image folder. createListener returns
 * a MouseListener that moves, spawns and restarts this effect in response to gestures.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public final class MouseEffect extends com.ralrino.android_projecta28.engine.ParticleActor
{
	public MouseEffect()
	{
		super( "temp/particle/mouse/mouse.p", "temp/particle/mouse/" );
	}

	public final ActorGestureListener createListener()
	{
		// Each call builds a new listener bound to this effect.
		return new MouseListener( this );
	}
}
