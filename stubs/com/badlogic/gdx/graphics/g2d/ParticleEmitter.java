// Stand-in for libGDX's ParticleEmitter: an emitter with no particles (a(x, y) = setPosition, b() = start).
package com.badlogic.gdx.graphics.g2d;

public class ParticleEmitter {
    public void a(float x, float y) {
    }

    public void b() {
    }
}
