// Stand-in for libGDX's FrameBuffer: draws nothing; its colour buffer is a blank texture of its size
// (b() = begin, static c() = end/unbind, d() = getColorBufferTexture, f() = dispose).
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

public class FrameBuffer implements Disposable {
    private final Texture colorTexture;

    public FrameBuffer(Pixmap.Format format, int width, int height) {
        colorTexture = new Texture(width, height);
    }

    public void b() {
    }

    public static void c() {
    }

    public Texture d() {
        return colorTexture;
    }
}
