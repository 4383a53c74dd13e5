/*
 * Runs after the gold shop window's exit animation. Its e() clears the shop guide flag and
 * GuideScreen.returnShown, disposes the owner's animation, calls g() on the window and panel, and
 * passes the panel to stage.l().d(). Only on the STANDARD screen type does it then choose a state:
 * WIN if the level is cleared, otherwise GAME while health is above zero and LOSE at zero or
 * below.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.GameProgress;

final class ShopGoldCloseAction extends RunnableAction{
	final ShopGoldCloseListener owner;
	private final Window window;
	private final Window panel;
	private final Stage stage;
	
	ShopGoldCloseAction(ShopGoldCloseListener owner, Window window, Window panel, Stage stage) {
		this.owner = owner;
		this.window = window;
		this.panel = panel;
		this.stage = stage;
	}

	@Override
	public final void e() {
		Analytics.clearShopGuideFlag();
		GuideScreen.returnShown = false;
		// owner.owner is the WindowScreen, reached through the listener that built this action.
		this.owner.owner.animation.dispose();
		this.window.g();
		this.panel.g();
		this.stage.l().d(this.panel);
		// On any other screen type, no state is set after the calls above.
		if(RalriNoMain.getScreenType() == ScreenType.STANDARD) {
        	if(!Level.isCleared()) {
        		// Example: with the level not cleared, health 0 fails this check and gives LOSE,
        		// while health 1 gives GAME.
        		if(GameProgress.getHealth() > 0) {
        			ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
        		} else {
        			ScreenStandard.getInstance().setState(ScreenStandard.STATE.LOSE);
        		}
        	} else {
        		ScreenStandard.getInstance().setState(ScreenStandard.STATE.WIN);
        	}
        	
        }
	}

}
