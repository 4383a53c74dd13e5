/*
 * Handles the first skill button (skill slot 0, HUD index 4). Panning and both callbacks feed the
 * touch into ViewOffset with y flipped against 480; callback a requests the skill and plays the
 * press sound, and callback b marks the guide tapped and updates SkillEffects.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GuideController;
import com.ralrino.android_projecta28.game.ViewOffset;

final class SkillOneListener extends ActorGestureListener {
	final GameHud panel;
	SkillOneListener(GameHud gameHud) {
		this.panel=gameHud;
	}
	@Override
	public final void pan(InputEvent event, float x, float y, float amountX, float amountY) {
		// y is flipped as 480 - y, e.g. y = 100 gives 380; panning moves the offset whether or not
		// the skill is ready.
		ViewOffset.setOffset(x, 480.0F - y);
	}
	@Override
	public final void a(InputEvent event, float x, float y, int pointer, int button) {
		if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
			if (panel.canInteract(0, 4)) {
				if (GameProgress.isReady(0)) {
					ViewOffset.setOffset(x, 480.0F - y);
					SkillEffects.requestSkill(0);
					GameAssets.getInstance().playSound(GameAssets.skillPressSoundId);
				}
			}
		}
	}
	@Override
	public final void b(InputEvent event, float x, float y,int pointer,int button) {
			// Unlike callback a there is no bounds check here, only the interaction and readiness
			// checks.
			if (panel.canInteract(0, 4)) {
				if (GameProgress.isReady(0)){
					ViewOffset.setOffset(x, 480.0F - y);
					System.out.println("使用技能1");
					GuideController.getInstance().markTapped();
					SkillEffects.update();
				}
			}
	}
}
