/*
 * Draws a trail of particle effects at a stored mouse position, keeping up to thirty live effects
 * in a fixed array. Each call to render both spawns and draws: when enabled, it starts a new
 * effect at (mouseX, mouseY) roughly every eleventh call. It then draws every live effect and
 * frees the slots whose effect reports d().
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public final class MouseParticles {
    /**
     * Thirty slots; a null slot is free for the next spawn.
     */
    private static ParticleEffect[] effects = new ParticleEffect[30];
    private static boolean enabled;
    private static float mouseX;
    private static float mouseY;
    private static int spawnCounter;

    public static void render(Batch batch) {
        // spawnCounter counts calls. After a spawn it is reset to 0 and then incremented to 1, so
        // ten calls pass before it exceeds 10 again. If no slot is null, the spawn is skipped but
        // the counter still resets.
        if (enabled && spawnCounter > 10) {
            float mx = mouseX;
            float my = mouseY;
            mouseX = mx;
            mouseY = my;
            for (int i = 0; i < effects.length; i++) {
                if (effects[i] == null) {
                    effects[i] = new ParticleEffect();
                    // Each new effect is loaded from temp/particle/mouse/mouse.p, with its images
                    // taken from temp/particle/mouse.
                    effects[i].a(Gdx.e.b("temp/particle/mouse/mouse.p"),
                            Gdx.e.b("temp/particle/mouse"));
                    effects[i].a();
                    effects[i].a(mx, my);
                    break;
                }
            }
            spawnCounter = 0;
        }
        spawnCounter++;
        for (int i = 0; i < effects.length; i++) {
            if (effects[i] != null) {
                effects[i].a(batch, Gdx.b.c());
                // A slot is released with f() and nulled as soon as d() returns true, right after
                // that frame's draw.
                if (effects[i].d()) {
                    effects[i].f();
                    effects[i] = null;
                }
            }
        }
    }
}
