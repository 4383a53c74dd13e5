package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.WindowTransitions;

final class TapToSelectStageListener extends ActorGestureListener {

    final RewardDialog parent;

    TapToSelectStageListener(RewardDialog rewarddialog) {
        parent = rewarddialog;
    }

    @Override
    public final void b(InputEvent inputevent, float f, float f1, int i, int j) {
        if (f > 0.0F && f < inputevent.f().r() && f1 > 0.0F && f1 < inputevent.f().s()) {
            parent.contentWindow.a(new SequenceAction(WindowTransitions.exitAnimation(parent.contentWindow), new SelectStageTransitionAction(this)));
        }
    }
}
