package com.ralrino.android_projecta28.battle;

import static com.ralrino.android_projecta28.screen.ShopTaps.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battle of level 1-1, played from the start by taps and time, by a player who has done the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

    /** Starts the game with the tutorial done, and goes from the cover through the map and the shop into 1-1. */
    public static GamePlayer toBattle() throws Exception {
        return toBattle("guideStep=3\n");
    }

    /** The same from the given save file, into the level that the level select's continue plays. */
    static GamePlayer toBattle(String save) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        dir.mkdirs();
        Files.writeString(new File(dir, "projecta28.properties").toPath(), save);
        GamePlayer player = new GamePlayer().play(9);
        player.tap(377, 379).play(1).tap(374, 316).play(3); // daily reward: claim, confirm
        player.tap(400, 390).play(2); // cover: start
        player.tap(652, 442).play(2); // map: continue to the level select
        player.tap(652, 442).play(3); // level select: continue to the shop
        player.tap(82, 81).play(1); // close the shop's gold-gun offer
        player.tap(662, 443); // shop: start
        assertTrue(player.playUntil(ScreenType.STANDARD, 20));
        player.play(3);
        assertEquals(STATE.GAME, ScreenStandard.getState());
        return player;
    }

    /** Aims at the nearest enemy on screen, as a player follows them with a finger. */
    public static void aimAtNearest(GamePlayer player) {
        SpriteEnemy target = null;
        for (SpriteEnemy e : ZombieStage.getInstance().enemies) {
            if (e != null && e.isAlive() && e.isActive() && e.getY() < 420 && (target == null || e.getY() < target.getY())) {
                target = e;
            }
        }
        if (target == null) {
            player.play(0.25);
        } else {
            player.tap(target.getX() + target.getWidth() / 2, 480 - target.getY() - target.getHeight() / 2);
        }
    }

    @Test
    public void aLevelIsWonByShootingEveryEnemy() throws Exception {
        GamePlayer player = toBattle();
        int coins = GameProgress.getCoinCount();
        player.tap(650, 390); // auto-fire on
        for (int i = 0; i < 240 && ScreenStandard.getState() == STATE.GAME; i++) {
            aimAtNearest(player);
        }
        assertEquals(STATE.CONTINUE, ScreenStandard.getState());
        assertTrue(Level.isCleared());
        assertTrue(GameProgress.getCoinCount() > coins); // the kills paid

        player.play(2);
        toShop(player);
        // the next level is open, and saved
        assertEquals(2, GameSettings.getUnlockedCards(1));
        assertTrue(saved(), saved().contains("level=2"));
    }

    @Test
    public void skillOnesBlastsStrikeTheZombiesInTheirReachThenSkillsTwoAndThreeRun() throws Exception {
        GamePlayer player = toBattle("guideStep=3\nskills0=5,1,1\n");
        SpriteEnemy target = null;
        for (int i = 0; i < 200 && target == null; i++) {
            player.play(0.25);
            for (SpriteEnemy e : ZombieStage.getInstance().enemies) {
                if (e != null && e.isAlive() && e.isActive() && e.getY() < 300) target = e;
            }
        }
        int coins = GameProgress.getCoinCount();
        // skill 1: press its icon, drag to the zombie, let go; five blasts fall around it, each ends and strikes
        player.drag(76, 443, target.getX() + target.getWidth() / 2, 480 - target.getY() - target.getHeight() / 2);
        player.play(5);
        for (int i = 0; i < 5; i++) assertFalse(SkillEffects.effectActors[i].isReady());
        assertFalse(target.isAlive());
        assertTrue(GameProgress.getCoinCount() > coins); // the kills paid
        player.tap(157, 443); // skill 2 freezes the zombies
        assertTrue(GameProgress.isFreezeActive());
        player.tap(238, 443); // skill 3: homing bullets for a while
        assertTrue(SkillEffects.isWaiting());
        player.play(3);
        assertFalse(GameProgress.isFreezeActive());
    }

    /** From the reward boxes of a won battle: flip the first, on to the result, continue to the shop. */
    static void toShop(GamePlayer player) {
        player.tap(161, 298).play(1); // flip the first reward box
        player.tap(375, 316).play(1); // close what it gave
        player.tap(702, 49).play(4); // on to the result
        assertEquals(STATE.WIN, ScreenStandard.getState());
        player.tap(490, 385); // continue
        assertTrue(player.playUntil(ScreenType.SHOP, 10));
    }

    @Test
    public void dropsOfASecondLevelArePaidAfterTheWin() throws Exception {
        GamePlayer player = toBattle("guideStep=3\nfirstPlay=0\nchapter=1\nlevel=2\n");
        assertEquals(1, LevelManager.getLevel()); // 1-2
        player.tap(650, 390); // auto-fire on
        for (int i = 0; i < 400 && ScreenStandard.getState() == STATE.GAME; i++) {
            aimAtNearest(player);
        }
        assertEquals(STATE.CONTINUE, ScreenStandard.getState());
        int[] drops = new int[6];
        for (Integer kind : GemDrops.getPendingDrops()) drops[kind]++;
        assertTrue(GemDrops.getPendingDrops().b > 0);
        for (int i = 0; i < 50 && ScreenStandard.getState() != STATE.REWARD; i++) player.play(0.1);
        assertEquals(STATE.REWARD, ScreenStandard.getState()); // the material list
        int coins = GameProgress.getCoinCount(), diamonds = GameProgress.getStarCount();
        player.play(1).tap(375, 392).play(1); // its button
        assertEquals(STATE.CARD, ScreenStandard.getState());
        assertEquals(coins + 10 * drops[0] + 50 * drops[1] + 100 * drops[2], GameProgress.getCoinCount());
        assertEquals(diamonds + drops[3] + 2 * drops[4] + 5 * drops[5], GameProgress.getStarCount());
        toShop(player);
        assertTrue(saved(), saved().contains("coins=" + GameProgress.getCoinCount() + "\n"));
        assertTrue(saved(), saved().contains("stars=" + GameProgress.getStarCount() + "\n"));
    }
}
