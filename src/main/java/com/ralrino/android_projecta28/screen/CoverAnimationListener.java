/*
 * Spine animation callbacks for the cover title. Only b acts; the other three are empty.
 */
package com.ralrino.android_projecta28.screen;

import com.esotericsoftware.spine.AnimationState.AnimationStateListener;

final class CoverAnimationListener implements AnimationStateListener {
    final ScreenCover cover;

    CoverAnimationListener(ScreenCover screenCover) {
        this.cover = screenCover;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        // The title animation and the particle effect are both driven from this one callback, so
        // the effect spawns each time b fires.
        this.cover.titleAnimation.playAnimation("JiangShiBiaoTi_WC", true);
        this.cover.titleParticle.spawnEffect(400.0f, 240.0f);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }
}
