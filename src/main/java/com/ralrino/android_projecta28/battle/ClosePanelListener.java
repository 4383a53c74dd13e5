/*
 * Gesture listener that closes the dialog window held in DialogManager's static fields. When a
 * dialog was marked pending, it also returns the standard screen to its GAME state. Unlike the
 * skill shop listeners, it does not check GameSettings.isInputLocked().
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.ScreenStandard;

final class ClosePanelListener extends ActorGestureListener {
    private final Stage stage;

    ClosePanelListener(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void b(InputEvent event, float x, float y, int count, int button) {
        // Both coordinates must lie strictly between 0 and the values from event.f().r() and
        // event.f().s(), so a point exactly on an edge is ignored.
        if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            DialogManager.dialogShown = false;
            DialogManager.dialogWindow.g();
            stage.l().d(DialogManager.dialogWindow);
            // dialogPending is cleared even when ScreenStandard.getInstance() returns null; in
            // that case the state change is skipped, not retried.
            if (DialogManager.dialogPending) {
                if (ScreenStandard.getInstance() != null) {
                    ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
                }
                DialogManager.dialogPending = false;
            }
        }
    }
}
