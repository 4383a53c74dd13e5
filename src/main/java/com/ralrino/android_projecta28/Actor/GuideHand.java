/*
 * Tutorial pointer made of two images, clickHand and waitHand, cut from one atlas. The constructor
 * starts an endlessly repeating sequence. In that sequence ShowClickStep and ShowWaitStep switch
 * which image is active, and ResetHandStep returns the group to 60, -10. dispose releases the
 * atlas that both images come from.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

public final class GuideHand extends Group implements Disposable
{
	private TextureAtlas atlas;
	Image clickHand;
	Image waitHand;
	
	public boolean finished = false;
	
	
	public GuideHand()
	{
		atlas  = new TextureAtlas( Gdx.e.b("temp/spine/guideHand.atlas") );
		clickHand = new Image( atlas.a("guideHandClick") );
		waitHand = new Image( atlas.a("guideHandWait") );
		
		c( clickHand );
		c( waitHand ); 
		a(0,0,70f,80f);
		
		// clickHand starts with false, the same call that ShowClickStep and ShowWaitStep use to
		// swap the two poses.
		clickHand.a( false );
		
		// 60, -10 is the position that ResetHandStep restores at the end of each loop.
		a( 60f, -10f );
		// endless loop: show the click pose, slide over, switch to the wait pose, jump back
		a( Actions.a( -1, Actions.a( Actions.a(0.2f), 
				new ShowClickStep(this), 
				Actions.a(0.3f), 
				Actions.a( 400f, 160f, 1.5f ), 
				new ShowWaitStep(this),  
				Actions.a(0.2f), 
				new ResetHandStep(this) ) ) );
	}
	
	@Override
	public final void dispose()
	{
		// The atlas is created and owned here, so the images from it must not be drawn after
		// dispose.
		atlas.dispose();
		g();
	}
}
