package com.ralrino.android_projecta28.screen;

import aurelienribon.tweenengine.TweenCallback;

import com.ralrino.android_projecta28.Actor.AnimatedActor;

final class LogoTweenCallback implements TweenCallback {
	final LogoScreen outer;

	LogoTweenCallback(LogoScreen logoScreen) {
		outer = logoScreen;
	}

	@Override
	public final void a() {
		outer.logoImage.a();

		outer.skeleton = new AnimatedActor("skeleton");
		outer.skeleton.setAnimation("animation", false);
		outer.skeleton.a(400, 140);
		outer.skeleton.setAnimationListener(new LogoSkeletonListener(this));
	}
}
