/*
 * Slot group, 50 by 50, that holds at most one weapon icon. setIndex stores the index, calls K(),
 * and adds a new icon from weaponSmallIcons only when the index is zero or more. index starts at
 * -1, so a new slot has no icon.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;

public final class ItemSlot extends Group
{
	private int index;
	private Image icon;
	public ItemSlot()
	{
		this.c( 50f,50f );
		index = -1;
	}
	@Override
	public final void draw(Batch batch, float alpha)
	{
		super.draw( batch, alpha );
	}
	public final void setIndex(int index)
	{
		this.index = index;
		K();
		// A negative index is stored but adds no icon; for example, setIndex(-1) leaves only the
		// effect of K(), and getIndex then returns -1.
		if ( index >= 0 )
		{
			icon = null;
			icon = new Image( GameAssets.getInstance().weaponSmallIcons[index]);
			c(icon);
		}
		
	}
	public final int getIndex()
	{
		return this.index;	
	}

}
