/*
 * Stage input listener that handles only the BACK key and dispatches on RalriNoMain's current
 * screen type. COVER closes the cover screen's current window, SHOP returns to stage selection and
 * shows the guide map, and SELECT_STAGE delegates to that screen's handleBack.
 */
package com.ralrino.android_projecta28.engine;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.screen.GuideScreen;

final class BackKeyListener extends InputListener {
	final BaseScreen screen;
	
	BackKeyListener(BaseScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean a(InputEvent event, int keycode) {
		if (keycode == Keys.BACK) {
			switch (RalriNoMain.getScreenType()) {
				case COVER:
					RalriNoMain.instance.coverScreen.closeCurrentWindow();
				break;
				case SHOP:
					RalriNoMain.instance.setScreen(ScreenType.SELECT_STAGE);
					GuideScreen.getInstance().showMap();
				break;
				case SELECT_STAGE:
					RalriNoMain.instance.selectStageScreen.handleBack();
				break;
			}
        } 
        // Any other key or screen type does nothing here, and the superclass result is always
        // returned.
        return super.a(event, keycode);
	}
}
