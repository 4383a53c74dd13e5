package com.ralrino.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.engine.BaseScreen;

import gamecenter.GameCenterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;

/** The story window: a redeemed code's rewards show one page each; OK turns the pages, then closes it. */
@RunWith(RobolectricTestRunner.class)
public class StoryWindowTest {
    @Test
    public void pagesTurnThenTheWindowCloses() throws Exception {
        // A local server answers redeem codes from this file. The game reaches it through
        // gamecenter.url, and the finally stops it.
        GameCenterServer gameCenter = new GameCenterServer(Paths.get("stubs/gamecenter/codes.txt"));
        System.setProperty("gamecenter.url", gameCenter.url());
        try {
            GamePlayer player = new GamePlayer();
            player.play(10).tap(377, 379).play(1).tap(374, 316);   // claim the day's reward
            assertTrue(player.playUntil(ScreenType.COVER, 5));
            player.play(3).tap(200, 435);                          // the redeem button
            AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(input).getView()).setText("A28GIFT");   // 5000 coins and 20 diamonds
            input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StoryWindow story = null;
            // The answer comes over HTTP, so this polls up to 50 times, 100 ms apart (about 5 s),
            // playing a tenth of a second each time.
            for (int i = 0; i < 50 && (story == null || !story.m()); i++) {
                Thread.sleep(100);
                player.play(0.1);
                // The stage is searched afresh on each pass, and the last StoryWindow found is
                // kept.
                for (Actor actor : ((BaseScreen) RalriNoMain.instance.getScreen()).getStage().c()) {
                    if (actor instanceof StoryWindow) story = (StoryWindow) actor;
                }
            }
            assertTrue(story.m());
            assertEquals(0, story.pageIndex);
            // Two rewards give two pages.
            player.tap(375, 316);                                  // OK: the second reward
            assertEquals(1, story.pageIndex);
            assertTrue(story.m());
            player.tap(375, 316);                                  // OK: closed
            assertFalse(story.m());
            // Closing the window sets the page back to 0.
            assertEquals(0, story.pageIndex);
        } finally {
            gameCenter.stop();
        }
    }
}
