// Stand-in for libGDX's TextureRegion: a rectangle of a (blank) texture. p()/q() = getRegionWidth/getRegionHeight,
// c(u, v, u2, v2) = setRegion in texture coordinates.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    private final Texture texture;
    private int regionWidth, regionHeight;

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    public void c(float u, float v, float u2, float v2) {
        regionWidth = Math.round(Math.abs(u2 - u) * texture.getWidth());
        regionHeight = Math.round(Math.abs(v2 - v) * texture.getHeight());
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }

    public int p() {
        return regionWidth;
    }

    public int q() {
        return regionHeight;
    }
}
