package com.ralrino.hud;

import static com.ralrino.hud.StageSelectTest.levelWindowShown;
import static com.ralrino.hud.StageSelectTest.toMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.screen.ShopTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After the tutorial battle the select-stage guide runs (only its spotlight answers, Back is blocked), then the shop's. */
@RunWith(RobolectricTestRunner.class)
public class StageGuideTest {
    @Test
    public void spotlightLeadsToTheLevelsThenTheShop() throws Exception {
        // Guide step 1 makes the select-stage guide run, with the saved stage at 1-1.
        GamePlayer player = toMap(1, 1, 1);
        player.back().tap(41, 38);                             // Back and the return button: held by the guide
        assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.screenType);
        assertFalse(levelWindowShown());
        player.tap(400, 240);                                  // the spotlight on the world
        assertTrue(levelWindowShown());
        player.tap(235, 180);                                  // the spotlight on the level
        assertTrue(player.playUntil(ScreenType.SHOP, 3));

        // the shop's weapon guide: words, the spotlight buys weapon 1, then slots it; words, the spotlight starts 1-1
        player.play(2).tap(400, 240).play(1);
        player.tap(155, 305).play(1);
        assertTrue(WeaponData.isUnlocked(1));
        player.tap(155, 305).play(1);
        // Slot 0 holds weapon 0, so weapon 1 goes to index 1.
        assertEquals(1, WeaponData.equippedSlots[1]);
        player.tap(400, 240).play(1);
        player.tap(708, 442);
        assertTrue(player.playUntil(ScreenType.STANDARD, 20));
        // The saved chapter 1, level 1 is world 0, level 0 in the game's count.
        assertEquals(0, LevelManager.getWorld());
        assertEquals(0, LevelManager.getLevel());
        String saved = ShopTaps.saved();
        // Guide step 2 is saved once the shop's guide is done. The first unlocked flag may be any
        // character.
        assertTrue(saved, saved.contains("guideStep=2\n") && saved.matches("(?s).*unlocked=.,1,0,.*"));
        assertTrue(saved, saved.contains("slots=0,1,-1,-1,-1\n"));
    }
}
