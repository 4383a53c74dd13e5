/*
 * Gesture listener for the skill shop that stores the given stage and window in RalriNoMain's
 * static fields and logs an analytics event for the currently selected skill. It accepts a press
 * only when input is unlocked and the point falls in a fixed rectangle or on the owner's coin
 * icon.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameSettings;

final class OpenWindowListener extends ActorGestureListener {
    final SkillShopPanel owner;
    private final Stage stage;
    private final Window window;

    OpenWindowListener(SkillShopPanel owner, Stage stage, Window window) {
        this.owner = owner;
        this.stage = stage;
        this.window = window;
    }

    @Override
    public void b(InputEvent event, float x, float y, int count, int button) {
        // The fixed area is x strictly between 175 and 607 and y strictly between 165 and 381, so
        // (200, 200) qualifies and (175, 200) does not. The coin icon area spans coinIcon.n() to
        // n() + r() horizontally and coinIcon.p() to p() + s() vertically.
        if (!GameSettings.isInputLocked() && ((x > 175 && x < 607 && y > 165 && y < 381)
                || (x > owner.coinIcon.n()
                && x < owner.coinIcon.n() + owner.coinIcon.r() && y > owner.coinIcon.p()
                && y < owner.coinIcon.p() + owner.coinIcon.s()))) {
            RalriNoMain.stage = stage;
            RalriNoMain.dialogWindow = window;
            // selectedRow and selectedCol are SkillShopPanel statics, so the logged skill is
            // whatever was last selected, not something derived from this press.
            Analytics.logSkillMax(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
        }
    }
}
