/*
 * Confirms one reward window and chains to the next. A release inside the actor plays the button
 * sound and calls button.e(). It then queues an exit animation followed by AdvanceStepAction,
 * which receives this listener along with the same steps array, window, stage and image. There is
 * no a override.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;

final class RewardConfirmListener extends ActorGestureListener {

    /**
     * Non-private so AdvanceStepAction can reach the screen's selectedIndex and showRewards
     * through this listener.
     */
    final WindowScreen screen;

    private final ImageButton button;

    private final Window window;

    /**
     * Passed unchanged to AdvanceStepAction, where its length limits the step counter.
     */
    private final int[][] steps;

    private final Stage stage;

    private final Image image;

    /**
     * 构造函数
     */
    RewardConfirmListener(final WindowScreen screen, final ImageButton button,
                        final Window window, final int[][] steps, final Stage stage,
                        final Image image) {
        this.screen = screen;
        this.button = button;
        this.window = window;
        this.steps = steps;
        this.stage = stage;
        this.image = image;
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void b(InputEvent event, float x, float y, int pointer,
            int button) {
        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {
            GameAssets.getInstance().playSound(
                    GameAssets.bottonSoundId);
            // The int parameter button hides the ImageButton field, so this. is needed to reach
            // the field.
            this.button.e();
            // AdvanceStepAction receives this listener, not the screen, and reads the screen
            // through it once the exit animation has run.
            window.a(new SequenceAction(
                    WindowTransitions.exitAnimation(window),
                    new AdvanceStepAction(this, steps, window, stage,
                            image)));
        }
    }

}
