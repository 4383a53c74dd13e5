/*
 * Gesture listener that, from callback b, switches the standard screen to its MAIN state, provided
 * the hit lies strictly within the event-derived bounds and GameHud allows interaction at
 * pauseIndex.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.ScreenStandard;

final class PauseButtonListener extends ActorGestureListener {
	final GameHud panel;
	PauseButtonListener(GameHud gameHud) {
		this.panel=gameHud;
	}
	@Override
	public final void b(InputEvent event, float x, float y,int pointer,int button) {
		if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
			if (panel.canInteract(1, GameHud.pauseIndex)) {
				ScreenStandard.getInstance().setState(ScreenStandard.STATE.MAIN);
			}
		}
	}
}
