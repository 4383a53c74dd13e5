package com.ralrino.android_projecta28.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.screen.ScreenStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fortress HP in a running battle: pay-life fills it for 2 diamonds, and the battle is lost when it reaches 0. */
@RunWith(RobolectricTestRunner.class)
public class LoseRulesTest {

	/** Starts the game and its first stage, past the tutorial. */
	static GamePlayer enterBattle() {
		GamePlayer player = new GamePlayer();
		for (int t = 0; t < 40 && (RalriNoMain.instance.g() == null || RalriNoMain.instance.g() != RalriNoMain.instance.dayScreen); t++) {
			player.play(0.5); // logo, loading, then the daily reward of a first start
		}
		GameSettings.finishTutorialBattle();
		GameSettings.markGuideDone();
		GameSettings.markUpgradeGuideDone();
		LevelManager.setLevel(0, 0);
		RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.LOADING);
		assertTrue(player.playUntil(RalriNoMain.ScreenType.STANDARD, 20));
		player.play(3); // the fade into the battle
		assertEquals(ScreenStandard.STATE.GAME, ScreenStandard.getState());
		return player;
	}

	@Test
	public void payLifeFillsTheHpAndZeroHpLosesTheBattle() {
		GamePlayer player = enterBattle();
		GameProgress.takeDamage(GameProgress.getMaxHealth() - 1);
		assertEquals(1, GameProgress.getHealth());
		assertEquals(ScreenStandard.STATE.GAME, ScreenStandard.getState());

		GameProgress.addStars(2 - GameProgress.getStarCount(), false);
		player.tap(GameHud.getInstance().images[GameHud.payLifeIndex]);
		assertEquals(ScreenStandard.STATE.PAY_LIFE, ScreenStandard.getState());
		// the confirm button of the pay-life window, at (290, 190) of the stage
		player.tap(290 + GameAssets.getInstance().resultConfirmYesButton.getRegionWidth() / 2f,
				480 - 190 - GameAssets.getInstance().resultConfirmYesButton.getRegionHeight() / 2f);
		assertEquals(GameProgress.getMaxHealth(), GameProgress.getHealth());
		assertEquals(0, GameProgress.getStarCount());
		assertEquals(ScreenStandard.STATE.GAME, ScreenStandard.getState());

		GameProgress.takeDamage(GameProgress.getMaxHealth());
		assertEquals(0, GameProgress.getHealth());
		assertEquals(ScreenStandard.STATE.LOSE, ScreenStandard.getState());
	}
}
