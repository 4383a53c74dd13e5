// Stand-in for libGDX's BitmapFontCache: only measures text with its font (a(text, x, y, start, end) = setText).
package com.badlogic.gdx.graphics.g2d;

public class BitmapFontCache {
    private final BitmapFont font;

    BitmapFontCache(BitmapFont font) {
        this.font = font;
    }

    public BitmapFont.TextBounds a(CharSequence text, float x, float y, int start, int end) {
        return font.bounds(text, start, end);
    }
}
