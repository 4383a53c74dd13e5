/*
 * Closes the gold gun window from its back button, either at once or after an exit animation. a
 * and b bracket backButton.f. A release inside the button calls backButton.e() and clears
 * GuideScreen.returnShown. It then either queues WindowTransitions.exitAnimation followed by
 * GoldGunCloseAction, or runs the same closing steps directly.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class GoldGunCloseListener extends ActorGestureListener {

    /**
     * Non-private so GoldGunCloseAction can reach the screen through this listener.
     */
    final WindowScreen screen;

    /**
     * Fixed at construction. true defers the closing steps to GoldGunCloseAction; false runs them
     * inside b.
     */
    private final boolean animate;

    private final Stage stage;

    /**
     * 构造函数
     */
    GoldGunCloseListener(WindowScreen screen, final boolean animate, Stage stage) {

        this.screen = screen;
        this.animate = animate;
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
        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {
            screen.backButton.f(0.9f, 0.9f);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void b(InputEvent event, float x, float y, int pointer,
            int button) {
        screen.backButton.f(1.0f, 1.0f);
        // Runs before the hit test, so even a release outside the button calls randomizeAnimations
        // with 5 and 3.
        WindowTransitions.randomizeAnimations(5, 3);

        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {

            screen.backButton.e();
            GuideScreen.returnShown = false;

            // On the animated path the closing steps wait until the sequence reaches
            // GoldGunCloseAction. GuideScreen.returnShown is already false by then.
            if ((animate)) {

                screen.contentWindow.a(new SequenceAction(
                        WindowTransitions
                                .exitAnimation(screen.contentWindow),
                        new GoldGunCloseAction(this, stage)));
            } else {
                // Copies GoldGunCloseAction step for step; a change to one needs the same change
                // in the other.
                if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD &&
                        ScreenStandard.getState() != ScreenStandard.STATE.MAIN) {
                    ScreenStandard.getInstance().setState(
                            ScreenStandard.STATE.GAME);
                    RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.SELECT_STAGE);
                }
                screen.contentWindow.g();
                screen.mainWindow.g();
                stage.l()
                        .d(screen.mainWindow);
            }
        }
    }

}
