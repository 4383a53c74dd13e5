// Stand-in for libGDX's Drawable: something of a minimum size that draws itself into a rectangle.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Drawable {
    float getMinWidth();

    float getMinHeight();

    void draw(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX,
              float scaleY, float rotation);
}
