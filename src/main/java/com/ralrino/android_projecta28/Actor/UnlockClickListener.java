/*
 * Listener on a tile's unlockButton: a gesture that ends strictly inside the bounds tested in b
 * plays the flap sound, passes the item to GameGun.addGun, and then removes the button from its
 * tile.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;

final class UnlockClickListener extends ActorGestureListener
{

	final ShopItemActor owner;
	UnlockClickListener( ShopItemActor owner )
	{
		this.owner = owner;
	}
	@Override
	public final void b( InputEvent event, float x, float y, int pointer, int button )
	{
		// Same strict bounds test as BuyClickListener: a point on an edge or outside it is
		// ignored.
		if ( x > 0 && x < event.f().r() && y > 0 && y < event.f().s() )
		{
			GameAssets.getInstance().playSound( GameAssets.btnFlapSoundId );
			
			GameGun.addGun( owner.itemId );
			
			owner.d( owner.unlockButton );
		}	
	}
}
