/*
 * Runs after the reward dialog's exit animation. When stageDone is false, it grants the selected
 * row once, advances currentStage, saves the reward stage, day and settings, and switches to the
 * cover screen. When stageDone is true, it grants the row and moves selectedIndex on. It then
 * opens the next row's dialog while rows remain, or finishes the same way as the single path after
 * the last row.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.data.GameSettings;

final class StageCompleteAction extends RunnableAction {
	final ConfirmButtonListener outer;

	private final Stage stage;
	private final Window window;

	StageCompleteAction(ConfirmButtonListener confirmButtonListener, Stage stage, Window window) {
		this.outer = confirmButtonListener;
		this.stage = stage;
		this.window = window;
	}

	@Override
	public final void e() {
		// currentStage wraps from 5 back to 1, so the five-day cycle repeats.
		if(RewardScreen.stageDone == false) {
			GemDrops.grantBoxReward(RewardScreen.rewardTable[outer.outer.selectedIndex][0], RewardScreen.rewardTable[outer.outer.selectedIndex][1]);
			if (RewardScreen.getCurrentStage() == 5)
				RewardScreen.setCurrentStage(1);
			else
				RewardScreen.setCurrentStage(RewardScreen.getCurrentStage()+1);
			GameSettings.saveRewardStage();
			GameSettings.saveRewardDay();
			GameSettings.save();
			RalriNoMain.instance.setScreen(ScreenType.COVER);
		}else{
			GemDrops.grantBoxReward(RewardScreen.rewardTable[outer.outer.selectedIndex][0], RewardScreen.rewardTable[outer.outer.selectedIndex][1]);
			outer.outer.selectedIndex++;
			// After granting row 3 the index becomes 4 and 5 <= 5 holds; after row 4 it becomes 5
			// and 6 <= 5 fails.
			if(outer.outer.selectedIndex+1<=RewardScreen.rewardTable.length){
				// The finished window goes to stage.l().d() before the next dialog is built on the
				// same stage.
				this.stage.l().d(window);
				outer.outer.showRewardDialog(stage);
			}else{
				if(RewardScreen.getCurrentStage() == 5)
					RewardScreen.setCurrentStage(1);
				else
					RewardScreen.setCurrentStage(RewardScreen.getCurrentStage()+1);
				GameSettings.saveRewardStage();
				GameSettings.saveRewardDay();
				GameSettings.save();
				RalriNoMain.instance.setScreen(ScreenType.COVER);
			}
		}
	}
}
