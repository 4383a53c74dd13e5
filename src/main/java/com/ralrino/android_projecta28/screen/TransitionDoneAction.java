/*
 * Runnable action that calls WindowTransitions.onTransitionFinished when it runs.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class TransitionDoneAction extends RunnableAction {
    TransitionDoneAction() {
    }

    @Override
    public final void e() {
        WindowTransitions.onTransitionFinished();
    }
}
