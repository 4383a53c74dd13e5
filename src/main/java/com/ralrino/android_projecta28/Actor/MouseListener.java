/*
 * Gesture listener that steers one MouseEffect. pan moves the particles to the pointer, a spawns
 * an effect at the tap point, and b restarts the effects.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class MouseListener extends ActorGestureListener
{
	final MouseEffect owner;
	MouseListener( MouseEffect owner )
	{
		this.owner = owner;
	}
	@Override
	public final void pan( InputEvent event, float x, float y,float deltaX, float deltaY )
	{

		 // A pan over a ShopItemActor, or over an actor whose e().j().j() is one, restarts the
		 // effects instead of moving them.
		 if ( event.e() instanceof ShopItemActor)
        {
            owner.restartEffects();
        }
        else if ( event.e().j() != null )
        {
            if ( event.e().j().j() instanceof ShopItemActor )
            {
            	owner.restartEffects();
            }
            else
            {
            	owner.moveEffects( x, y );
            }
        }
        else
        {
        	owner.moveEffects( x, y );
        }
	}

	@Override
	public final void a( InputEvent event, float x, float y, int tapCount, int button )
	{
		owner.spawnEffect( x, y );
    	owner.a( 100 );
	}
	
	@Override
	public final void b( InputEvent event, float x, float y, int pointer, int button )
	{
		owner.restartEffects();
	}
}
