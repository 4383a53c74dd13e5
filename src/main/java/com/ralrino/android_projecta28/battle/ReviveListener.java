/*
 * Handles the revive PriceTag on the defeat dialog. A press inside the bounds counts only while
 * reviveButton.canRevive() is true. It then points RalriNoMain's stage, dialogWindow and
 * sideWindow at this dialog and asks for a message that includes the tag's count.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.PriceTag;
import com.ralrino.android_projecta28.RalriNoMain;

final class ReviveListener extends ActorGestureListener {
    private final PriceTag reviveButton;
    final RewardDialog owner;

    ReviveListener(RewardDialog owner1, PriceTag reviveButton) {
        super();
        this.owner = owner1;
        this.reviveButton = reviveButton;
    }

    @Override
    public final void b(InputEvent event, float x, float y, int pointer, int button) {
        if (x > 0.0F
                && x < event.f().r()
                && y > 0.0F
                && y < event.f().s() && this.reviveButton.canRevive()) {
            RalriNoMain.stage = this.owner.stage;
            RalriNoMain.dialogWindow = this.owner.mainWindow;
            // Unlike the pause-menu handlers, sideWindow gets contentWindow rather than
            // mainWindow.
            RalriNoMain.sideWindow = this.owner.contentWindow;
            RalriNoMain.instance.showMessage("复活" + reviveButton.count + "元");
        }
    }
}
