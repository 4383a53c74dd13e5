/*
 * Drives a close button for a level window. One callback passes 0.9 to the back image's f, and the
 * other passes 1.0. For a point strictly inside the bounds, the second callback also calls g() on
 * the window and passes it to stage2.l().d. This handler has no input-lock check.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class WindowCloseListener extends ActorGestureListener
{
    private final Image backImage;
    private final Window levelWindow;
    
    WindowCloseListener(final Image backImage, final Window levelWindow) {
        this.backImage = backImage;
        this.levelWindow = levelWindow;
    }
    
    @Override
    public final void a(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        this.backImage.f(0.9f, 0.9f);
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // The 1.0 call comes before the bounds test, so the press is undone even when the gesture
        // ends outside and the window stays.
        this.backImage.f(1.0f, 1.0f);
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s()) {
            // Same steps as the purchase listener's ending: g() first, then stage2.l().d with the
            // window.
            this.levelWindow.g();
            WeaponUpgradePanel.stage2.l().d(this.levelWindow);
        }
    }
}
