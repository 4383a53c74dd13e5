/*
 * Shows the logo image and then a Spine skeleton. update advances the Timeline by delta until it
 * fires LogoTweenCallback, which creates the skeleton. From then on update advances the skeleton
 * and draws it in its own a()/b() pair on the stage's h().
 */
package com.ralrino.android_projecta28.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.engine.BaseScreen;

public final class LogoScreen extends BaseScreen implements Disposable {
	private Texture logoTexture = new Texture("temp/logo_s.png");
	private Timeline timeline;
	SpineActor skeleton;
	Image logoImage;

	public LogoScreen() {
		this.logoImage = new Image(logoTexture);
		this.timeline = Timeline.o().d(3).a(Tween.b(new LogoTweenCallback(this))).p();

		stage.a(logoImage);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		timeline.c(delta);

		// skeleton stays null until the timeline callback has run.
		if (skeleton != null) {
			skeleton.a(delta);
			this.getStage().h().a();
			skeleton.a(this.getStage().h(), 1f);
			this.getStage().h().b();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		if (skeleton != null)
			skeleton.dispose();
		this.logoTexture.f();
		this.timeline.d();
	}
}
