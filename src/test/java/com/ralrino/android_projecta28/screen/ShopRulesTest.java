package com.ralrino.android_projecta28.screen;

import static com.ralrino.android_projecta28.screen.ShopTaps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.WeaponData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop's prices by taps: each is paid in its own currency, and what the player cannot afford is refused with
 * the coin shop (coin prices) or the diamond shop (diamond prices), nothing spent. The day's reward adds 1000 coins.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {
    @Test
    public void aWeaponTooDearIsRefusedWithTheShopOfItsCurrency() throws Exception {
        // open() claims day 1, so the player has 1000 coins, short of the MK5's 2000.
        ShopTaps shop = open("coins=0\nstars=100\n");
        shop.scrollGuns(300);
        shop.tap(150, 142); // MK5, 2000 coins
        shop.tap(YES);
        assertTrue(shows("GoldPurchaseListener"));
        assertFalse(WeaponData.isUnlocked(1));
        assertEquals(1000, GameProgress.getCoinCount());
        // The promo lies over the coin shop, so it closes first.
        shop.tap(PROMO_CLOSE);
        shop.tap(BANK_CLOSE);

        shop.tap(150, 338); // AK103, 200 diamonds
        shop.tap(YES);
        assertTrue(shows("ShopMoneyItemListener"));
        assertFalse(WeaponData.isUnlocked(2));
        assertEquals(100, GameProgress.getStarCount());
    }

    @Test
    public void diamondPricesSpendDiamondsAndNoCoins() throws Exception {
        ShopTaps shop = open("coins=0\nstars=300\n");
        shop.scrollGuns(300);
        // 300 - 200 leaves 100 diamonds, and no coins are spent.
        shop.tap(150, 338); // AK103, 200 diamonds, which selects it
        shop.tap(YES);
        assertTrue(WeaponData.isUnlocked(2));
        assertEquals(100, GameProgress.getStarCount());
        shop.tap(STAR);
        // 100 - 30 leaves 70.
        shop.tap(UPGRADE); // its level 1: 30 diamonds
        assertEquals(1, WeaponData.getProgress(2));
        assertEquals(70, GameProgress.getStarCount());
        shop.tap(DETAIL_CLOSE);

        shop.scrollGuns(445);
        shop.tap(120, 274); // MP7, locked until stage 1-3: its early unlock shows
        // 70 - 10 leaves 60.
        shop.tap(410, 220); // and takes 10 diamonds
        assertTrue(WeaponData.isOwned(4));
        assertEquals(60, GameProgress.getStarCount());
        assertEquals(1000, GameProgress.getCoinCount());
    }

    @Test
    public void upgradesTooDearAreRefusedWithTheShopOfTheirCurrency() throws Exception {
        // M14 at level 1 and skill (0, 0) at level 5; the only money is day 1's 1000 coins.
        ShopTaps shop = open("coins=0\nstars=0\nprogress=1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0\nskills0=5,0,0\n");
        shop.tap(STAR);
        shop.tap(UPGRADE); // M14 level 2: 8000 coins
        assertTrue(shows("GoldPurchaseListener"));
        assertEquals(1, WeaponData.getProgress(0));
        shop.tap(PROMO_CLOSE);
        shop.tap(BANK_CLOSE);
        shop.tap(DETAIL_CLOSE);
        // Once closed, the coin shop's listener is no longer on screen.
        assertFalse(shows("GoldPurchaseListener"));

        shop.tap(SKILL_TAB);
        shop.tap(SKILL_COINS); // skill (0,0) level 6: 3000 coins
        assertTrue(shows("GoldPurchaseListener"));
        shop.tap(PROMO_CLOSE);
        shop.tap(BANK_CLOSE);
        shop.tap(SKILL_DIAMONDS); // or 6 diamonds
        assertTrue(shows("ShopMoneyItemListener"));
        // Both refusals leave the level and both currencies as they were.
        assertEquals(5, GameProgress.getLevel(0, 0));
        assertEquals(1000, GameProgress.getCoinCount());
        assertEquals(0, GameProgress.getStarCount());
    }
}
