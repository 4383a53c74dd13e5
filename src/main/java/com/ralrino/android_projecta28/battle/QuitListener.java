/*
 * Handles the pause menu's quit button. Both branches first run the mainWindow and stage calls
 * that CloseListener uses and set ScreenStandard back to GAME, then change screens. Guide mode
 * goes to the cover screen; anything else resets RewardDialog.dialogMode to 0 and goes to the
 * shop.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

final class QuitListener extends ActorGestureListener {
    final RewardDialog owner;

    QuitListener(RewardDialog owner1) {
        super();
        this.owner = owner1;
    }

    @Override
    public final void b(InputEvent event, float x, float y, int pointer, int button) {
        // Strict bounds: a press exactly on 0 on either axis does nothing.
        if (x > 0.0F
                && x < event.f().r()
                && y > 0.0F
                && y < event.f().s()) {

                // Guide mode leaves dialogMode unchanged; only the shop path resets it.
                if(GameSettings.isGuideMode()){

                    this.owner.mainWindow.g();
                    this.owner.stage.l().d(this.owner.mainWindow);
                    ScreenStandard.getInstance().setState(STATE.GAME);
                    RalriNoMain.instance.setScreen(ScreenType.COVER);

                }else {
                    RewardDialog.dialogMode = 0;
                    this.owner.mainWindow.g();
                    this.owner.stage.l().d(this.owner.mainWindow);
                    ScreenStandard.getInstance().setState(STATE.GAME);
                    RalriNoMain.instance.setScreen(ScreenType.SHOP);
                }

        }
    }
}
