/*
 * Base for game screens that owns one scene2d Stage, sized as the design resolution divided by the
 * app's scale factors, with a BackKeyListener attached. The final or framework callbacks route
 * into overridable hooks: a(delta) reaches update, b() reaches onShow through show, c() reaches
 * onHide, and f() reaches dispose.
 */
package com.ralrino.android_projecta28.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralrino.android_projecta28.GameConfig;

public abstract class BaseScreen implements Screen {
	
	// This will be a single Stage which will be used to render all actors
	public Stage stage;
	
	public BaseScreen() {
		stage = new Stage(new StretchViewport(GameConfig.designWidth / GameConfig.app.scaleFactorX, GameConfig.designHeight / GameConfig.app.scaleFactorY));
		stage.a(new BackKeyListener(this));
		Gdx.d.g();
	}
	
	@Override
	public void a(float delta) {
		update(delta);
	}
	
	/**
	 * The colour buffer is cleared even when stage is null, so overrides should call super to keep
	 * both stage calls running.
	 */
	public void update(float delta) {
		// Clear the screen.
		Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (stage != null) {
			stage.b();
			stage.a();
		}
	}
	
	@Override
	public final void a() {
		// Not implemented
	}
	
	@Override
	public void b() {
		show();
	}
	
	public void show() {
		onShow();
	}
	
	public void onShow() {
		Gdx.d.a(stage);
	}
	
	@Override
	public final void c() {
		onHide();
	}
	
	public void onHide() {
	}
	
	@Override
	public final void d() {
		// Not implemented
	}
	
	@Override
	public final void e() {
		// Not implemented
	}
	
	@Override
	public void f() {
		dispose();
	}
	
	/**
	 * Overrides must call super, since this is the only place stage.f() runs.
	 */
	public void dispose() {
		stage.f();
	}

	public final Stage getStage() {
		return stage;
	}
}
