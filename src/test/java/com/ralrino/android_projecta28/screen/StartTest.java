package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity shows the logo, loads the game, offers the daily reward (first start), then the cover. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsThroughLogoLoadingAndDailyRewardToTheCover() {
        GamePlayer player = new GamePlayer();
        // This is checked before any frame is played, so the logo must be the first screen.
        assertTrue(RalriNoMain.instance.getScreen() instanceof LogoScreen);
        assertTrue(player.playUntil(RalriNoMain.ScreenType.CREATE_GAME_RES, 8));
        // A first start with no save file, so the reward is offered.
        CoverTaps.toDailyReward(player);
        CoverTaps.claimDailyReward(player);
        assertEquals(RalriNoMain.ScreenType.COVER, RalriNoMain.screenType);
    }
}
