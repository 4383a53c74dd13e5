/*
 * Weapon card group: a frame image chosen by the equipped flag, with the small icon for itemId
 * placed at offset 3, 2 on top of it.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;

public final class ItemCard extends Group
{
	private Image background;
	public Image symbol;
	public ItemCard( int itemId, boolean equipped )
	{
		if ( equipped )
			background = new Image( GameAssets.getInstance().gunFrameEquipped );
		else
			background = new Image( GameAssets.getInstance().gunFrameUnequipped );
			// This runs whichever frame was chosen, because the else covers only the statement
			// before it.
			c( background.r(), background.s() );
		c(background);
		// itemId must be a valid index into weaponSmallIcons.
		symbol = new Image( GameAssets.getInstance().weaponSmallIcons[itemId]);
		symbol.a( 3f, 2f );
		c(symbol);
	}

	@Override
	public final void draw( Batch batch, float alpha )
	{
		super.draw( batch, alpha );
	}
	
}
