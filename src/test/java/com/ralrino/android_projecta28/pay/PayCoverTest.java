package com.ralrino.android_projecta28.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cover's pay messages (a new player): gift packs from the help dialog, the promo from the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class PayCoverTest {
    @Test
    public void giftPacksAndPromoPayOnlyWhenPaid() throws Exception {
        PayScreens screens = new PayScreens(new GamePlayer()).toCover();
        // 礼包1角/1元/5元, pay points 7/8/9: {pay point, coins, diamonds}
        int[][] packs = {{7, 3000, 6}, {8, 36000, 72}, {9, 270000, 450}};
        screens.tapButton("HelpClickListener");
        for (int i = 0; i < packs.length; i++) {
            screens.tapButton("HelpGiftListener");
            int coins = GameProgress.getCoinCount(), diamonds = GameProgress.getStarCount();
            assertEquals(packs[i][0], screens.pay("GiftRewardListener", false));
            assertEquals(coins, GameProgress.getCoinCount());
            assertEquals(i, GameSettings.getGiftStage());
            assertNotNull(PayScreens.button("GiftRewardListener"));
            assertEquals(packs[i][0], screens.pay("GiftRewardListener", true));
            assertEquals(coins + packs[i][1], GameProgress.getCoinCount());
            assertEquals(diamonds + packs[i][2], GameProgress.getStarCount());
            assertEquals(i + 1, GameSettings.getGiftStage());
            assertNull(PayScreens.button("GiftRewardListener"));
            screens.confirmRewards();
        }
        assertNull(PayScreens.button("HelpGiftListener"));
        assertTrue(PayScreens.saved().contains("giftStage=3"));
        screens.tapButton("HelpCloseListener");

        // 特惠礼包, pay point 12, from the exit dialog: +300000 coins, +500 diamonds; the dialog stays on the cover
        screens.player.back();
        int coins = GameProgress.getCoinCount(), diamonds = GameProgress.getStarCount();
        assertEquals(12, screens.pay("SpecialGiftListener", false));
        assertEquals(coins, GameProgress.getCoinCount());
        assertEquals(12, screens.pay("SpecialGiftListener", true));
        assertEquals(coins + 300000, GameProgress.getCoinCount());
        assertEquals(diamonds + 500, GameProgress.getStarCount());
        assertTrue(PayScreens.saved().contains("coins=" + GameProgress.getCoinCount()));
        screens.confirmRewards();
        assertNotNull(PayScreens.button("SpecialGiftListener"));
    }
}
