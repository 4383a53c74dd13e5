package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The cover: start game, settings, about, help and the exit dialog (Back), each from the start. */
@RunWith(RobolectricTestRunner.class)
public class CoverTest {
    // bottom buttons centred at x 280 (settings), 520 (about), 600 (help), y 45; play at (400, 90); stage y from the bottom
    static final float BUTTONS = 480 - 45;

    /**
     * Each test starts from a new install's statics, because the JVM keeps them between tests.
     */
    @Before
    public void newInstall() throws Exception {
        CoverTaps.newProcess();
    }

    private static ScreenCover firstStart(GamePlayer player) {
        CoverTaps.toDailyReward(player);
        return CoverTaps.claimDailyReward(player);
    }

    @Test
    public void settingsTogglesSilenceTheGameAndPersist() throws Exception {
        GamePlayer player = new GamePlayer();
        ScreenCover cover = firstStart(player);
        // Track 0 plays on the cover while music is on.
        assertEquals(0, GameAssets.getInstance().playingTrack);
        player.tap(280, BUTTONS).play(1);
        assertEquals(ScreenCover.STATE.SETTING, cover.state);
        player.tap(cover.soundToggleImage);
        assertFalse(GameSettings.isSoundOn());
        // -1 marks the sound as not played; any click sound after this would overwrite it.
        GameAssets.getInstance().lastSoundId = -1;
        player.tap(cover.musicToggleImage); // its click sound is not played now
        assertFalse(GameSettings.isMusicOn());
        // With music off, no track plays and the music toggle's own click is silent.
        assertEquals(-1, GameAssets.getInstance().playingTrack);
        assertEquals(-1, GameAssets.getInstance().lastSoundId);
        // Tap y counts from the top: 480 - 364 = 116.
        player.tap(507, 480 - 364).play(1); // X at (204, 232) of the window at (271, 100)
        assertEquals(ScreenCover.STATE.NONE, cover.state);
        assertNull(cover.popupWindow.h());
        player.back(); // after X, Back opens the exit dialog (game-screen.md E2)
        assertEquals(ScreenCover.STATE.EXIT, cover.state);

        // Quit, reset statics, start again: only the save file can carry the toggles over.
        CoverTaps.quit(player);
        CoverTaps.newProcess();
        player = new GamePlayer();
        CoverTaps.toCover(player);
        assertFalse(GameSettings.isSoundOn());
        assertFalse(GameSettings.isMusicOn());
        // Music stays silent after the restart.
        assertEquals(-1, GameAssets.getInstance().playingTrack);
    }

    @Test
    public void aboutAndHelpOpenAndCloseAndPlayStartsTheTutorialBattle() {
        GamePlayer player = new GamePlayer();
        ScreenCover cover = firstStart(player);
        player.tap(520, BUTTONS);
        assertEquals(ScreenCover.STATE.ABOUT, cover.state);
        assertNotNull(cover.popupWindow.h());
        // 480 - 437 = 43, the X shared by about and help.
        player.tap(677, 480 - 437); // X at (645, 405)
        assertEquals(ScreenCover.STATE.NONE, cover.state);
        assertNull(cover.popupWindow.h());
        player.tap(600, BUTTONS);
        assertEquals(ScreenCover.STATE.HELP, cover.state);
        player.tap(677, 480 - 437);
        assertEquals(ScreenCover.STATE.NONE, cover.state);
        assertNull(cover.popupWindow.h());
        player.tap(600, BUTTONS).back(); // Back closes it too
        assertEquals(ScreenCover.STATE.NONE, cover.state);
        assertNull(cover.popupWindow.h());
        player.tap(400, 480 - 90);
        // A new player is sent to loading rather than stage select.
        assertEquals(RalriNoMain.ScreenType.LOADING, RalriNoMain.screenType); // a new player's first battle
    }

    @Test
    public void playTakesAReturningPlayerToStageSelect() throws Exception {
        // guideStep=3 skips the tutorial; rewardDay set to today means no daily reward is offered.
        CoverTaps.writeSave("guideStep=3", "rewardDay=" + CoverTaps.TODAY);
        GamePlayer player = new GamePlayer();
        CoverTaps.toCover(player);
        player.tap(400, 480 - 90);
        // Stage select must be reached within 2 s of the tap.
        assertTrue(player.playUntil(RalriNoMain.ScreenType.SELECT_STAGE, 2));
        player.play(2);
        // Two seconds on stage select bring up the guide screen.
        assertTrue(RalriNoMain.instance.getScreen() instanceof GuideScreen);
    }

    @Test
    public void exitDialogExitEndsTheApp() {
        GamePlayer player = new GamePlayer();
        ScreenCover cover = firstStart(player);
        player.back();
        assertEquals(ScreenCover.STATE.EXIT, cover.state);
        player.tap(490, 480 - 159).play(1); // exit at (285, 42) of the dialog at (205, 117)
        assertTrue(player.activity.isFinishing());
    }

    @Test
    public void exitDialogGiftOffersAskToPayAndUnpaidGiveNothing() {
        GamePlayer player = new GamePlayer();
        ScreenCover cover = firstStart(player);
        int coins = GameProgress.getCoinCount(), diamonds = GameProgress.getStarCount();
        player.back();
        player.tap(400, 480 - 267).play(1); // the gift at (195, 150) of the dialog
        player.tap(310, 480 - 159).play(1); // claim/buy at (105, 42)
        // The two taps send two pay messages, and both are logged as failed.
        assertEquals(Arrays.asList("特惠礼包 failed FAILED", "特惠礼包 failed FAILED"), // a new player's offers
                ShadowLog.getLogsForTag("Pay").stream().map(log -> log.msg).collect(Collectors.toList()));
        assertEquals(coins, GameProgress.getCoinCount());
        assertEquals(diamonds, GameProgress.getStarCount());
        // An unpaid offer leaves the dialog open and pays nothing.
        assertNotNull(cover.popupWindow.h());
        player.back(); // the dialog closes and the cover goes on
        assertEquals(ScreenCover.STATE.NONE, cover.state);
        assertNull(cover.popupWindow.h());
        player.tap(280, BUTTONS).play(1).back(); // settings open and close with Back
        assertEquals(ScreenCover.STATE.NONE, cover.state);
        assertNull(cover.popupWindow.h());
    }
}
