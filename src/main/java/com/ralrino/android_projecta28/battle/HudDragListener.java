/*
 * Forwards gestures on the HUD stage to its owner's mouseEffect: pan moves the effects to the
 * pointer, a(...) spawns one at the given point and b(...) restarts them. The field is read at
 * each event, so it must be set before any gesture arrives.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class HudDragListener extends ActorGestureListener {

    final HudStage owner;

    HudDragListener(HudStage hudStage) {
        owner = hudStage;
    }

    @Override
    public final void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
        owner.mouseEffect.moveEffects(x, y);
    }

    @Override
    public final void a(InputEvent event, float x, float y, int pointer, int button) {
        owner.mouseEffect.spawnEffect(x, y);
    }

    @Override
    public final void b(InputEvent event, float x, float y, int pointer, int button) {
        owner.mouseEffect.restartEffects();
    }
}
