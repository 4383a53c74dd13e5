/*
 * Holds one scene2d stage on a fixed 800 by 480 stretch viewport, scaled to fill the screen.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class BaseScreen {

	protected Stage stage = new Stage(new StretchViewport(800f, 480f));

	/**
	 * The batch argument is ignored because the stage draws with its own batch.
	 */
	public void draw(Batch batch) {
		stage.draw();
	}

	public void dispose() {
		stage.dispose();
	}

	public Stage getStage() {
		return stage;
	}

}
