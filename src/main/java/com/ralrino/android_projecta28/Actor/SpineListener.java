/*
 * Forwards one animation-state event to its SpineActor: b() calls setReady(false) on the owner,
 * while a(), c() and d() do nothing.
 */
package com.ralrino.android_projecta28.Actor;

import com.esotericsoftware.spine.AnimationState;

final class SpineListener implements AnimationState.AnimationStateListener {
     final SpineActor owner;

     SpineListener(SpineActor owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        owner.setReady(false);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }
}
