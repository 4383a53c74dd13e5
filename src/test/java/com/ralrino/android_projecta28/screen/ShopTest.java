package com.ralrino.android_projecta28.screen;

import static com.ralrino.android_projecta28.screen.ShopTaps.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.battle.DialogManager;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.WeaponData;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The shop from the start (a returning player; the day's 1000-coin reward is claimed on the way): one test a job. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Test
    public void buyAWeaponWithCoinsAndEquipItThenBackToTheLevelSelect() throws Exception {
        // The save starts with 5000 coins, and the day's reward adds 1000 on the way in, so the
        // shop opens with 6000.
        ShopTaps shop = open("coins=5000\nstars=0\n");
        shop.scrollGuns(150);
        shop.tap(150, 292); // MK5's buy button
        shop.tap(YES);
        assertTrue(WeaponData.isUnlocked(1));
        // 6000 less the MK5's 2000.
        assertEquals(4000, GameProgress.getCoinCount());
        // Weapon 0 is owned from the start, so the second entry is the MK5.
        assertTrue(saved().contains("unlocked=1,1,0,"));
        shop.tap(150, 292); // now its equip button: into the first free slot
        // Slot 0 keeps weapon 0, so the first free slot is index 1.
        assertTrue(saved().contains("slots=0,1,-1,-1,-1"));

        shop.player.back();
        assertTrue(shop.player.playUntil(ScreenType.SELECT_STAGE, 3));
        shop.player.play(2);
        assertTrue(shows("ShopOpenListener"));
    }

    @Test
    public void upgradeTheSelectedWeapon() throws Exception {
        ShopTaps shop = open("coins=5000\nstars=0\n");
        shop.tap(STAR);
        shop.tap(UPGRADE);
        assertEquals(1, WeaponData.getProgress(0));
        // 6000 less the 1000 that the first upgrade of weapon 0 costs.
        assertEquals(5000, GameProgress.getCoinCount());
        assertTrue(saved().contains("progress=1,0,"));
    }

    @Test
    public void equipAndEmptyASlotThroughTheSlotPicker() throws Exception {
        ShopTaps shop = open("coins=0\nstars=0\nunlocked=1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0\n");
        shop.tap(230, 442); // the second slot
        shop.tap(PICK_FIRST_GUN);
        // The tapped slot is index 2 of equippedSlots, and the saved slots line lists all five in
        // that order.
        assertEquals(1, WeaponData.equippedSlots[2]);
        assertTrue(saved().contains("slots=0,-1,1,-1,-1"));

        shop.tap(230, 442); // now holding the MK5
        shop.tap(PICK_EMPTY);
        assertEquals(-1, WeaponData.equippedSlots[2]);
        assertTrue(saved().contains("slots=0,-1,-1,-1,-1"));
    }

    @Test
    public void upgradeASkillWithCoinsAndWithDiamondsThenReturn() throws Exception {
        ShopTaps shop = open("coins=5000\nstars=10\n");
        shop.tap(SKILL_TAB);
        shop.tap(SKILL_COINS); // skill (0,0), selected on entry: level 2 for 1000 coins
        assertEquals(2, GameProgress.getLevel(0, 0));
        // 6000 less the 1000 for level 2.
        assertEquals(5000, GameProgress.getCoinCount());
        shop.tap(SKILL_DIAMONDS); // level 3 for 3 diamonds
        assertEquals(3, GameProgress.getLevel(0, 0));
        // 10 diamonds less 3, while the coin count stays at 5000.
        assertEquals(7, GameProgress.getStarCount());
        assertEquals(5000, GameProgress.getCoinCount());
        assertTrue(saved().contains("skills0=3,0,0"));

        shop.tap(RETURN);
        assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.screenType);
    }

    @Test
    public void payButtonsSendTheirMessagesAndChangeNothingUnpaid() throws Exception {
        ShopTaps shop = open("coins=5000\nstars=10\n");
        shop.tap(GOLD_GUN_ICON);
        shop.tap(OFFER);
        shop.tap(OFFER_CLOSE);
        shop.tap(STAR);
        shop.tap(ONE_KEY_MAX);
        shop.tap(DETAIL_CLOSE);
        for (int[] plus : new int[][] {COINS_PLUS, DIAMONDS_PLUS}) {
            shop.tap(plus);
            shop.tap(PROMO_CLOSE);
            for (int[] pack : PACKS) shop.tap(pack);
            shop.tap(BANK_CLOSE);
        }
        shop.tap(SKILL_TAB);
        shop.tap(SKILL_OFFER); // skill (0,0) is owned: pay for its max level
        shop.tap(OFFER);
        shop.tap(SKILL_OFFER_CLOSE);
        shop.tap(SKILL_0_1); // locked: its offer unlocks it at max level
        shop.tap(SKILL_OFFER);
        shop.tap(OFFER);
        shop.tap(SKILL_OFFER_CLOSE);
        // The list follows the taps: one message for each offer and for each pack tapped under
        // each plus button.
        assertEquals(asList("购买黄金枪", "一键升满", "金币5元", "金币10元", "金币20元", "充值5元", "充值10元", "充值20元",
                "技能满级", "技能解锁并满级"), payMessages());
        // 5000 and the day's 1000: with no payment, nothing is granted or charged.
        assertEquals(6000, GameProgress.getCoinCount());
        assertEquals(10, GameProgress.getStarCount());
        assertFalse(WeaponData.isUnlocked(2));
        assertEquals(0, WeaponData.getProgress(0));
        assertEquals(1, GameProgress.getLevel(0, 0));
        assertEquals(0, GameProgress.getLevel(0, 1));

        // Only taps made while this is on are paid. The finally turns it off even if a tap throws,
        // so no later tap in this test is paid.
        Purchase.setPaid(true); // the gold gun paid: owned at top level, in the first free slot, with 100000 coins
        try {
            shop.tap(GOLD_GUN_ICON);
            shop.tap(OFFER);
        } finally {
            Purchase.setPaid(false);
        }
        assertTrue(WeaponData.isUnlocked(2));
        assertEquals(5, WeaponData.getProgress(2));
        // Slot 0 holds weapon 0, so the gold gun takes index 1.
        assertEquals(2, WeaponData.equippedSlots[1]);
        // 6000 plus the offer's 100000.
        assertEquals(106000, GameProgress.getCoinCount());
    }

    @Test
    public void theShopIsSavedAndReadBackAfterARestart() throws Exception {
        String before = PLAYER + "coins=20000\nstars=0\n";
        ShopTaps shop = open("coins=20000\nstars=0\n");
        shop.scrollGuns(150);
        shop.tap(150, 292); // buy the MK5 (2000), which selects it
        shop.tap(YES);
        shop.tap(STAR);
        shop.tap(UPGRADE); // MK5 level 1 (3000)
        shop.tap(DETAIL_CLOSE);
        shop.tap(230, 442);
        shop.tap(PICK_FIRST_GUN); // MK5 in the second slot
        shop.tap(SKILL_TAB);
        shop.tap(SKILL_COINS); // skill (0,0) level 2 (1000)
        String after = saved();

        // the statics go back to the first file's state (the day's reward taken: the game goes on to the cover)...
        shop.start(before + "rewardDay=" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + "\n");
        shop.player.play(12);
        assertFalse(WeaponData.isUnlocked(1));
        // Exactly 20000, because rewardDay is today and the day's reward is not granted again.
        assertEquals(20000, GameProgress.getCoinCount());
        shop.start(after); // ...so what follows can only come from the saved file
        shop.player.play(12);
        assertTrue(WeaponData.isUnlocked(1));
        assertEquals(1, WeaponData.getProgress(1));
        assertEquals(1, WeaponData.equippedSlots[2]);
        assertEquals(2, GameProgress.getLevel(0, 0));
        // 20000 + 1000 − 2000 − 3000 − 1000 = 15000, with no second day's reward added.
        assertEquals(15000, GameProgress.getCoinCount());
    }

    @Test
    public void theUpgradeGuideUpgradesAWeaponAndASkillForFree() throws Exception {
        ShopTaps shop = open("guideStep=2\nfirstPlay=0\nlevel=2\ncoins=8000\nstars=0\n"
                + "unlocked=1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0\nslots=0,1,-1,-1,-1\n");
        // its spotlights in turn: the MK5's star, one-key upgrade, the skill tab, the fire bomb, upgrade, one-key max
        for (int[] spot : new int[][] {{500, 360}, {676, 226}, {152, 40}, {254, 150}, {471, 450}, {577, 425}}) {
            // Bounded at five taps, so a dialog that stays open cannot hang the test.
            for (int i = 0; i < 5 && DialogManager.isShowing(); i++) shop.tap(400, 240); // a tap closes its words
            shop.tap(spot);
            // One frame for the guide to move its spotlight on.
            shop.player.play(1);
        }
        assertEquals(5, WeaponData.getProgress(1));
        assertEquals(30, GameProgress.getLevel(0, 0));
        assertEquals(9000, GameProgress.getCoinCount()); // 8000 and the day's 1000: the guide's upgrades are free
        // saved() is passed as the message, so a failure shows the whole file.
        assertTrue(saved(), saved().contains("guideStep=3\n") && saved().contains("progress=0,5,0,"));
        assertTrue(saved(), saved().contains("skills0=30,"));
    }
}
