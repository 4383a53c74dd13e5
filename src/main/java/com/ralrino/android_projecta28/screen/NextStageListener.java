/*
 * Gesture listener for the daily bonus button. When the touch lands strictly inside the range read
 * from evt.f(), it plays the button sound, selects the reward row for the current stage, saves
 * settings and opens the reward dialog on the given stage.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameSettings;

final class NextStageListener extends ActorGestureListener {
	final RewardScreen outer;
	private final Stage stage;
	private final Window window;

	NextStageListener(RewardScreen rewardScreen, Stage stage, Window window) {
		this.outer = rewardScreen;
		this.stage = stage;
		this.window = window;
	}

	@Override
	public final void b(InputEvent evt, float x, float y, int poi, int button) {
		if ((x > 0 && x < evt.f().r())
				&& (y > 0 && y < evt.f().s())) {
			GameAssets.getInstance().playSound(GameAssets.bottonSoundId);
			// Stages run from 1 to 5 and rows from 0 to 4, so stage 3 selects rewardTable[2],
			// which is {1,5000}.
			outer.selectedIndex = RewardScreen.getCurrentStage() - 1;
			GameSettings.save();
			outer.showRewardDialog(this.stage);
		}
	}
}
