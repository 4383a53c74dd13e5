/*
 * Handles the cancel choice on a life-restore window, with no charge. A release inside the pressed
 * actor picks the standard screen's next state from the level and health data. It then calls
 * window.g() and stage.l().d(window). a and b work as a pair around image.f: a sets the press
 * value and b resets it.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.GameProgress;

final class CancelLifeListener extends ActorGestureListener {

    final WindowScreen screen;

    private final Image image;

    private final Window window;

    private final Stage stage;

    /**
     * 构造函数
     */
    CancelLifeListener(final WindowScreen screen, final Image image, final Window window,
            final Stage stage) {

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
    public void a(final InputEvent event, final float x, final float y,
            final int pointer, final int button) {
        // Set on every press with no hit test; b restores 1, 1 as its first step.
        image.f(0.9f, 0.9f);
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void b(final InputEvent event, final float x, final float y,
            final int pointer, final int button) {
        // The reset comes before the hit test, so a release outside still gets image.f(1, 1). The
        // test is strict: if event.f().r() returns 120, x = 0 and x = 120 both fail and x = 60
        // passes.
        image.f(1, 1);
        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {

            // On other screen types no state is set, but the two window calls below still run.
            if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
                // A cleared level gives WIN whatever the health. Otherwise health above 0 resumes
                // GAME, and 0 or below, e.g. 0, gives LOSE.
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
            window.g();
            stage.l().d(window);
        }

    }

}
