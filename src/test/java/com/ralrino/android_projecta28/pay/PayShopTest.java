package com.ralrino.android_projecta28.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.battle.SkillShopPanel;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.WeaponData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's pay messages (a player past the tutorial): gold gun, promo, coin and diamond packs, one-key max. */
@RunWith(RobolectricTestRunner.class)
public class PayShopTest {
    @Test
    public void shopPacksPayOnlyWhenPaid() throws Exception {
        // Called before the GamePlayer is made, so the game starts from whatever this sets up.
        PayScreens.returningPlayer();
        PayScreens screens = new PayScreens(new GamePlayer()).toCover().toShop();

        // 购买黄金枪, pay point 11, offered on entry while the gold gun is locked: unpaid, the offer stays
        assertEquals(11, screens.pay("GoldGunPayListener", false));
        // Unpaid, gun 2 stays unowned and its offer stays open.
        assertFalse(WeaponData.isOwned(2));
        assertNotNull(PayScreens.button("GoldGunPayListener"));
        screens.tapButton("GoldGunCloseListener");
        // Gives the closing offer a second before the next tap.
        screens.player.play(1);

        // 一键升满, pay point 10, in the selected gun's detail: the gun goes to level 5
        screens.tapButton("UpgradeIconListener");
        // Gun and level are read before paying, so the unpaid answer can be checked to change
        // nothing.
        int gun = WeaponUpgradePanel.selectedIndex;
        int level = WeaponData.getProgress(gun);
        assertEquals(10, screens.pay("UpgradeMaxListener", false));
        assertEquals(level, WeaponData.getProgress(gun));
        assertNotNull(PayScreens.button("UpgradeMaxListener"));
        // The same button answered paid takes the gun to level 5 and removes the button.
        assertEquals(10, screens.pay("UpgradeMaxListener", true));
        assertEquals(5, WeaponData.getProgress(gun));
        assertNull(PayScreens.button("UpgradeMaxListener"));

        // the gold "+" opens the coin packs under the 特惠礼包 promo (pay point 12)
        screens.tapButton("WeaponShopGoldListener");
        // Both currencies are read first, because the promo pays 300000 coins and 500 diamonds at
        // once.
        int coins = GameProgress.getCoinCount();
        int diamonds = GameProgress.getStarCount();
        assertEquals(12, screens.pay("PromoGiftListener", false));
        assertNotNull(PayScreens.button("PromoGiftListener"));
        assertEquals(12, screens.pay("PromoGiftListener", true));
        assertEquals(coins + 300000, GameProgress.getCoinCount());
        assertEquals(diamonds + 500, GameProgress.getStarCount());
        assertNull(PayScreens.button("PromoGiftListener"));
        // Clears the reward pages, which would otherwise cover the coin packs.
        screens.confirmRewards();
        // 金币5/10/20元, pay points 1/2/3
        String[] coinPacks = {"GoldPurchaseListener", "ShopGoldListener", "ShopGoldBuyListener"};
        int[] coinAmounts = {50000, 120000, 300000};
        for (int i = 0; i < 3; i++) {
            coins = GameProgress.getCoinCount();
            assertEquals(i + 1, screens.pay(coinPacks[i], false));
            assertEquals(coins, GameProgress.getCoinCount());
            assertEquals(i + 1, screens.pay(coinPacks[i], true));
            assertEquals(coins + coinAmounts[i], GameProgress.getCoinCount());
            screens.confirmRewards();
        }
        // After the three packs the save file holds the new coin total.
        assertTrue(PayScreens.saved().contains("coins=" + GameProgress.getCoinCount()));
        screens.tapButton("ShopGoldCloseListener");
        screens.player.play(1);

        // the diamond "+": close the promo, then 充值5/10/20元, pay points 4/5/6
        screens.tapButton("WeaponShopMoneyListener");
        // The diamond shop opens under the promo, which must be closed before its packs can be
        // tapped.
        screens.tapButton("PromoCloseListener");
        String[] diamondPacks = {"ShopMoneyItemListener", "ShopMoneyBuyListener", "RechargeClickListener"};
        int[] diamondAmounts = {50, 120, 300};
        for (int i = 0; i < 3; i++) {
            diamonds = GameProgress.getStarCount();
            // Diamond pack i is pay point i + 4, so i = 0 is point 4 and adds 50 diamonds.
            assertEquals(i + 4, screens.pay(diamondPacks[i], false));
            assertEquals(diamonds, GameProgress.getStarCount());
            assertEquals(i + 4, screens.pay(diamondPacks[i], true));
            assertEquals(diamonds + diamondAmounts[i], GameProgress.getStarCount());
            screens.confirmRewards();
        }
        assertTrue(PayScreens.saved().contains("stars=" + GameProgress.getStarCount()));
        screens.tapButton("ShopMoneyCloseListener");
        screens.player.play(1);


        // 购买黄金枪 again from the gold-gun gift icon, paid: the gun, at level 5, and 100000 coins
        screens.tapButton("ShowDialogListener");
        // Coins are read here because the paid gold gun also adds 100000 of them.
        coins = GameProgress.getCoinCount();
        assertEquals(11, screens.pay("GoldGunPayListener", true));
        assertTrue(WeaponData.isOwned(2));
        assertEquals(5, WeaponData.getProgress(2));
        assertEquals(coins + 100000, GameProgress.getCoinCount());
        assertNull(PayScreens.button("GoldGunPayListener"));
        screens.confirmRewards();
        assertTrue(PayScreens.saved().contains("coins=" + GameProgress.getCoinCount()));

        // 终极防御大礼包, pay point 13, from the upper gift box: skill row 1 at its top levels
        screens.tapButton("ScreenEnterListener");
        assertEquals(13, screens.pay("UltimateGiftListener", false));
        // Unpaid, skill (1, 0) is still below its top level.
        assertFalse(GameProgress.isMaxLevel(1, 0));
        assertNotNull(PayScreens.button("UltimateGiftListener"));
        assertEquals(13, screens.pay("UltimateGiftListener", true));
        // Paid, all three skills of row 1 reach their top levels.
        assertTrue(GameProgress.isMaxLevel(1, 0) && GameProgress.isMaxLevel(1, 1) && GameProgress.isMaxLevel(1, 2));
        assertNull(PayScreens.button("UltimateGiftListener"));
        screens.confirmRewards();

        // the skill tab: 技能满级, pay point 18, takes the selected skill to its top level
        screens.tapButton("ShopUpgradeListener");
        screens.player.play(1);
        screens.tapButton("MaxLevelDialogListener");
        // Read after the tap, because the tap is what selects the skill.
        int row = SkillShopPanel.selectedRow, col = SkillShopPanel.selectedCol;
        level = GameProgress.getLevel(row, col);
        assertEquals(18, screens.pay("OpenWindowListener", false));
        assertEquals(level, GameProgress.getLevel(row, col));
        assertNotNull(PayScreens.button("OpenWindowListener"));
        assertEquals(18, screens.pay("OpenWindowListener", true));
        assertTrue(GameProgress.isMaxLevel(row, col));
        assertNull(PayScreens.button("OpenWindowListener"));
        screens.confirmRewards();

        // 技能解锁并满级, pay point 19, on a locked skill: unlocked at its top level
        screens.tapButton("LockMarkTapListener");
        row = SkillShopPanel.selectedRow;
        col = SkillShopPanel.selectedCol;
        // A locked skill has level 0, and an unpaid unlock keeps it there.
        assertEquals(0, GameProgress.getLevel(row, col));
        screens.tapButton("UnlockDialogListener");
        assertEquals(19, screens.pay("WindowTapListener", false));
        assertEquals(0, GameProgress.getLevel(row, col));
        assertNotNull(PayScreens.button("WindowTapListener"));
        assertEquals(19, screens.pay("WindowTapListener", true));
        assertTrue(GameProgress.isMaxLevel(row, col));
        assertNull(PayScreens.button("WindowTapListener"));
        // The skill row is written to the save file as a "skills<row>=" line.
        assertTrue(PayScreens.saved().contains("skills" + row + "="));
    }
}
