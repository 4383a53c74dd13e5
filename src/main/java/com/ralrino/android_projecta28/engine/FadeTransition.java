package com.ralrino.android_projecta28.engine;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * <p>Transition that fades from one Scene2D screen to another Scene2D screen. Each Scene2D screen is rendered
 * to its own <code>FrameBuffer</code> object. The current Scene2D screen fades out while the
 * new Scene2D screen fades in.</p>
 */
public final class FadeTransition extends TransitionScreen {
	@Override
	public void a(float delta) {
		// The superclass has already drawn both screens into their buffers and advanced the tweens
		// before the sprites are drawn here.
		super.a(delta);
		Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// from
		if (fromSprite != null) {
			batch.a();
			batch.a(fromSprite.j().u, fromSprite.j().v, fromSprite.j().w, fromSprite.j().x);
			batch.a(fromSprite.k(), 0.0F, 0.0F, Gdx.b.a(), Gdx.b.b(), 0,
					0, Gdx.b.a(), Gdx.b.b(), false, true);
			
			batch.b();
		}
		
		// to
		if (toSprite != null) {
			batch.a();
			batch.a(toSprite.j().u, toSprite.j().v, toSprite.j().w, toSprite.j().x);
			batch.a(toSprite.k(), 0.0F, 0.0F, Gdx.b.a(), Gdx.b.b(), 0,
					0, Gdx.b.a(), Gdx.b.b(), false, true);
			batch.b();
		}
	}
	
	@Override
	public void f() {
		super.f();
	}
	
	@Override
	protected void startTransition() {
		// compute transition
		fromSprite.b(fromSprite.j().u, fromSprite.j().v, fromSprite.j().w, 1.0F);
		fromSprite.e(1.0F, -1.0F);
		toSprite.b(toSprite.j().u, toSprite.j().v, toSprite.j().w, 0.0F);
		toSprite.e(1.0F, -1.0F);
		timeline = Timeline.o()
			.a(Tween.a(fromSprite).d(0.0F))
			.a(Tween.a(toSprite).d(1.0F))
			.d(0.2f)
			.a(Tween.b(new FadeCompleteCallback(this)))
			.a(tweenManager);
	}
}
