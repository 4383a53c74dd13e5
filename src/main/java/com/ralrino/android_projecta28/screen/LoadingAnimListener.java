/*
 * Spine listener for the loading animation. Only b() does anything: it sets
 * LoadingScreen.animationDone, which update waits for together with the asset manager.
 */
package com.ralrino.android_projecta28.screen;

import com.esotericsoftware.spine.AnimationState;

final class LoadingAnimListener implements AnimationState.AnimationStateListener {
	final LoadingScreen outer;

	LoadingAnimListener(LoadingScreen loadingScreen) {
		this.outer = loadingScreen;
	}

	@Override
	public final void a() {
	}

	@Override
	public final void b() {
		outer.animationDone = true;
	}

	@Override
	public final void c() {
	}

	@Override
	public final void d() {
	}
}
