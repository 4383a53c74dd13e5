/*
 * Final step of leaving a won level, run after the exit animation that ExitTransitionListener
 * queues. It logs the stage win, applies the dialog's bonusCoins and bonusStars, advances the
 * level, stops the music, saves the settings and switches to the shop screen.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.LevelManager;

final class ExitAction extends RunnableAction {
    final ExitTransitionListener owner;

    ExitAction(ExitTransitionListener owner1) {
        this.owner = owner1;
    }

    @Override
    public final void e() {
        Analytics.clearTutorialFlag();
        // World and level indices are passed plus one, so world 0, level 2 is logged as 1, 3.
        Analytics.logStageWins(LevelManager.getWorld() + 1, LevelManager.getLevel() + 1);
        this.owner.owner.mainWindow.g();
        this.owner.owner.stage.l().d(this.owner.owner.mainWindow);
        GameProgress.addCoins(this.owner.owner.bonusCoins, false);
        GameProgress.addStars(this.owner.owner.bonusStars, false);
        LevelManager.advanceLevel();
        GameAssets.getInstance().stopMusic();
        GameSettings.save();
        RalriNoMain.instance.setScreen(ScreenType.SHOP);
    }
}
