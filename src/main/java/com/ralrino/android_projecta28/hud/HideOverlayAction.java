/*
 * Runnable action whose e() override calls a(false) on entry 17 of the GameHud's images.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class HideOverlayAction extends RunnableAction {
	final GameHud panel;
	HideOverlayAction(GameHud gameHud) {
		this.panel=gameHud;
	}
	@Override
	public final void e (){
		panel.images[17].a(false);
	}
}
