/*
 * Handles a gesture on the reward dialog's confirm button. A touch counts only when x and y lie
 * strictly between zero and the two values read from event.f(). When it counts, the listener plays
 * the button sound, calls e() on the button and queues an action sequence on the window that ends
 * in a StageCompleteAction.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;

final class ConfirmButtonListener extends ActorGestureListener {
	final RewardScreen outer;
	private final ImageButton button;
	private final Window window;
	private final Stage stage;

	ConfirmButtonListener(RewardScreen rewardScreen, ImageButton button, Window window, Stage stage) {
		this.outer = rewardScreen;
		this.button = button;
		this.window = window;
		this.stage = stage;
	}

	@Override
	public void b(InputEvent event, float x, float y, int pointer, int button) {
		if((x>0&&x<event.f().r())&&(y>0&&y<event.f().s())) {
			GameAssets.getInstance().playSound(GameAssets.bottonSoundId);
			this.button.e();
			// SequenceAction runs its actions one after another, so StageCompleteAction starts
			// only after the exit animation has finished.
			window.a(new SequenceAction(WindowTransitions.exitAnimation(window),
					new StageCompleteAction(this, this.stage, this.window)));
		}
	}
}
