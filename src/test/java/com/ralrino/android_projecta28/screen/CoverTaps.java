package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.assertTrue;

import com.ralrino.android_projecta28.GamePlayer;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Properties;

import org.robolectric.RuntimeEnvironment;

/** Taps, restarts and the save file for the start, daily reward and cover tests. */
final class CoverTaps {
    /**
     * Day of year, 1 to 366, read once when the class loads; saves use it as rewardDay.
     */
    static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    /** Plays the start (logo, loading) until the daily reward screen shows. */
    static void toDailyReward(GamePlayer player) {
        // At most 150 steps of 0.1 s (15 s); the assert then fails if the reward screen never
        // showed.
        for (int i = 0; i < 150 && !(RalriNoMain.instance.getScreen() instanceof RewardScreen); i++) player.play(0.1);
        assertTrue(RalriNoMain.instance.getScreen() instanceof RewardScreen);
    }

    /** Claims the day's reward: the reward button (267,27 in the panel at 78,42), then OK in its dialog (72,32 in the
     *  dialog at 271,100); answers the cover it leads to. */
    static ScreenCover claimDailyReward(GamePlayer player) {
        player.play(1).tap(377, 379).play(1).tap(375, 315);
        return toCover(player);
    }

    /** Plays until the cover shows, at most 15 s. */
    static ScreenCover toCover(GamePlayer player) {
        for (int i = 0; i < 150 && !(RalriNoMain.instance.getScreen() instanceof ScreenCover); i++) player.play(0.1);
        assertTrue(RalriNoMain.instance.getScreen() instanceof ScreenCover);
        return (ScreenCover) RalriNoMain.instance.getScreen();
    }

    /** Leaves the game as Android does: the activity finishes and is destroyed. */
    static void quit(GamePlayer player) {
        player.activity.finish();
        // Same order as Android: pause, stop, then destroy.
        player.controller.pause().stop().destroy();
    }

    /** Puts back what a new process holds before GameSettings.load() reads the save file (the JVM keeps statics). */
    static void newProcess() throws Exception {
        set(GameSettings.class, "soundOn", true);
        set(GameSettings.class, "musicOn", true);
        set(GameSettings.class, "guideStep", 0);
        set(GameSettings.class, "rewardStage", 1);
        set(GameSettings.class, "rewardDay", 0);
        set(GameProgress.class, "coins", 0);
        set(GameProgress.class, "stars", 0);
        // These are set through RewardScreen's setters, not by reflection like the fields above.
        RewardScreen.setCurrentStage(1);
        RewardScreen.setLastDay(0);
    }

    /**
     * Writes a static field, private ones too; the null target works only because the field is
     * static.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A returning player's save file, "key=value" lines as GameSettings.save() writes them. */
    static void writeSave(String... lines) throws Exception {
        // Overwrites the file the game reads, so nothing from an earlier test is kept.
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "projecta28.properties"))) {
            for (String line : lines) out.write(line + "\n");
        }
    }

    /** The save file as the game left it. */
    static Properties saved() throws Exception {
        // Properties parses the "key=value" lines, so callers can look up single keys.
        Properties p = new Properties();
        try (FileReader in = new FileReader(new File(RuntimeEnvironment.getApplication().getFilesDir(), "projecta28.properties"))) {
            p.load(in);
        }
        return p;
    }
}
