package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class HudDragListener extends ActorGestureListener {

    final HudStage owner;

    HudDragListener(HudStage hudstage) {
        owner = hudstage;
    }

    @Override
    public final void pan(InputEvent inputevent, float f, float f1, float f2, float f3) {
        owner.touchPad.moveEffects(f, f1);
    }

    @Override
    public final void a(InputEvent inputevent, float f, float f1, int i, int j) {
        owner.touchPad.spawnEffect(f, f1);
    }

    @Override
    public final void b(InputEvent inputevent, float f, float f1, int i, int j) {
        owner.touchPad.restartEffects();
    }
}
