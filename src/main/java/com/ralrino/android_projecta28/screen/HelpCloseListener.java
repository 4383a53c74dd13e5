/*
 * Closes the help popup on the cover screen. The help pages are disposed first, then popupWindow
 * is passed to stage.l().d() and gets g(), a new listener from mouseEffect is added to the stage,
 * and state returns to NONE.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class HelpCloseListener extends ActorGestureListener {
    private final Image  image;
    final ScreenCover cover;

    HelpCloseListener(ScreenCover screenCover, Image image2) {
        this.cover = screenCover;
        this.image = image2;
    }

    @Override
    public final void a(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.image.b(1.0f, 1.0f, 1.0f, 0.75f);
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // The image is reset to all ones before the hit test, so the 0.75 value set in a is undone
        // even for a point outside.
        this.image.b(1.0f, 1.0f, 1.0f, 1.0f);
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            this.cover.disposeHelpPages();
            this.cover.stage.l().d(this.cover.popupWindow);
            this.cover.popupWindow.g();
            this.cover.stage.a(this.cover.mouseEffect.createListener());
            this.cover.state = ScreenCover.STATE.NONE;
        }
    }
}
