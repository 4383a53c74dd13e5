package com.ralrino.android_projecta28.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.screen.ShopTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first start: the cover's start leads a new player into the tutorial battle, whose guide runs to its end. */
@RunWith(RobolectricTestRunner.class)
public class TutorialBattleTest {
    /** Shoots at the enemies until the condition holds, at most the given seconds. */
    static void fightUntil(GamePlayer player, java.util.function.BooleanSupplier done, double seconds) {
        for (double t = 0; t < seconds && !done.getAsBoolean(); t += 0.25) {
            BattleTest.aimAtNearest(player);
        }
    }

    @Test
    public void theTutorialBattleGuidesToItsEnd() throws Exception {
        GamePlayer player = new GamePlayer().play(9);
        player.tap(377, 379).play(1).tap(374, 316).play(3); // daily reward
        assertTrue(GameSettings.isGuideMode());
        player.tap(400, 390); // cover: start
        assertTrue(player.playUntil(ScreenType.STANDARD, 20));
        player.play(4);
        // the guide's steps: fire skill 1, change to the lent gun, skill 1 again (twice), the rocket gun, skill 1
        player.tap(76, 443); // skill 1
        fightUntil(player, () -> false, 2);
        player.tap(481, 443); // next gun
        fightUntil(player, () -> GameProgress.isReady(0), 12);
        player.tap(76, 443); // skill 1
        fightUntil(player, () -> GameProgress.isReady(0), 12);
        player.tap(76, 443); // skill 1
        fightUntil(player, () -> false, 3);
        player.tap(481, 443); // next gun
        fightUntil(player, () -> GameProgress.isReady(0), 12);
        player.tap(76, 443);
        for (int i = 0; i < 40 && ScreenStandard.getState() != STATE.GET_GIFT; i++) {
            fightUntil(player, () -> false, 1);
        }
        // the boss comes, the guide's last words send the player off with the newbie gift; the tutorial is done
        assertEquals(STATE.GET_GIFT, ScreenStandard.getState());
        assertTrue(GameProgress.getHealth() > 0);
        assertFalse(GameSettings.isGuideMode());

        // the gift pays 3000 coins and 5 diamonds and brings the gold-gun offer, whose close leads to the map
        int coins = GameProgress.getCoinCount(), diamonds = GameProgress.getStarCount();
        player.play(1).tap(190, 362).play(1);
        assertEquals(STATE.PAY_WEAPON, ScreenStandard.getState());
        assertEquals(coins + 3000, GameProgress.getCoinCount());
        assertEquals(diamonds + 5, GameProgress.getStarCount());
        player.tap(82, 81);
        assertTrue(player.playUntil(ScreenType.SELECT_STAGE, 10));
        String saved = ShopTaps.saved();
        assertTrue(saved, saved.contains("guideStep=1\n") && saved.contains("coins=" + (coins + 3000) + "\n"));
        assertTrue(saved, saved.contains("stars=" + (diamonds + 5) + "\n"));
    }
}
