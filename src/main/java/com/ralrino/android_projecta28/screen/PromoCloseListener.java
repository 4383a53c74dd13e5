/*
 * Closes a window shown by WindowScreen when a tap ends inside the actor. It uses the window and
 * stage captured at construction, not anything read from the parent.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class PromoCloseListener extends ActorGestureListener {
    private final Window window;
    private final Stage  stage;
    final WindowScreen parent;

    PromoCloseListener(WindowScreen windowScreen, Window window2, Stage stage2) {
        this.parent = windowScreen;
        this.window = window2;
        this.stage = stage2;
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            // The static flag on GuideScreen is cleared here even though this listener belongs to
            // WindowScreen.
            GuideScreen.returnShown = false;
            this.window.g();
            this.stage.l().d(this.window);
        }
    }
}
