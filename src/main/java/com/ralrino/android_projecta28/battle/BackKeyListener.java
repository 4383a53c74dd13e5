/*
 * Returns the game to the main state when the back key is pressed during play; BattleScreen.init
 * attaches it to the HUD stage.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

final class BackKeyListener extends InputListener {
	final BattleScreen screen;

	BackKeyListener(final BattleScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean keyDown(InputEvent event, int keycode) {
		if (keycode == Input.Keys.BACK && ScreenStandard.getState() == STATE.GAME) {
			ScreenStandard.getInstance().setState(STATE.MAIN);
		}
		// The superclass result, false by default, is returned, so the key event is not marked as
		// handled.
		return super.keyDown(event, keycode);
	}
}
