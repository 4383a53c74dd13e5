package com.ralrino.hud;

import static com.ralrino.hud.StageSelectTest.levelWindowShown;
import static com.ralrino.hud.StageSelectTest.toMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.screen.GuideScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** World map pages turn by dragging; Back leaves the level window, then the map. */
@RunWith(RobolectricTestRunner.class)
public class WorldMapTest {
    /** Drags a finger across the screen (y from the top) in ten steps, then plays a second. */
    static void drag(GamePlayer player, float fromX, float toX, float y) {
        View view = ((ViewGroup) player.activity.findViewById(android.R.id.content)).getChildAt(0);
        float sx = view.getWidth() == 0 ? 1 : view.getWidth() / 800f, sy = view.getHeight() == 0 ? 1 : view.getHeight() / 480f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX * sx, y * sy, 0));
        for (int i = 1; i <= 10; i++) {
            player.play(0.02);
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE,
                    (fromX + (toX - fromX) * i / 10) * sx, y * sy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, toX * sx, y * sy, 0));
        player.play(1);
    }

    @Test
    public void pagesTurnAndBackLeadsToTheCover() throws Exception {
        GamePlayer player = toMap(3, 1);
        assertEquals(2, GuideScreen.guideIndex);
        drag(player, 300, 600, 240);                           // the page before
        assertEquals(1, GuideScreen.guideIndex);
        drag(player, 600, 300, 240);                           // and the next again
        assertEquals(2, GuideScreen.guideIndex);
        player.tap(400, 240);                                  // the centred world opens its levels
        assertTrue(levelWindowShown());
        player.back();                                         // Back: to the map
        assertFalse(levelWindowShown());
        assertEquals(ScreenType.SELECT_STAGE, com.ralrino.android_projecta28.RalriNoMain.screenType);
        player.tap(41, 38);                                    // return: to the cover
        assertTrue(player.playUntil(ScreenType.COVER, 3));
    }
}
