/*
 * Listener that asks the cover screen to show its redeem code input.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class RedeemClickListener extends ActorGestureListener {
    final ScreenCover cover;

    RedeemClickListener(ScreenCover screenCover) {
        this.cover = screenCover;
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // Strict bounds: a point at zero, at the r()/s() limit, or outside does nothing.
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            this.cover.showRedeemCodeInput();
        }
    }
}
