/*
 * Moves a shared step counter forward once a reward window's exit sequence ends.
 * RewardConfirmListener places this action second in a SequenceAction. e() reads and writes
 * selectedIndex on that listener's WindowScreen, so the count carries over from one reward window
 * to the next.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

final class AdvanceStepAction extends RunnableAction {

    /**
     * Gives access to the WindowScreen that owns selectedIndex and showRewards.
     */
    final RewardConfirmListener listener;

    private final int[][] steps;

    private final Window window;

    private final Stage stage;

    private final Image image;

    AdvanceStepAction(RewardConfirmListener listener, final int[][] steps,
                      final Window window, final Stage stage, final Image image) {
        this.listener = listener;
        this.steps = steps;
        this.window = window;
        this.stage = stage;
        this.image = image;
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.actions.RunnableAction#e()
     */
    @Override
    public void e() {

        // With steps.length 3, index 0 becomes 1 and index 1 becomes 2, each calling showRewards
        // again. At index 2, 3 < 3 fails and the counter returns to 0. An empty array never passes
        // this test and goes straight to the reset.
        if (listener.screen.selectedIndex + 1 < steps.length) {
            listener.screen.selectedIndex++;
            window.g();
            stage.l().d(image);
            stage.l().d(window);
            listener.screen.showRewards(stage, steps);
        } else {
            window.g();
            stage.l().d(image);
            stage.l().d(window);
            // Putting the counter back to 0 makes the next run of this sequence count from the
            // first entry again.
            listener.screen.selectedIndex = 0;
        }

    }

}
