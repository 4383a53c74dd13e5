/*
 * Draws a timed fade and a one-shot particle effect into whatever Batch it is given. The particle
 * effect and label are static, so every instance shares them, while the image, fade flag and tick
 * count belong to each instance.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class EffectPlayer {
    private static ParticleEffect particleEffect;
    private static LabelActor sharedEffect;
    private Image image;
    private boolean fading;
    private int fadeTicks;

    public final void draw(Batch batch) {
        if (fading) {
            // Alpha falls by 1/180 per call: tick 0 gives 1.0, 90 gives 0.5 and 180 gives 0.0,
            // after which the tick reaches 181 and fading stops.
            image.a(batch, 1.0F - fadeTicks / 180.0F);
            sharedEffect.a(batch, 1.0F - fadeTicks / 180.0F);
            ++fadeTicks;
            if (fadeTicks > 180) {
                fading = false;
            }
        }

        if (particleEffect != null) {
            particleEffect.a(batch, Gdx.b.c());
            // Once d() is true the effect gets f() and the static reference is cleared, so later
            // calls from any instance skip it.
            if (particleEffect.d()) {
                particleEffect.f();
                particleEffect = null;
            }
        }

    }

    public final boolean isFading() {
        return fading;
    }
}
