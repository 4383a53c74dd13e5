package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.data.GameProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3, redeem code: a valid code typed on the cover pays its coins and diamonds once. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest extends RedeemPlay {
    @Test
    public void validCodePaysOnce() throws Exception {
        int coins = GameProgress.getCoinCount(), diamonds = GameProgress.getStarCount();
        // No new dialog appears; the reward shows in messageLabel.
        assertNull(redeem("A28GIFT"));
        assertEquals(coins + 5000, GameProgress.getCoinCount());
        assertEquals(diamonds + 20, GameProgress.getStarCount());
        assertTrue(cover().messageLabel.isVisible());
        // One tap per reward page, first coins, then diamonds.
        player.tap(374, 316).tap(374, 316); // reward pages: coins, diamonds, closed
        assertFalse(cover().messageLabel.isVisible());
        // A second use is refused and pays nothing.
        assertEquals("信息：兑换码已使用", title(redeem("A28GIFT")));
        assertEquals(coins + 5000, GameProgress.getCoinCount());
    }
}
