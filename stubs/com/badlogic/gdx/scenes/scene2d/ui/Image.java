// Stand-in for libGDX's Image: an Actor of its drawable's size that draws the drawable. I() = getDrawable,
// a(Drawable) = setDrawable, y() = pack (size back to the drawable's), A() = a layout call, nothing to do here.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    private Drawable drawable;

    public Image() {
    }

    public Image(Texture texture) {
        this(new TextureRegion(texture));
    }

    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
    }

    public Image(Drawable drawable) {
        this.drawable = drawable;
        y();
    }

    public Drawable I() {
        return drawable;
    }

    public void a(Drawable drawable) {
        this.drawable = drawable;
    }

    public void y() {
        if (drawable != null) c(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public void A() {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (drawable == null) return;
        Color color = getColor();
        batch.setColor(color.u, color.v, color.w, color.x * parentAlpha);
        drawable.draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), C());
    }
}
