/*
 * Screen that each frame renders an outgoing and an incoming screen through separate FrameBuffers
 * and advances a TweenManager, so subclasses can blend sprites made from those buffers.
 * transitionTo registers SpriteAccessor, frees any stale buffer and builds both buffers and
 * sprites. Then it either switches directly when there is no source screen, or makes itself
 * current and calls startTransition. FadeCompleteCallback shows the ending order:
 * finishTransition, then f(), which keeps toBuffer as staleBuffer.
 */
package com.ralrino.android_projecta28.engine;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.ralrino.android_projecta28.RalriNoMain;

public abstract class TransitionScreen implements Screen {
	protected Screen fromScreen = null;
	protected BaseScreen toScreen = null;
	protected boolean transitioning = false;
	protected FrameBuffer fromBuffer, toBuffer;
	protected Sprite fromSprite, toSprite;
	protected TweenManager tweenManager = new TweenManager();
	protected TransitionBase overlay = null;
	protected SpriteBatch batch = new SpriteBatch();
	protected Timeline timeline;
	
	public static FrameBuffer staleBuffer = null;
	
	@Override
	public void a(float delta) {
		// Each screen's a(delta) runs between its buffer's b() and FrameBuffer.c(), keeping the
		// two outputs apart; tweens advance after both.
		if (fromScreen != null) {
			fromBuffer.b();
			fromScreen.a(delta);
			FrameBuffer.c();
		}
		
		if (toScreen != null) {
			toBuffer.b();
			toScreen.a(delta);
			FrameBuffer.c();
		}
		
		if (tweenManager != null) tweenManager.a(delta);
	}
	
	public final void transitionTo(Screen fromScreen, BaseScreen toScreen) {
		//  When registering a Sprite class to be used with Tween,
		// it is therefore necessary to register this class :
		Tween.a(Sprite.class, new SpriteAccessor());
		this.toScreen = toScreen;
		this.fromScreen = fromScreen;
		// The previous transition's toBuffer is parked in staleBuffer by f() and freed only here,
		// when the next transition starts.
		if (staleBuffer != null) {
			System.out.println ("disposeFBO dispose");
			staleBuffer.f();
			staleBuffer = null;
		}
		fromBuffer = new FrameBuffer(Format.RGB888, Gdx.b.a(), Gdx.b.b());
		toBuffer = new FrameBuffer(Format.RGB888, Gdx.b.a(), Gdx.b.b());
		
		fromSprite = new Sprite(fromBuffer.d());
		fromSprite.e(1.0F, -1.0F);
		toSprite = new Sprite(toBuffer.d());
		toSprite.e(1.0F, -1.0F);
		transitioning = true;
		Gdx.d.a(null);
		// With no source screen, both new buffers are freed at once and the target screen is shown
		// directly, with no tween.
		if (this.fromScreen == null) {
			fromBuffer.f();
			toBuffer.f();
			RalriNoMain.instance.setScreen(this.toScreen);
			this.toScreen.b();
			transitioning = false;
		} else {
			RalriNoMain.instance.setScreen(this);
			startTransition();
		}
	}
	
	protected abstract void startTransition();
	
	public final void finishTransition() {
		transitioning = false;
	}
	
	@Override
	public final void b() {
		
	}
	
	@Override
	public final void c() {
		
	}
	
	@Override
	public final void d() {
		
	}
	
	@Override
	public final void e() {
		
	}
	
	@Override
	public void f() {
		tweenManager.a();
		if (fromScreen != null) fromScreen.f();
		fromScreen = null;
		fromBuffer.f();
		fromBuffer = null;
		staleBuffer = toBuffer;
		System.out.println ("Transition is dispose()  ==================");
	}
	
	@Override
	public final void a() {
	}
}
