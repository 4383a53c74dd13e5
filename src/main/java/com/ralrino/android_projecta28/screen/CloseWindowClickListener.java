/*
 * Closes a window with an animation when a tap ends inside the actor. It plays the button sound,
 * calls the button's e(), then queues a SequenceAction on the window: the exit animation from
 * WindowTransitions followed by CloseWindowAction, which finishes removing the window and image.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;

final class CloseWindowClickListener extends ActorGestureListener {
    private final Image  image;
    final ScreenCover cover;
    private final Window window;
    private final ImageButton button;

    CloseWindowClickListener(ScreenCover screenCover, ImageButton imageButton, Window window2, Image image2) {
        this.cover = screenCover;
        this.button = imageButton;
        this.window = window2;
        this.image = image2;
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            GameAssets.getInstance().playSound(GameAssets.bottonSoundId);
            this.button.e();
            // Order matters: SequenceAction runs its actions one after another, so the window and
            // image are handed to CloseWindowAction only after the exit animation has completed.
            this.window.a(new SequenceAction(WindowTransitions.exitAnimation(this.window), new CloseWindowAction(this, this.window, this.image)));
        }
    }
}
