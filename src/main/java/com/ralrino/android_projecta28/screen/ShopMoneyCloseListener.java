/*
 * Handles the money shop's back button. a and b bracket screen.backButton.f. A release inside the
 * button schedules an exit animation on the window followed by ShopMoneyCloseAction, which does
 * the actual closing. The window, popup and stage given here pass to that action unchanged.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class ShopMoneyCloseListener extends ActorGestureListener {

    /**
     * Non-private so ShopMoneyCloseAction can reach the screen's animation through this listener.
     */
    final WindowScreen screen;

    private final Window window;

    private final Window popup;

    private final Stage stage;

    /**
     * 构造函数实例
     */
    ShopMoneyCloseListener(WindowScreen screen, Window window, Window popup, Stage stage) {
        this.screen = screen;
        this.window = window;
        this.popup = popup;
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
    public void b(final InputEvent event, final float x, final float y,
                                final int pointer, final int button) {
        // Reset before the hit test, so the button value returns to 1 even for a release outside.
        screen.backButton.f(1.0f, 1.0f);
        if (x > 0 && x < event.f().r()
                && y > 0 && y < event.f().s()) {
            // Unlike GoldGunCloseListener, randomizeAnimations (here with 5 and 5) runs only for
            // an inside release. It runs before exitAnimation is built.
            WindowTransitions.randomizeAnimations(5, 5);
            // popup and stage are not used here; the action uses them only after the exit
            // animation has finished.
            window
                    .a(
                            new SequenceAction(
                                    WindowTransitions.exitAnimation(window),
                                    new ShopMoneyCloseAction(this,
                                            window, popup, stage)
                            )
                    );

        }
    }

}
