// Stand-in for libGDX's Texture: a blank placeholder made by name (64x64) or from a Pixmap (its size);
// j()/k() = getWidth/getHeight, b(min, mag) = setFilter, f() = dispose.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;

public class Texture implements Disposable {
    public enum TextureFilter {
        Linear
    }

    private final int width, height;

    public Texture(String internalPath) {
        this(64, 64);
    }

    public Texture(Pixmap pixmap) {
        this(pixmap.b(), pixmap.c());
    }

    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int j() {
        return width;
    }

    public int k() {
        return height;
    }

    public void b(TextureFilter min, TextureFilter mag) {
    }
}
