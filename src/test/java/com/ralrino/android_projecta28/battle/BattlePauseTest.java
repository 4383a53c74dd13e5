package com.ralrino.android_projecta28.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The battle's pause menu: Back opens it and continue closes it; the pause button opens it and quit leaves for the shop. */
@RunWith(RobolectricTestRunner.class)
public class BattlePauseTest {
    @Test
    public void thePauseMenuGoesOnOrQuits() throws Exception {
        GamePlayer player = BattleTest.toBattle();
        // While the pause menu is open the state is MAIN. Continue (490,321), pause (757,51) and
        // quit (310,321) are 800x480 points from the top.
        player.back().play(2);
        assertEquals(STATE.MAIN, ScreenStandard.getState());
        player.tap(490, 321).play(1); // continue
        assertEquals(STATE.GAME, ScreenStandard.getState());
        player.tap(757, 51).play(2); // the pause button
        assertEquals(STATE.MAIN, ScreenStandard.getState());
        player.tap(310, 321); // quit
        assertTrue(player.playUntil(ScreenType.SHOP, 10));
    }
}
