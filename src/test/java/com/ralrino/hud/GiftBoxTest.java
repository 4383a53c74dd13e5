package com.ralrino.hud;

import static com.ralrino.hud.StageSelectTest.toMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.screen.GuideScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The map's four gift boxes send their pay messages; unpaid, nothing is given and the game goes on. */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxTest {
    /**
     * This rises by one while an offer is open and falls back when it closes, as buyUnpaid checks.
     */
    static int windows() {
        return GuideScreen.getInstance().getStage().c().b;
    }

    /** Taps the box, then its offer, then the offer's close button: the pay message is sent and fails. */
    static void buyUnpaid(GamePlayer player, float boxX, float boxY, String message, float closeX, float closeY) {
        int shown = windows();
        player.tap(boxX, boxY).play(1);
        assertEquals(shown + 1, windows());
        // A tap in the middle of the screen takes the offer.
        player.tap(400, 240).play(1);
        // Unpaid, the purchase logs a line under the Pay tag that starts with the message followed
        // by " failed".
        assertTrue(message, ShadowLog.getLogsForTag("Pay").stream().anyMatch(log -> log.msg.startsWith(message + " failed")));
        player.tap(closeX, closeY).play(1);
        assertEquals(shown, windows());
    }

    @Test
    public void giftBoxesSendTheirPayMessages() throws Exception {
        GamePlayer player = toMap(1, 1);
        int coins = GameProgress.getCoinCount(), diamonds = GameProgress.getStarCount();
        buyUnpaid(player, 660, 55, "终极防御大礼包", 117, 40);
        buyUnpaid(player, 760, 97, "特惠礼包", 203, 98);
        buyUnpaid(player, 760, 45, "购买黄金枪", 82, 81);
        buyUnpaid(player, 560, 55, "礼包1角", 127, 77);
        // Neither coins nor diamonds change when nothing is paid.
        assertEquals(coins, GameProgress.getCoinCount());
        assertEquals(diamonds, GameProgress.getStarCount());
        // Both taps are on the same spot: the first opens the levels, the second plays on to the
        // shop.
        player.tap(652, 442).tap(652, 442);                    // the game goes on: levels, then the shop
        assertTrue(player.playUntil(ScreenType.SHOP, 3));
    }
}
