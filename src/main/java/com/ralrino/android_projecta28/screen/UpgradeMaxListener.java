/*
 * Tints an image while pressed. A release inside it stores this stage, window and popup in
 * RalriNoMain's static fields, then calls showMessage with a fixed text. a uses image.b with 0.7
 * only for points inside; b restores 1 unconditionally before its test.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class UpgradeMaxListener extends ActorGestureListener {

    final WindowScreen screen;

    private final Stage stage;

    private final Image image;

    private final Window window;

    private final Window popup;

    /**
     * 构造函数
     */
    UpgradeMaxListener(WindowScreen screen, Image image, Stage stage, Window window,
                      Window popup) {
        this.screen = screen;
        this.image = image;
        this.stage = stage;
        this.window = window;
        this.popup = popup;
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#a
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void a(InputEvent event, float x, float y, int pointer,
                                int button) {

        if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            image.b(0.7f, 0.7f, 0.7f, 1);
        }

    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void b(InputEvent event, float x, float y, int pointer,
                                int button) {

        // Runs before the bounds check, so the tint is cleared even when the release misses the
        // image.
        image.b(1, 1, 1, 1);

        if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            // The statics are set before showMessage, window going to dialogWindow and popup to
            // sideWindow, so anything reading them then sees this pair.
            RalriNoMain.stage = stage;
            RalriNoMain.dialogWindow = window;
            RalriNoMain.sideWindow = popup;
            RalriNoMain.instance.showMessage("一键升满");
        }
    }

}
