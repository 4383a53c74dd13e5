/*
 * Pay-life button handler: while health is below its maximum and GameHud allows interaction at
 * payLifeIndex, callback a queues a scale-style action sequence on that image and callback b
 * switches the standard screen to PAY_LIFE. At full health both callbacks do nothing.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.screen.ScreenStandard;

final class PayLifeListener extends ActorGestureListener {
	final GameHud panel;
	PayLifeListener(GameHud gameHud) {
		this.panel=gameHud;
	}
	@Override
	public final void a(InputEvent event, float x, float y, int pointer, int button) {
		if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s())
			if (GameProgress.getHealth() < GameProgress.getMaxHealth()) {
				if (panel.canInteract(0, GameHud.payLifeIndex)) {
					panel.images[GameHud.payLifeIndex].e((panel.images[GameHud.payLifeIndex].r()/2), (panel.images[GameHud.payLifeIndex].s()/2));
					// The three Actions.c steps use 1, 0.9 and 1 for their first two arguments and
					// 0, 0.4 and 0.4 for the third, so the image returns to 1 at the end.
					panel.images[GameHud.payLifeIndex].a(
						Actions.a(1, 
							Actions.a(
								Actions.c(1.f, 1.f, 0),
								Actions.c(.9f, .9f, .4f),
								Actions.c(1.f, 1.f, .4f)
							)		
						)
					);
				}
			}
	}
	@Override
	public final void b(InputEvent event, float x, float y,int pointer,int button){
		if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
			// The health and interaction checks from callback a are repeated here, so reaching
			// full health between the two callbacks cancels the screen switch.
			if (GameProgress.getHealth() < GameProgress.getMaxHealth()) {
				if (panel.canInteract(0, GameHud.payLifeIndex)) {
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.PAY_LIFE);
				}
			}
		}
	}
}
