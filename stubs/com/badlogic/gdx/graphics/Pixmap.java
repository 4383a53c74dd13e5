// Stand-in for libGDX's Pixmap: a blank image of a size, with nothing drawn into it (b/c = getWidth/getHeight,
// a(Color) = setColor, a() = fill, a(Pixmap) = drawPixmap at 0,0). One loaded from a file is 64x64.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

public class Pixmap implements Disposable {
    public enum Format {
        RGBA8888, RGB888, RGB565
    }

    private final int width, height;

    public Pixmap(FileHandle file) {
        this(64, 64, Format.RGBA8888);
    }

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
    }

    public int b() {
        return width;
    }

    public int c() {
        return height;
    }

    public void a(Color color) {
    }

    public void a() {
    }

    public void a(Pixmap pixmap) {
    }
}
