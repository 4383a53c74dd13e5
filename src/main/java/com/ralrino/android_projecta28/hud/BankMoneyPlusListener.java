/*
 * Gesture listener that, from callback b, sends the standard screen to its BANK_MONEY state; the
 * hit must fall strictly inside the bounds read from the event, and GameHud must allow interaction
 * at bankButtonIndex.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.ScreenStandard;

final class BankMoneyPlusListener extends ActorGestureListener {
	final GameHud panel;
	BankMoneyPlusListener(GameHud gameHud) {
		this.panel=gameHud;
	}
	@Override
	public final void b(InputEvent event, float x, float y,int pointer,int button) {
		if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s())
			if (panel.canInteract(1,GameHud.bankButtonIndex)) {
				ScreenStandard.getInstance().setState(ScreenStandard.STATE.BANK_MONEY);
			}
	}
}
