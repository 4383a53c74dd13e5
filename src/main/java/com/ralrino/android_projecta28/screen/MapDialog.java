/*
 * Level-select window used by GuideScreen. After the base navigate handling, a "stage" message
 * calls a(false) on the guide's map dialog and returns the guide to its return-dialog step.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.hud.LevelSelectWindow;

final class MapDialog extends LevelSelectWindow {
	final GuideScreen outer;

	MapDialog(GuideScreen guideScreen, String title, Window.WindowStyle ws) {
		super(title, ws);
		outer = guideScreen;
	}

	@Override
	public void navigate(Object sender, String data) {
		super.navigate(sender, data);
		if(data.equals("stage")) {
			outer.mapDialog.a(false);
			outer.showGuide();
		}
	}
}
