/*
 * Second skill button handler (slot 1, HUD index 5). Both callbacks need a level above zero from
 * GameProgress.getLevel(0, 1), GameHud interaction and readiness; callback a only plays the press
 * sound, while callback b marks the guide tapped, requests skill 1 and updates SkillEffects.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GuideController;

final class SkillTwoListener extends ActorGestureListener{
	final GameHud panel;
	SkillTwoListener(GameHud gameHud){
		this.panel=gameHud;
	}
	@Override
	public final void a(InputEvent event, float x, float y, int pointer, int button) {
		if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
			// With a level of 0 or less, both callbacks do nothing.
			if (GameProgress.getLevel(0, 1) > 0) {
				if (panel.canInteract(0, 5)) {
					if (GameProgress.isReady(1)){
						GameAssets.getInstance().playSound(GameAssets.skillPressSoundId);
					}
				}
			}
		}
	}
	@Override
	public final void b(InputEvent event, float x, float y,int pointer,int button) {
		if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
			if (GameProgress.getLevel(0, 1) > 0) {
				if (panel.canInteract(0, 5)) {
					if (GameProgress.isReady(1)){
						System.out.println("使用技能2");
						GuideController.getInstance().markTapped();
						// The request is made here, just before the update, whereas the first
						// skill requests in callback a.
						SkillEffects.requestSkill(1);
						SkillEffects.update();
					}
				}
			}
		}
	}
}
