/*
 * Gesture listener that turns a touch on a badge into a skill selection on the shop panel, but
 * only while global input is not locked.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.engine.GameUtil;

final class LevelBadgeTapListener extends ActorGestureListener{
	final SkillShopPanel screen;
	
	LevelBadgeTapListener(SkillShopPanel screen) {
		this.screen = screen;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#a(com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
	 */
	@Override
	public void a(InputEvent event, float x, float y, int pointer, int button) {
		if(!GameSettings.isInputLocked()){
			if(x>0&&x<event.f().r()&&y>0&&y<event.f().s()){
				// GameUtil.parseIntList must yield at least two values here, or indexing value[1]
				// throws; the first two go to selectSkill in that order.
				int[] value = GameUtil.parseIntList(event.f().E());
				screen.selectSkill(value[0], value[1]);
			}
		}
	}
}
