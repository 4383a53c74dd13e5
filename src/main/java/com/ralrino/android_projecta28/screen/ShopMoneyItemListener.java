/*
 * Shows press feedback on a recharge image and sends a fixed message on release. a tints with 0.7
 * only for points strictly inside the actor. b restores full color, then repeats the test before
 * storing the stage in RalriNoMain and calling showMessage.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class ShopMoneyItemListener extends ActorGestureListener {

    final WindowScreen screen;

    private final Image image;

    private final Stage stage;

    /**
     * 构造函数
     */
    ShopMoneyItemListener(WindowScreen screen, Image image, Stage stage) {
        this.screen = screen;
        this.image = image;
        this.stage = stage;
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#a
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void a(final InputEvent event, final float x, final float y,
                                final int pointer, final int button) {
        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {
            // No tint for a press on or beyond any edge.
            image.b(0.7f, 0.7f, 0.7f, 1.0f);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void b(final InputEvent event, final float x, final float y,
                                final int pointer, final int button) {
        // Restored whatever the release point, so a drag off the image still clears the tint.
        image.b(1, 1, 1, 1.0f);
        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {
            // Only RalriNoMain.stage changes; the static window fields keep their previous values
            // when showMessage runs.
            RalriNoMain.stage = stage;
            RalriNoMain.instance.showMessage("充值5元");
        }

    }

}
