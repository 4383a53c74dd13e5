// Stand-in for libGDX's Viewport: the world size a Stage works in.
package com.badlogic.gdx.utils.viewport;

public abstract class Viewport {
    private float worldWidth, worldHeight;

    public float getWorldWidth() {
        return worldWidth;
    }

    public float getWorldHeight() {
        return worldHeight;
    }

    public void setWorldSize(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }
}
