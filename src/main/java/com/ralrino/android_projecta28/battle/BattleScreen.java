/*
 * Combines the zombie world and the HUD into one battle screen; init must run before draw, dispose
 * or getStage, because all three use the fields it fills.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class BattleScreen extends BaseScreen {

	public ZombieStage world;
	public HudStage hud;

	public final void init() {
		world = new ZombieStage();
		hud = new HudStage();
		world.enter();
		hud.init();
		hud.getStage().addListener(new BackKeyListener(this));
	}

	@Override
	public final void draw(Batch batch) {
		// Layers are drawn back to front, so the HUD ends up on top of the world.
		super.draw(batch);
		world.draw(batch);
		hud.draw(batch);
	}

	@Override
	public final void dispose() {
		super.dispose();
		world.dispose();
		hud.dispose();
	}

	@Override
	public final Stage getStage() {
		return hud.getStage();
	}
}
