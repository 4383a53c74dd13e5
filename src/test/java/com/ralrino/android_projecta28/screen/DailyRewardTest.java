package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily reward: claimed with its button, the day moves on and is saved; offered once a day. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {
    @Before
    public void newInstall() throws Exception {
        CoverTaps.newProcess();
    }

    @Test
    public void claimPaysTheDayAdvancesItAndARestartGoesStraightToTheCover() throws Exception {
        GamePlayer player = new GamePlayer();
        CoverTaps.toDailyReward(player);
        CoverTaps.claimDailyReward(player);
        // Coins start at 0 after newProcess, so day 1 gives exactly 1000.
        assertEquals(1000, GameProgress.getCoinCount()); // day 1: 1000 coins
        assertEquals(2, RewardScreen.getCurrentStage());
        // The save file holds the next day as text, "2".
        assertEquals("2", CoverTaps.saved().getProperty("rewardStage"));

        CoverTaps.quit(player);
        CoverTaps.newProcess();
        player = new GamePlayer();
        boolean offered = false;
        for (int i = 0; i < 150 && !(RalriNoMain.instance.getScreen() instanceof ScreenCover); i++) {
            // play is called inside the condition, so each step advances 0.1 s before the screen
            // is checked.
            offered |= player.play(0.1) != null && RalriNoMain.instance.getScreen() instanceof RewardScreen;
        }
        assertFalse(offered);
        assertEquals(1000, GameProgress.getCoinCount());
        assertEquals(2, RewardScreen.getCurrentStage());
        assertEquals(CoverTaps.TODAY, RewardScreen.getLastDay());
    }

    @Test
    public void dayFiveGivesFiftyDiamondsAndWrapsToDayOne() throws Exception {
        // rewardDay is yesterday: TODAY 40 gives 39, and TODAY 1 wraps to 365.
        CoverTaps.writeSave("rewardStage=5", "rewardDay=" + (CoverTaps.TODAY == 1 ? 365 : CoverTaps.TODAY - 1), "stars=3");
        GamePlayer player = new GamePlayer();
        CoverTaps.toDailyReward(player);
        CoverTaps.claimDailyReward(player);
        // 3 saved diamonds plus day 5's 50 give 53.
        assertEquals(53, GameProgress.getStarCount());
        // Day 5 pays no coins.
        assertEquals(0, GameProgress.getCoinCount());
        assertEquals(1, RewardScreen.getCurrentStage());
        assertEquals("1", CoverTaps.saved().getProperty("rewardStage"));
    }
}
