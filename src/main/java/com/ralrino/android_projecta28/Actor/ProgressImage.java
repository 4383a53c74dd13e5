/*
 * Image that draws only a left-hand part of its texture, as wide as a progress percentage.
 * setProgress clamps the value to 0..100, and the constructor starts it at 100. clipEnabled is
 * true and is not changed in this class, so draw takes the clipped branch.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ProgressImage extends Image
{
	private Texture texture;
	private int progress;
	private boolean clipEnabled = true;
	public ProgressImage( Texture texture )
	{
		this.texture = texture;
		setProgress( 100 );
	}

	@Override
	public final void draw( Batch spriteBatch, float alpha )
	{
		if ( !this.clipEnabled ) 
		{
			super.draw(spriteBatch, alpha);
		} 
		else
		{		
			// draws only the left part of the texture, as wide as the progress percentage
			Image image = new Image( new TextureRegion( texture, 0, 0, texture.j() *  progress / 100 ,texture.k()  ) );
			// The width uses integer arithmetic: if texture.j() is 200 and progress is 37, then
			// 200 * 37 / 100 = 74 columns. A new Image is built on every draw and placed at n(),
			// p().
			image.a( n(), p() );
			image.draw( spriteBatch, alpha );	
		}
	}

	/**
	 * Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
	 */
	public final void setProgress( int progress )
	{
		this.progress = progress;
		if ( this.progress > 100 )
		{
			this.progress = 100;
		}
		if ( this.progress < 0 )
		{
			this.progress = 0;
		}

	}
}
