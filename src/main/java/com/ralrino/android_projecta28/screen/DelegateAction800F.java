package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class DelegateAction800F extends RunnableAction {
	@Override
	public final void e() {
		WindowTransitions.onTransitionFinished();
	}

}
