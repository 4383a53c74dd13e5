/*
 * Builds a revive price button from an index. The index picks a count from {2, 4, 8} and an icon
 * from GameAssets.reviveButtons, and the actor takes the icon's size. A label showing the count
 * followed by 元 is placed beside the icon. Positioning and drawing are forwarded to the icon and
 * the label, and the enabled flag both tints the icon and is what canRevive reports.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.engine.WidgetFactory;

public final class PriceTag extends Actor {
    private int[] multipliers;
    public int count;
    private Image icon;
    private Label label;
    private boolean enabled = true;

    public PriceTag(int baseIndex) {
        multipliers = new int[] {2, 4, 8};

        // Index 0 gives 2, index 1 gives 4, and every other index gives 8.
        switch (baseIndex) {
            case 0:
            case 1:
                count = multipliers[baseIndex];
                break;
            default:
                count = multipliers[2];
                break;
        }

        System.out.println("count" + baseIndex);
        // Indexes above 2 reuse icon 0 while still showing a count of 8.
        if (baseIndex <= 2) {
            icon = new Image(GameAssets.getInstance().reviveButtons[baseIndex]);
        } else {
            icon = new Image(GameAssets.getInstance().reviveButtons[0]);
        }

        a(0.0F, 0.0F, icon.r(), icon.s());
        label = WidgetFactory.createLabel(GameAssets.getInstance().assetManager.a("temp/finish/daojishi.fnt", BitmapFont.class), String.valueOf(count) + "元");
    }

    @Override
    public final void a(float x, float y, int alignment) {
        super.a(x, y, alignment);
        icon.a(x, y, alignment);
        // The label sits at a fixed offset of 103 and 25 from the icon's n() and p() values, so it
        // follows the icon wherever the tag is placed.
        label.a(103.0F + icon.n(), 25.0F + icon.p());
    }

    /**
     * A disabled tag (no more revives to buy) is greyed and refuses taps.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            icon.b(1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            icon.b(0.5F, 0.5F, 0.5F, 1.0F);
        }
    }

    public final boolean canRevive() {
        return enabled;
    }

    @Override
    public final void a(Batch batch, float alpha) {
        super.a(batch, alpha);
        icon.a(batch, alpha);
        label.a(batch, alpha);
    }
}
