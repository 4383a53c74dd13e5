package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;

import gamecenter.GameCenterServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;

/** The redeem tests' start (to the cover, by taps, with the game-center stand-in) and the redeem taps. */
abstract class RedeemPlay {
    GameCenterServer gameCenter;
    GamePlayer player;

    @Before
    public void start() throws Exception {
        // The server reads its codes from the file, and its URL is set before the GamePlayer
        // starts.
        gameCenter = new GameCenterServer(Paths.get("stubs/gamecenter/codes.txt"));
        System.setProperty("gamecenter.url", gameCenter.url());
        player = new GamePlayer();
        // Up to 15 s covers logo, loading and the daily reward.
        assertTrue(playUntil(RewardScreen.class, 15)); // logo, loading, daily reward
        player.tap(377, 379).play(1).tap(374, 316); // daily reward: claim, confirm
        assertTrue(playUntil(ScreenCover.class, 5));
    }

    @After
    public void stop() {
        gameCenter.stop();
        // Cleared so later tests do not use the address of a stopped server.
        System.clearProperty("gamecenter.url");
    }

    boolean playUntil(Class<?> screen, double seconds) {
        // Steps of 0.1 s, at most about seconds / 0.1 of them; the result is checked again after
        // the loop.
        for (double t = 0; t < seconds && !screen.isInstance(RalriNoMain.instance.getScreen()); t += 0.1) {
            player.play(0.1);
        }
        return screen.isInstance(RalriNoMain.instance.getScreen());
    }

    /** Taps the cover's redeem button, types the code, OK; returns the dialog the game shows next (or null). */
    AlertDialog redeem(String code) throws InterruptedException {
        player.tap(200, 435);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请输入兑换码(限字母或数字)", title(input));
        player.type(code);
        // Waits until another dialog replaces the input or the message label shows; at most 100
        // rounds.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == input && !cover().messageLabel.isVisible(); i++) {
            player.play(0.1); // the answer comes from the request's thread
            // Real time for the request's thread, which game time alone does not advance.
            Thread.sleep(10);
        }
        // null means no new dialog, e.g. a valid code shows the message label instead.
        return ShadowAlertDialog.getLatestAlertDialog() == input ? null : ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    static ScreenCover cover() {
        return (ScreenCover) RalriNoMain.instance.getScreen();
    }
}
