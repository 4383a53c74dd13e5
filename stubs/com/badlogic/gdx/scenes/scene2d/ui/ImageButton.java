// Stand-in for libGDX's ImageButton: an Actor of the up drawable's size that shows the down drawable while pressed.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Group {
    private final Drawable up, down;
    private boolean pressed;

    public ImageButton(Drawable up, Drawable down) {
        this.up = up;
        this.down = down;
        c(up.getMinWidth(), up.getMinHeight());
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The press holds until touchUp even if the pointer slides off, whereas libGDX's
                // ImageButton shows its down image only while the pointer is also over it.
                pressed = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                pressed = false;
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Drawable drawable = pressed && down != null ? down : up;
        Color color = getColor();
        batch.setColor(color.u, color.v, color.w, color.x * parentAlpha);
        drawable.draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), C());
        super.draw(batch, parentAlpha);
    }
}
