/*
 * Spends two stars to restore health from the life window, or opens the money shop when the stars
 * are missing. A release inside the pressed actor passes three gates in order:
 * GameSettings.isInputLocked, GameProgress.hasStars(2), and a check that health is below the
 * maximum. Only passing the last gate charges stars and picks the next standard-screen state.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.LevelManager;

final class ConfirmLifeListener extends ActorGestureListener {

    final WindowScreen screen;

    private final Image image;

    private final Window window;

    private final Stage stage;

    /**
     * 构造函数实例化对象
     */
    ConfirmLifeListener(WindowScreen screen, Image image, Window window, Stage stage) {

        this.screen = screen;
        this.image = image;
        this.window = window;
        this.stage = stage;
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#a
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void a(InputEvent event, float x, float y, int pointer,
            int button) {
        // Set without a hit test; b restores it before anything else.
        image.f(0.9f, 0.9f);
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void b(InputEvent event, float x, float y, int pointer,
            int button) {
        image.f(1, 1);
        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {
            // While input is locked, a release only resets the image; stars, state and windows
            // stay as they are.
            if (!GameSettings.isInputLocked()) {

                if (GameProgress.hasStars(2)) {
                    // With enough stars but health already at the maximum, nothing is charged or
                    // logged, yet the window calls below still run.
                    if (GameProgress.getHealth() < GameProgress
                            .getMaxHealth()) {
                        // World and level are logged one higher than LevelManager returns them:
                        // world 0 and level 4 are sent as 1 and 5.
                        Analytics.logStageRecovery(
                                LevelManager.getWorld() + 1,
                                LevelManager.getLevel() + 1);
                        // Stars are taken before refreshMaxHealth, and the state choice below runs
                        // after both, so it reads health as those calls leave it.
                        GameProgress.addStars(-2, true);
                        GameProgress.refreshMaxHealth();

                        if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
                            if (!Level.isCleared()) {
                                if (GameProgress.getHealth() > 0) {
                                    ScreenStandard.getInstance().setState(
                                            ScreenStandard.STATE.GAME);
                                } else {
                                    ScreenStandard.getInstance().setState(
                                            ScreenStandard.STATE.LOSE);
                                }
                            } else {
                                ScreenStandard.getInstance().setState(
                                        ScreenStandard.STATE.WIN);
                            }
                        }
                    }
                    // Runs for every release that had two stars, whether or not the recovery above
                    // took place.
                    window.g();
                    stage.l().d(window);
                } else {

                    // Without two stars the money shop opens on this stage, and the window.g() and
                    // stage.l().d(window) calls are skipped.
                    screen.showShopMoney(stage);
                }
            }
        }

    }

}
