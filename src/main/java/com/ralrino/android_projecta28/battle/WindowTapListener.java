/*
 * Gesture listener that acts on a qualifying touch while input is unlocked. It publishes the given
 * stage and window through static fields on RalriNoMain, then logs the shop's currently selected
 * row and column to analytics.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameSettings;

final class WindowTapListener extends ActorGestureListener{
	final SkillShopPanel screen;
	
	private final Window window;
	private final Stage stage;
	
	WindowTapListener(final SkillShopPanel screen, Stage stage, Window window) {
		this.screen = screen;
		this.stage = stage;
		this.window = window;
	}
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b(com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
	 */
	@Override
	public void b(InputEvent event, float x, float y, int pointer, int button) {
		// Tap window
		if( !GameSettings.isInputLocked() && ((x > 175 && x < 607) && (y > 165 && y < 381) ||
				// Tap coin
				(x > screen.coinIcon.n() && x < screen.coinIcon.n()+screen.coinIcon.r()) && y > screen.coinIcon.p() && y < screen.coinIcon.p()+screen.coinIcon.s())){
			// Reached when the touch is inside the fixed box 175<x<607, 165<y<381, or inside the
			// box built from coinIcon.n(), r(), p() and s(); for example, x=400, y=200 qualifies
			// whatever the coin's position.
			RalriNoMain.stage = stage;
			RalriNoMain.dialogWindow = window;
			Analytics.logSkillUnlockMax(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
		}
	}
}
