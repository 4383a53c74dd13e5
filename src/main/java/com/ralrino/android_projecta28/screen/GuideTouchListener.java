/*
 * When a gesture lands strictly inside the range read from event.f(), calls a(false) on every hint
 * image of the owning GuideScreen, then moves the guide to its map step with showMap.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class GuideTouchListener extends ActorGestureListener {
	final GuideScreen outer;

	GuideTouchListener(GuideScreen guideScreen) {
		outer = guideScreen;
	}

	@Override
	public final void a(InputEvent event, float x, float y, int pointer, int button) {
		if(((x>0&&x<event.f().r())&&(y>0&&y<event.f().s()))){
			for(int i = 0; i < outer.hintImages.length; i++)
				outer.hintImages[i].a(false);
			outer.showMap();
		}
	}
}
