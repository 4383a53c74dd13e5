package com.ralrino.android_projecta28.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the player's purse and progress: weapons bought and upgraded with coins or diamonds (refused when
 * short), and saved progress read back after a restart.
 */
public class ProgressRulesTest {

	@BeforeClass
	public static void gdx() throws Exception {
		BattleRulesTest.gdx();
	}

	private static void setPurse(int coins, int stars) {
		GameProgress.addCoins(coins - GameProgress.getCoinCount(), false);
		GameProgress.addStars(stars - GameProgress.getStarCount(), false);
	}

	@Test
	public void aWeaponIsBoughtWithCoinsOrDiamondsAndRefusedWhenShort() {
		setPurse(1999, 199);
		assertFalse(WeaponData.claimReward(1)); // MK5: 2000 coins
		assertFalse(WeaponData.claimReward(2)); // AK103: 200 diamonds
		assertEquals(1999, GameProgress.getCoinCount());
		assertEquals(199, GameProgress.getStarCount());

		setPurse(2500, 200);
		assertTrue(WeaponData.claimReward(1));
		assertTrue(WeaponData.claimReward(2));
		assertEquals(500, GameProgress.getCoinCount());
		assertEquals(0, GameProgress.getStarCount());
	}

	@Test
	public void aWeaponUpgradesAtEachLevelsPriceAndItsLastLevelOnlyByPay() {
		setPurse(1000, 20);
		assertTrue(WeaponData.claimRewardAt(0, 0)); // level 1: 1000 coins
		assertFalse(WeaponData.claimRewardAt(0, 1)); // level 2: 8000 coins
		assertTrue(WeaponData.claimRewardAt(0, 3)); // level 4: 20 diamonds
		assertEquals(0, GameProgress.getCoinCount());
		assertEquals(0, GameProgress.getStarCount());

		setPurse(1000000, 1000);
		assertFalse(WeaponData.claimRewardAt(0, 5)); // the top level is the pay point's
		assertEquals(1000000, GameProgress.getCoinCount());
	}

	@Test
	public void savedProgressIsReadBackAfterARestart() {
		setPurse(1234, 56);
		GameProgress.setUpgradeLevel(2, 3, 7);
		WeaponData.setUnlocked(4, true, false);
		WeaponData.setOwned(6, true, false);
		WeaponData.setProgress(4, 3, false);
		WeaponData.equippedSlots[1] = 4;
		GameSettings.setGiftStage(2);
		GameSettings.saveProgress(2, 3);
		GameSettings.setSoundOn(false); // saves

		// what a restart starts from
		setPurse(0, 0);
		GameProgress.setUpgradeLevel(2, 3, 0);
		WeaponData.setUnlocked(4, false, false);
		WeaponData.setOwned(6, false, false);
		WeaponData.setProgress(4, 0, false);
		WeaponData.equippedSlots[1] = -1;
		GameSettings.setGiftStage(0);

		GameSettings.load();
		assertEquals(1234, GameProgress.getCoinCount());
		assertEquals(56, GameProgress.getStarCount());
		assertEquals(7, GameProgress.getLevel(2, 3));
		assertTrue(WeaponData.isUnlocked(4));
		assertTrue(WeaponData.isOwned(6));
		assertEquals(3, WeaponData.getProgress(4));
		assertEquals(4, WeaponData.equippedSlots[1]);
		assertEquals(2, GameSettings.getGiftStage());
		assertEquals(2, GameSettings.getSavedChapter());
		assertEquals(3, GameSettings.getSavedLevel());
		assertFalse(GameSettings.isSoundOn());
		assertFalse(GameSettings.isGuideMode());
	}
}
