package com.ralrino.hud;

import static com.ralrino.hud.StageSelectTest.levelWindow;
import static com.ralrino.hud.StageSelectTest.levelWindowShown;
import static com.ralrino.hud.StageSelectTest.toMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.screen.GuideScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unlock rule of the world map and the level window: open as far as the saved progress, locked beyond. */
@RunWith(RobolectricTestRunner.class)
public class LevelUnlockTest {
    @Test
    public void levelsOpenAsFarAsSavedProgress() throws Exception {
        // Saved as chapter 2, level 3. The map and the window count from 0, so this is world index
        // 1 and level index 2.
        GamePlayer player = toMap(2, 3);
        assertEquals(1, GuideScreen.guideIndex);               // the last open world is centred
        player.tap(652, 442);
        assertTrue(levelWindowShown());
        LevelBadge[] badges = levelWindow().levelButtons;
        assertEquals(2, LevelManager.getLevel());              // the last open level is chosen
        player.tap(badges[4]);                                 // locked: refuses
        assertEquals(2, LevelManager.getLevel());
        // A locked badge's name starts with 0 and an open one's with 1, followed by its index.
        assertEquals("0,4", badges[4].getName());
        player.tap(badges[0]);                                 // open: chosen
        assertEquals(0, LevelManager.getLevel());
        assertEquals("1,0", badges[0].getName());
        player.tap(41, 38);                                    // back to the map
        assertFalse(levelWindowShown());

        // A tap on the left side turns to the world before.
        player.tap(120, 240).play(1);                          // world 1, before the saved one: all levels open
        assertEquals(0, GuideScreen.guideIndex);
        player.tap(652, 442);
        assertTrue(levelWindowShown());
        assertEquals(0, LevelManager.getWorld());
        // In a world that is wholly open, the chosen level is index 5.
        assertEquals(5, LevelManager.getLevel());
        player.tap(levelWindow().levelButtons[3]);
        assertEquals(3, LevelManager.getLevel());
        player.tap(41, 38);

        // A tap on the right side turns to the next world.
        player.tap(680, 240).play(1);                          // world 3, beyond the saved one: locked
        assertEquals(2, GuideScreen.guideIndex);
        player.tap(652, 442);
        // Continue on a locked world opens no window, and the game stays on the map.
        assertFalse(levelWindowShown());
        assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.screenType);
    }
}
