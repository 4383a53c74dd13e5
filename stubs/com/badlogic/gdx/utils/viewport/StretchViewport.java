// Stand-in for libGDX's StretchViewport: a world of a fixed size stretched over the whole screen.
package com.badlogic.gdx.utils.viewport;

public class StretchViewport extends Viewport {
    public StretchViewport(float worldWidth, float worldHeight) {
        setWorldSize(worldWidth, worldHeight);
    }
}
