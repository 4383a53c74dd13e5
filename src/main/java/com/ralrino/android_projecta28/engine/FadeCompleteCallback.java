/*
 * Tween callback that ends a FadeTransition: it calls fromScreen.c(), makes toScreen current and
 * calls its b(), clears transitioning, then calls the owner's c() and f().
 */
package com.ralrino.android_projecta28.engine;

import aurelienribon.tweenengine.TweenCallback;

import com.ralrino.android_projecta28.RalriNoMain;

final class FadeCompleteCallback implements TweenCallback {
	final FadeTransition owner;
	
	FadeCompleteCallback(FadeTransition owner) {
		this.owner = owner;
	}
	
	@Override
    public void a() {
		owner.fromScreen.c();
		RalriNoMain.instance.setScreen(owner.toScreen);
		owner.toScreen.b();
		owner.finishTransition();
		owner.c();
		owner.f();
	}
}
