/*
 * Gesture listener for a shop tile's buy button: when the gesture ends strictly inside the bounds
 * tested in b, it opens the weapon purchase confirmation for the owning tile's item.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;

final class BuyClickListener extends ActorGestureListener
{

	final ShopItemActor owner;
	BuyClickListener( ShopItemActor owner )
	{
		this.owner = owner;
	}
	@Override
	public final void b( InputEvent event, float x, float y, int pointer, int button )
	{
		// Both coordinates must be above zero and below the two values from event.f(), so a point
		// exactly on an edge does nothing.
		if ( x > 0 && x < event.f().r() && y > 0 && y < event.f().s() )
		{
			// owner.itemId indexes WeaponUpgradePanel.gunIcons, so it must be a valid index into
			// that array.
			WeaponUpgradePanel.showBuyConfirm( WeaponUpgradePanel.gunIcons[ owner.itemId ], owner.itemId );
		}	
	}
}
