/*
 * Flips the stored sound setting from the cover's settings dialog and swaps soundToggleImage to
 * the on or off texture.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameSettings;

final class SoundToggleListener extends ActorGestureListener {
    final ScreenCover cover;

    SoundToggleListener(ScreenCover screenCover) {
        this.cover = screenCover;
    }

    @Override
    public final void a(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // Acts in a rather than b, so the toggle reacts on the first callback; a point outside the
        // strict bounds leaves the setting, the image and the sound untouched.
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            GameSettings.setSoundOn(!GameSettings.isSoundOn());
            // The setting is read again after the flip, so the texture follows the new value. For
            // example, if sound was on, it becomes off and toggleOffTexture is used.
            if (GameSettings.isSoundOn()) {
                this.cover.soundToggleImage.a(new Image(GameAssets.getInstance().toggleOnTexture).I());
            } else {
                this.cover.soundToggleImage.a(new Image(GameAssets.getInstance().toggleOffTexture).I());
            }
            GameAssets.getInstance().playSound(GameAssets.turnFxSoundId);
        }
    }
}
