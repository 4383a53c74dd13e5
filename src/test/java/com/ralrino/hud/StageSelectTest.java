package com.ralrino.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.screen.GuideScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Stage select from the cover's start button: a level chosen on the map is the one the battle plays. */
@RunWith(RobolectricTestRunner.class)
public class StageSelectTest {
    /** Saved progress (tutorial over, next stage world-level), then start, claim the day's reward, start game. */
    static GamePlayer toMap(int world, int level) throws Exception {
        return toMap(3, world, level);
    }

    /** The same at the given tutorial step (1: the select-stage guide runs). */
    static GamePlayer toMap(int guideStep, int world, int level) throws Exception {
        // This is written before the GamePlayer is made, since the game reads the file when it
        // starts.
        File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), "projecta28.properties");
        // Chapter and level count from 1 here but from 0 in the game: chapter 2, level 3 becomes
        // world 1, level 2.
        Files.write(save.toPath(), ("guideStep=" + guideStep + "\nfirstPlay=0\nchapter=" + world + "\nlevel=" + level
                + "\n").getBytes());
        GamePlayer player = new GamePlayer();
        // Ten of play reach the day's reward, and the two taps claim it.
        player.play(10).tap(377, 379).play(1).tap(374, 316);
        assertTrue(player.playUntil(ScreenType.COVER, 5));
        // The cover's start button.
        player.play(3).tap(400, 390);
        assertTrue(player.playUntil(ScreenType.SELECT_STAGE, 5));
        // A few more frames so the map is ready for taps.
        return player.play(3);
    }

    /** The level window on the select screen, or null when it was never opened. */
    static LevelSelectWindow levelWindow() {
        for (Actor actor : GuideScreen.getInstance().getStage().c()) {
            if (actor instanceof LevelSelectWindow) return (LevelSelectWindow) actor;
        }
        return null;
    }

    static boolean levelWindowShown() {
        // The null check comes first because the window only exists once it has been opened.
        return levelWindow() != null && levelWindow().m();
    }

    @Test
    public void choosingALevelStartsItsBattle() throws Exception {
        GamePlayer player = toMap(2, 3);
        player.tap(652, 442);                                  // continue: world 2's levels
        // The first tap chooses level index 1, and the second plays it.
        player.tap(levelWindow().levelButtons[1]).tap(levelWindow().levelButtons[1]);  // choose level 2, play it
        assertTrue(player.playUntil(ScreenType.SHOP, 5));
        // The shop opens with its gold-gun offer shown, which is closed first.
        player.play(3).tap(82, 81).play(1);                    // close the shop's gold-gun offer
        player.tap(662, 443);                                  // the shop's start button
        assertTrue(player.playUntil(ScreenType.LOADING, 5));
        assertTrue(player.playUntil(ScreenType.STANDARD, 20));
        // World 2, level 2 counted from 1 are index 1 and 1.
        assertEquals(1, LevelManager.getWorld());
        assertEquals(1, LevelManager.getLevel());
    }
}
