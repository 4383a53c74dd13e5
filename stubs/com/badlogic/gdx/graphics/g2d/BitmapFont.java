// Stand-in for libGDX's BitmapFont (1.x before 1.5): no glyphs are read or drawn; every character is 16 units wide
// at scale 1. a(scale) / a(scaleX, scaleY) = setScale, a(r, g, b, a) / a(Color) = setColor,
// a(batch, text, x, y) = draw, a(batch, text, x, y, wrapWidth, alignment) = drawWrapped, j() = getCache, f() = dispose.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;

public class BitmapFont implements Disposable {
    private final Color color = new Color(1, 1, 1, 1);
    private final BitmapFontCache cache = new BitmapFontCache(this);
    private float scaleX = 1;

    public enum HAlignment {
        LEFT
    }

    public static class TextBounds {
        /** width */
        public float a;
    }

    public BitmapFont() {
    }

    public void a(float scale) {
        a(scale, scale);
    }

    public void a(float scaleX, float scaleY) {
        // scaleY is dropped here, while libGDX keeps and applies it too.
        this.scaleX = scaleX;
    }

    public void a(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    public void a(Color color) {
        this.color.a(color);
    }

    public BitmapFontCache j() {
        return cache;
    }

    public TextBounds draw(Batch batch, CharSequence text, float x, float y) {
        return bounds(text, 0, text.length());
    }

    public TextBounds a(Batch batch, CharSequence text, float x, float y) {
        return draw(batch, text, x, y);
    }

    public TextBounds a(Batch batch, CharSequence text, float x, float y, float wrapWidth, HAlignment alignment) {
        TextBounds bounds = bounds(text, 0, text.length());
        bounds.a = Math.min(bounds.a, wrapWidth);
        return bounds;
    }

    TextBounds bounds(CharSequence text, int start, int end) {
        TextBounds bounds = new TextBounds();
        bounds.a = (end - start) * 16 * scaleX;
        return bounds;
    }
}
