package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.WindowTransitions;

final class TapToShopListener extends ActorGestureListener {

    final RewardDialog parent;

    TapToShopListener(RewardDialog dialog) {
        parent = dialog;
    }

    @Override
    public final void b(InputEvent inputevent, float f, float f1, int i, int j) {
        if (f > 0.0F && f < inputevent.f().r() && f1 > 0.0F && f1 < inputevent.f().s()) {
            parent.contentWindow.a(new SequenceAction(WindowTransitions.exitAnimation(parent.contentWindow), new ShopTransitionAction(this)));
        }
    }
}
