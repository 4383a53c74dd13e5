/*
 * Reacts when b(...) fires with x strictly between 0 and event.f().r() and y strictly between 0
 * and event.f().s(); points on those edges or beyond them are ignored. It queues a sequence on the
 * parent's contentWindow that plays the exit animation first and then runs
 * SelectStageTransitionAction.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.WindowTransitions;

final class TapToSelectStageListener extends ActorGestureListener {

    final RewardDialog parent;

    TapToSelectStageListener(RewardDialog dialog) {
        parent = dialog;
    }

    @Override
    public final void b(InputEvent event, float x, float y, int pointer, int button) {
        if (x > 0.0F && x < event.f().r() && y > 0.0F && y < event.f().s()) {
            parent.contentWindow.a(new SequenceAction(WindowTransitions.exitAnimation(parent.contentWindow), new SelectStageTransitionAction(this)));
        }
    }
}
