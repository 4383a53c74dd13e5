package com.ralrino.android_projecta28.hud;

import static org.junit.Assert.assertEquals;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.screen.ScreenStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A running battle is won once every wave has come and as many enemies have left the field as the level holds. */
@RunWith(RobolectricTestRunner.class)
public class WinRulesTest {

	@Test
	public void theBattleIsWonWhenItsWavesAreCleared() {
		GamePlayer player = LoseRulesTest.enterBattle();
		for (int i = 0; i < Level.getTotalCount(); i++) {
			Level.enemyLeft(); // an enemy leaves the field
		}
		// stage 1-1: 3 waves of 6 enemies at frames 90, 315 and 540 (of the battle, begun 3 s ago)
		player.play(4);
		assertEquals(ScreenStandard.STATE.GAME, ScreenStandard.getState());
		for (int t = 0; t < 40 && ScreenStandard.getState() == ScreenStandard.STATE.GAME; t++) {
			player.play(0.1);
		}
		assertEquals(ScreenStandard.STATE.CONTINUE, ScreenStandard.getState());
	}
}
