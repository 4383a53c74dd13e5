// Stand-in for libGDX's TextureRegionDrawable: a Drawable of a region's size that draws the region.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
    private final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
    }

    @Override
    public float getMinWidth() {
        // Read live here; libGDX stores the size when the region is set.
        return region.getRegionWidth();
    }

    @Override
    public float getMinHeight() {
        return region.getRegionHeight();
    }

    @Override
    public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation) {
        batch.a(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
