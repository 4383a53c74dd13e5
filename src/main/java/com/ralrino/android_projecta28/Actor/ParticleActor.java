/*
 * Loads a ParticleEffect from files under a directory and drives it from the actor's position and
 * draw calls. Each draw advances it by Gdx.b.c(). After enableStopWhenDone(), the effect receives
 * the same a() call that stop() makes once its d() returns true.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ParticleActor extends Actor {
	
	private ParticleEffect effect;
    private boolean stopWhenDone;

    public ParticleActor(final String dir, final String effectFile) {
        this.effect = new ParticleEffect();
        // The effect file path is dir + effectFile, and dir itself is given as the second file
        // handle.
        this.effect.a(Gdx.e.b(dir + effectFile), Gdx.e.b(dir));
    }

    public final void stop() {
        this.effect.a();
    }

    public final void restart() {
        this.effect.f();
    }

    @Override
    public final void a(final float x, final float y) {
        super.a(x, y);
        // Keeps the effect at the same x, y as the actor.
        this.effect.a(x, y);
    }

    @Override
    public final void a(final Batch batch, final float parentAlpha) {
        super.a(batch, parentAlpha);
        this.effect.a(batch, Gdx.b.c());
        if (this.stopWhenDone && this.effect.d()) {
            this.effect.a();
        }
    }

    public final void enableStopWhenDone() {
        this.stopWhenDone = true;
    }
}
