package com.ralrino.hud;

import static com.ralrino.hud.StageSelectTest.levelWindowShown;
import static com.ralrino.hud.StageSelectTest.toMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.screen.GuideScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** World map pages turn by dragging; Back leaves the level window, then the map. */
@RunWith(RobolectricTestRunner.class)
public class WorldMapTest {
    @Test
    public void pagesTurnAndBackLeadsToTheCover() throws Exception {
        // Saved chapter 3, so the map centres world index 2.
        GamePlayer player = toMap(3, 1);
        assertEquals(2, GuideScreen.guideIndex);
        // Dragging right turns back a page, and dragging left turns forward.
        player.drag(300, 240, 600, 240);                           // the page before
        assertEquals(1, GuideScreen.guideIndex);
        player.drag(600, 240, 300, 240);                           // and the next again
        assertEquals(2, GuideScreen.guideIndex);
        player.tap(400, 240);                                  // the centred world opens its levels
        assertTrue(levelWindowShown());
        // Back closes only the level window, and the map stays.
        player.back();                                         // Back: to the map
        assertFalse(levelWindowShown());
        assertEquals(ScreenType.SELECT_STAGE, com.ralrino.android_projecta28.RalriNoMain.screenType);
        player.tap(41, 38);                                    // return: to the cover
        assertTrue(player.playUntil(ScreenType.COVER, 3));
    }
}
