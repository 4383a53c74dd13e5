/*
 * Callback fired by LogoScreen's timeline. It calls a() on the logo image, creates the skeleton
 * actor, starts its non-looping animation, places it and attaches a LogoSkeletonListener.
 */
package com.ralrino.android_projecta28.screen;

import aurelienribon.tweenengine.TweenCallback;

import com.ralrino.android_projecta28.Actor.SpineActor;

final class LogoTweenCallback implements TweenCallback {
	final LogoScreen outer;

	LogoTweenCallback(LogoScreen logoScreen) {
		outer = logoScreen;
	}

	@Override
	public final void a() {
		outer.logoImage.a();

		outer.skeleton = new SpineActor("skeleton");
		outer.skeleton.playAnimation("animation", false);
		outer.skeleton.a(400, 140);
		outer.skeleton.setListener(new LogoSkeletonListener(this));
	}
}
