/*
 * Runs after QuestCloseListener's exit animation. Its e() calls g() on both owner windows, passes
 * mainWindow to stage.l().d() and calls closeQuestWindow(). On the STANDARD screen type it then
 * sets the state to GAME; on any other screen type it clears GuideScreen.guideShown.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;

final class QuestCloseAction extends RunnableAction {
	final QuestCloseListener owner;
	
	QuestCloseAction(QuestCloseListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void e() {
		this.owner.owner.contentWindow.g();
		this.owner.owner.mainWindow.g();
		this.owner.owner.stage.l().d(this.owner.owner.mainWindow);
		this.owner.owner.closeQuestWindow();
		// The screen type decides the follow-up: only STANDARD gets a state change.
		if(RalriNoMain.getScreenType() == ScreenType.STANDARD) {
			ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
		} else {
			GuideScreen.guideShown = false;
		}

	}
}
