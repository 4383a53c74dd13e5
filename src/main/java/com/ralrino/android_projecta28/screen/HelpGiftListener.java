/*
 * Makes one help page image a tappable gift link. The index picks the entry in
 * cover.helpPageImages, and a tap that ends inside opens a gift picture through WindowScreen.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;

final class HelpGiftListener extends ActorGestureListener {
    private final int    index;
    final ScreenCover cover;

    HelpGiftListener(ScreenCover screenCover, int i) {
        this.cover = screenCover;
        this.index = i;
    }

    @Override
    public final void a(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // super.a runs first so the base gesture listener keeps its own handling; then the page
        // image gets g(0.9f), which b puts back to 1.0.
        super.a(inputEvent, f, f2, i, i2);
        this.cover.helpPageImages[this.index].g(0.9f);
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        super.b(inputEvent, f, f2, i, i2);
        this.cover.helpPageImages[this.index].g(1.0f);
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            // WindowScreen's stage is set to the cover's stage before showPicture is called. The
            // picture shown is chosen by GameSettings.getGiftStage().
            WindowScreen.getInstance().setStage(this.cover.getStage());
            WindowScreen.getInstance().showPicture(GameSettings.getGiftStage());
        }
    }
}
