/*
 * Sends a release over the gold gun offer to RalriNoMain.showMessage with a fixed text. It first
 * stores this window's stage and windows in RalriNoMain's static fields. There is no a override,
 * so a press changes nothing.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class GoldGunPayListener extends ActorGestureListener {

    final WindowScreen screen;

    private final Stage stage;

    GoldGunPayListener(WindowScreen screen, Stage stage) {
        this.screen = screen;
        this.stage = stage;
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void b(InputEvent event, float x, float y, int pointer,
                                int button) {

        // reacts to a tap inside the fixed area or on the background actor
        if ((x > 90 && x < 662 && y > 70 && y < 393) ||
                (x > screen.background.n() &&
                        x < screen.background.n() + screen.background.r() &&
                        y > screen.background.p() &&
                        y < screen.background.p() + screen.background.s())) {

            // A tap passes if it falls in the fixed box, strict at each edge so x = 90 fails. It
            // also passes if it falls between background.n() and n() + r() across and p() and p()
            // + s() down: with n() 100 and r() 50, only 100 < x < 150 passes. The three statics
            // are set before showMessage, so anything reading them then gets this screen's
            // mainWindow and contentWindow.
            RalriNoMain.stage = stage;
            RalriNoMain.dialogWindow = screen.mainWindow;
            RalriNoMain.sideWindow = screen.contentWindow;
            RalriNoMain.instance.showMessage("购买黄金枪");
        }
    }

}
