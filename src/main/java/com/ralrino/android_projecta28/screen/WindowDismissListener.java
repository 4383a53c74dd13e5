/*
 * Gesture listener that calls g() on the given window and passes it to stage.l().d(), but only
 * when b() reports a point strictly inside the event's f().r() and f().s() bounds.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class WindowDismissListener extends ActorGestureListener {
	final WindowScreen owner;
	private final Window window;
	private final Stage stage;
	
	WindowDismissListener(WindowScreen owner, Window window, Stage stage) {
		this.owner = owner;
		this.window = window;
		this.stage = stage;
	}
	
	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int button) {
		// No exit animation is queued, so both calls take effect at once, inside this callback.
		if(x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
			this.window.g();
			this.stage.l().d(this.window);
		}

	}
}
