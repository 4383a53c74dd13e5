// Stand-in for libGDX's ParticleEffectPool: hands out blank effects and takes freed ones back
// (b() = obtain, d() = clear, PooledEffect.g() = free).
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class ParticleEffectPool {
    private final List<PooledEffect> free = new ArrayList<>();

    public ParticleEffectPool(ParticleEffect effect) {
    }

    public PooledEffect b() {
        PooledEffect pooled = free.isEmpty() ? new PooledEffect() : free.remove(free.size() - 1);
        pooled.c();
        return pooled;
    }

    public void d() {
        free.clear();
    }

    public class PooledEffect extends ParticleEffect {
        public void g() {
            free.add(this);
        }
    }
}
