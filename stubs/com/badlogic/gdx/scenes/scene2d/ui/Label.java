// Stand-in for libGDX's Label: text in a font, sized to the text (font width per character, 16 units a line).
// a(CharSequence) = setText, J() = getText, b(int) = setAlignment.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    private final StringBuilder text = new StringBuilder();
    private final LabelStyle style;
    private int alignment;

    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        a(text);
        if (this.text.length() > 0) c(prefWidth(), prefHeight());
    }

    public void a(CharSequence newText) {
        text.setLength(0);
        text.append(newText);
    }

    public StringBuilder J() {
        return text;
    }

    /**
     * The alignment is only stored here and draw never reads it, whereas libGDX's Label lays its
     * text out by it.
     */
    public void b(int alignment) {
        this.alignment = alignment;
    }

    float prefWidth() {
        float width = 0;
        for (String line : text.toString().split("\n", -1))
            width = Math.max(width, style.font.draw(null, line, 0, 0).a);
        return width;
    }

    float prefHeight() {
        return 16 * text.toString().split("\n", -1).length;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // When fontColor is set, the actor's colour gives only alpha here; libGDX multiplies both
        // colours.
        Color color = style.fontColor != null ? style.fontColor : getColor();
        style.font.a(color.u, color.v, color.w, color.x * getColor().x * parentAlpha);
        style.font.draw(batch, text, getX(), getY() + getHeight());
    }
}
