/*
 * Close button of the cover's settings dialog. a sets the image to 0.9, 0.9 through f for a press
 * inside. b sets it back to 1.0 and, for a tap that ends inside, queues settingWindow's exit
 * animation followed by SettingCloseAction.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class SettingCloseListener extends ActorGestureListener {
    private final Image  image;
    final ScreenCover cover;

    SettingCloseListener(ScreenCover screenCover, Image image) {
        this.cover = screenCover;
        this.image = image;
    }

    @Override
    public final void a(InputEvent inputEvent, float f, float f2, int i, int i2) {
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            this.image.f(0.9f, 0.9f);
        }
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // The size goes back to 1.0 before the hit test, so a press that ends outside still
        // restores it.
        this.image.f(1.0f, 1.0f);
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            // SequenceAction runs the two actions in order, so the cleanup in SettingCloseAction
            // waits until the exit animation is done.
            this.cover.settingWindow.a(new SequenceAction(WindowTransitions.exitAnimation(this.cover.settingWindow), new SettingCloseAction(this)));
        }
    }
}
