package com.ralrino.hud;

import static com.ralrino.hud.StageSelectTest.levelWindowShown;
import static com.ralrino.hud.StageSelectTest.toMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After the tutorial battle the select-stage guide runs: only its spotlight answers, Back is blocked. */
@RunWith(RobolectricTestRunner.class)
public class StageGuideTest {
    @Test
    public void spotlightLeadsToTheLevelsThenTheShop() throws Exception {
        GamePlayer player = toMap(1, 1, 1);
        player.back().tap(41, 38);                             // Back and the return button: held by the guide
        assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.screenType);
        assertFalse(levelWindowShown());
        player.tap(400, 240);                                  // the spotlight on the world
        assertTrue(levelWindowShown());
        player.tap(235, 180);                                  // the spotlight on the level
        assertTrue(player.playUntil(ScreenType.SHOP, 3));
    }
}
