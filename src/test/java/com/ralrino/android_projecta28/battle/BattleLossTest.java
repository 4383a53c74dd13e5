package com.ralrino.android_projecta28.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.pay.PayScreens;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1-1 lost: the fortress falls, the revive offer goes unpaid, then paid, and at the next fall back to the map. */
@RunWith(RobolectricTestRunner.class)
public class BattleLossTest {
    @Test
    public void theEnemiesBreakTheFortress() throws Exception {
        GamePlayer player = BattleTest.toBattle();
        // Up to 90 s of battle in 1 s steps, stopping at the first state other than GAME.
        for (int i = 0; i < 90 && ScreenStandard.getState() == STATE.GAME; i++) {
            player.play(1);
        }
        assertEquals(STATE.LOSE, ScreenStandard.getState());
        assertEquals(0, GameProgress.getHealth());
        // Waits 4 s after the loss before the tap at (540, 385).
        player.play(4);
        player.tap(540, 385).play(2); // revive: its pay message goes out, unpaid
        assertEquals(15, PayScreens.lastOrder()[0]); // 复活2元's own pay point
        assertEquals(STATE.LOSE, ScreenStandard.getState());
        assertEquals(0, GameProgress.getHealth());

        Purchase.setPaid(true);
        // setPaid is reset in finally, so a failing tap never leaves later tests paid.
        try {
            player.tap(540, 385).play(2); // paid: the fortress is whole again and the battle goes on
        } finally {
            Purchase.setPaid(false);
        }
        assertEquals(0, PayScreens.lastOrder()[1]); // paid
        assertEquals(STATE.GAME, ScreenStandard.getState());
        assertTrue(GameProgress.getHealth() > 0);
        // After the revive, the battle runs up to 60 s more and must be lost again.
        for (int i = 0; i < 60 && ScreenStandard.getState() == STATE.GAME; i++) {
            player.play(1);
        }
        assertEquals(STATE.LOSE, ScreenStandard.getState());
        player.play(4);
        player.tap(400, 385); // select level
        assertTrue(player.playUntil(ScreenType.SELECT_STAGE, 10));
    }
}
