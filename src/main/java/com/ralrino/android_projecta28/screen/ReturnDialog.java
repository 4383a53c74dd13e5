/*
 * World-map window shown at GuideScreen's first step. After the base navigate handling,
 * "returnCover" switches the game to the cover screen and "map" moves the guide to its map step.
 * Any other message gets only the base handling.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.hud.WorldMapWindow;

final class ReturnDialog extends WorldMapWindow {
	final GuideScreen outer;

	ReturnDialog(GuideScreen guideScreen, String title, Window.WindowStyle ws) {
		super(title, ws);
		outer = guideScreen;
	}

	@Override
	public void navigate(Object sender, String data) {
		super.navigate(sender, data);
		if(data.equals("returnCover")) {
			RalriNoMain.instance.setScreen(ScreenType.COVER);
		}else if(data.equals("map")) {
			outer.showMap();
		}
	}
}
