/*
 * When run, credits the bonusCoins and bonusStars of owner.owner to GameProgress, then advances
 * and saves progress and restores the world and level that were current. After that it acts on
 * that object's mainWindow and stage, stops the music and opens the SHOP screen.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.LevelManager;

final class RetryAction extends RunnableAction {

    final RetryListener owner;

    RetryAction(RetryListener retryListener) {
        owner = retryListener;
    }

    @Override
    public final void e() {
        // The world and level are captured before advanceLevel changes them, so setLevel can put
        // them back after the save.
        int i = LevelManager.getWorld();
        int j = LevelManager.getLevel();
        GameProgress.addCoins(owner.owner.bonusCoins, false);
        GameProgress.addStars(owner.owner.bonusStars, false);
        // advance and store progress, then restore the current world and level
        LevelManager.advanceLevel();
        GameSettings.save();
        LevelManager.setLevel(i, j);
        owner.owner.mainWindow.g();
        owner.owner.stage.l().d(owner.owner.mainWindow);
        GameAssets.getInstance().stopMusic();
        RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.SHOP);
    }
}
