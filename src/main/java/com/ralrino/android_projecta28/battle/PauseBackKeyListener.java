/*
 * Lets the device back key close the pause menu. When the key is Input.Keys.BACK, the state is
 * MAIN and GuideScreen.returnShown is false, it repeats the continue button's three steps, ending
 * in the GAME state.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralrino.android_projecta28.screen.GuideScreen;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

final class PauseBackKeyListener extends InputListener {
    final RewardDialog owner;

    PauseBackKeyListener(RewardDialog owner1) {
        owner = owner1;
    }

    @Override
    public final boolean a(InputEvent event, int keycode) {
        if (keycode == Input.Keys.BACK
                && ScreenStandard.getState() == STATE.MAIN
                && !GuideScreen.returnShown) {
            owner.mainWindow.g();
            owner.stage.l().d(owner.mainWindow);
            ScreenStandard.getInstance().setState(STATE.GAME);
        }

        // The superclass result is returned whether or not the menu closed.
        return super.a(event, keycode);
    }
}
