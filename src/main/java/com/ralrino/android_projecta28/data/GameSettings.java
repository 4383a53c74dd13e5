package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.battle.DialogManager;
import com.ralrino.android_projecta28.screen.RewardScreen;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Properties;

import lombok.SneakyThrows;

/**
 * Settings, tutorial state and saved progress. {@link #save()} writes them, with the coins, stars and skill grid of
 * {@link GameProgress} and the weapon state of {@link WeaponData}, to the local file {@value #FILE} (java.util.Properties
 * text, lists comma-separated); {@link #load()} reads them back.
 * <p>
 * The tutorial runs in steps: 0 the tutorial battle (a new player), 1 the select-stage and weapon-shop guides,
 * 2 the upgrade guide in the shop, 3 done.
 */
public final class GameSettings {
    /**
     * Relative to libGDX local storage; each save() rewrites the whole file.
     */
    static final String FILE = "projecta28.properties";

    // channel options: 1 = "领取" (claim) wording; pop-ups on cover (1 gift stage, 2 特惠) and shop (1 特惠) entry
    public static int coverMode, screenMode, languageType;

    private static boolean soundOn = true, musicOn = true, firstPlay = true;
    private static int guideStep;
    // the next stage to play (1-based), the 3-step gift pack, the daily reward stage (1..5) and day of its last claim
    private static int savedChapter = 1, savedLevel = 1, giftStage, rewardStage = 1, rewardDay;
    // best grade per stage, 0 (S) .. 5 (E), -1 never cleared
    private static int[][] grades = new int[6][6];

    static {
        // -1 marks a stage never cleared; setGrade relies on it.
        for (int[] row : grades) Arrays.fill(row, -1);
    }

    @SneakyThrows
    public static void load() {
        FileHandle file = Gdx.files.local(FILE);
        if (file.exists()) {
            Properties p = new Properties();
            // @SneakyThrows lets the IOException of Properties.load pass unchecked; a malformed
            // number throws NumberFormatException.
            p.load(new StringReader(file.readString()));
            soundOn = get(p, "sound", 1) == 1;
            musicOn = get(p, "music", 1) == 1;
            // A missing key keeps the current value, so an old save without a key still loads.
            guideStep = get(p, "guideStep", guideStep);
            firstPlay = get(p, "firstPlay", 1) == 1;
            savedChapter = get(p, "chapter", savedChapter);
            savedLevel = get(p, "level", savedLevel);
            giftStage = get(p, "giftStage", giftStage);
            rewardStage = get(p, "rewardStage", rewardStage);
            rewardDay = get(p, "rewardDay", rewardDay);
            GameProgress.coins = get(p, "coins", 0);
            GameProgress.stars = get(p, "stars", 0);
            // Each row is filled in place; a shorter saved list leaves the remaining cells as they
            // were.
            for (int i = 0; i < GameProgress.levels.length; i++) get(p, "skills" + i, GameProgress.levels[i]);
            for (int i = 0; i < grades.length; i++) get(p, "grades" + i, grades[i]);
            WeaponData.selectedIndex = get(p, "weapon", WeaponData.selectedIndex);
            get(p, "slots", WeaponData.equippedSlots);
            // A missing list gives 16 zeros, so every weapon starts locked, not owned and with
            // progress 0.
            int[] unlocked = get(p, "unlocked", new int[16]), owned = get(p, "owned", new int[16]),
                    progress = get(p, "progress", new int[16]);
            for (int i = 0; i < 16; i++) {
                WeaponData.setUnlocked(i, unlocked[i] == 1, false);
                WeaponData.setOwned(i, owned[i] == 1, false);
                WeaponData.setProgress(i, progress[i], false);
            }
        }
        // Runs even without a file, so RewardScreen always gets the defaults (stage 1, day 0).
        RewardScreen.setCurrentStage(rewardStage);
        RewardScreen.setLastDay(rewardDay);
    }

    @SneakyThrows
    public static void save() {
        Properties p = new Properties();
        put(p, "sound", soundOn ? 1 : 0);
        put(p, "music", musicOn ? 1 : 0);
        put(p, "guideStep", guideStep);
        put(p, "firstPlay", firstPlay ? 1 : 0);
        put(p, "chapter", savedChapter);
        put(p, "level", savedLevel);
        put(p, "giftStage", giftStage);
        put(p, "rewardStage", rewardStage);
        put(p, "rewardDay", rewardDay);
        put(p, "coins", GameProgress.coins);
        put(p, "stars", GameProgress.stars);
        for (int i = 0; i < GameProgress.levels.length; i++) put(p, "skills" + i, GameProgress.levels[i]);
        for (int i = 0; i < grades.length; i++) put(p, "grades" + i, grades[i]);
        put(p, "weapon", WeaponData.selectedIndex);
        put(p, "slots", WeaponData.equippedSlots);
        // 16 weapons; load() reads the same fixed count back.
        int[] unlocked = new int[16], owned = new int[16], progress = new int[16];
        for (int i = 0; i < 16; i++) {
            unlocked[i] = WeaponData.isUnlocked(i) ? 1 : 0;
            owned[i] = WeaponData.isOwned(i) ? 1 : 0;
            progress[i] = WeaponData.getProgress(i);
        }
        put(p, "unlocked", unlocked);
        put(p, "owned", owned);
        put(p, "progress", progress);
        StringWriter text = new StringWriter();
        p.store(text, "saved game");
        // false overwrites the file instead of appending.
        Gdx.files.local(FILE).writeString(text.toString(), false);
    }

    private static void put(Properties p, String key, int... values) {
        StringBuilder text = new StringBuilder();
        // Example: {1, 0, 0} becomes "1,0,0"; a single int becomes one item with no comma.
        for (int i = 0; i < values.length; i++) text.append(i > 0 ? "," : "").append(values[i]);
        p.setProperty(key, text.toString());
    }

    /** Fills values from the key's list, as far as it goes, and answers them. */
    private static int[] get(Properties p, String key, int[] values) {
        String text = p.getProperty(key);
        if (text != null) {
            String[] parts = text.split(",");
            // Stops at the shorter of the two lists; trim allows spaces after commas.
            for (int i = 0; i < values.length && i < parts.length; i++) values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    /**
     * Wraps the default in a one-element array, so a missing key answers the default.
     */
    private static int get(Properties p, String key, int value) {
        return get(p, key, new int[] { value })[0];
    }

    /** Takes the daily reward stage to save (on claim). */
    public static void saveRewardStage() { rewardStage = RewardScreen.getCurrentStage(); }
    /** Takes the day of the daily reward claim to save. */
    public static void saveRewardDay() { rewardDay = RewardScreen.getLastDay(); }

    public static boolean isSoundOn() { return soundOn; }

    public static void setSoundOn(boolean on) {
        soundOn = on;
        save();
    }

    public static boolean isMusicOn() { return musicOn; }

    /** Also silences or resumes the current track. */
    public static void setMusicOn(boolean on) {
        musicOn = on;
        GameAssets.getInstance().playMusic(GameAssets.getInstance().musicTrack);
        save();
    }

    /** Keeps the furthest stage reached: the next one to play, both 1-based. */
    public static void saveProgress(int chapter, int level) {
        // Compares world first, then level: (2,1) beats (1,6), and an older stage never lowers
        // progress.
        if (chapter > savedChapter || chapter == savedChapter && level > savedLevel) {
            savedChapter = chapter;
            savedLevel = level;
        }
        // Saves even when nothing changed.
        save();
    }

    /** Open worlds (1..6). */
    public static int getSavedChapter() { return savedChapter; }
    public static int getSavedLevel() { return savedLevel; }

    /** Open levels of world (1-based). */
    public static int getUnlockedCards(int world) {
        // Example with savedChapter 2, savedLevel 3: world 1 gives 6, world 2 gives 3, world 3
        // gives 0.
        return world < savedChapter ? 6 : world == savedChapter ? savedLevel : 0;
    }

    public static int getStageGrade(int world, int level) { return grades[world][level]; }

    /** The grade of the stage just played (LevelManager's world and level); the best one is kept. */
    public static void setGrade(int grade) {
        int[] row = grades[LevelManager.getWorld()];
        int level = LevelManager.getLevel();
        // Lower is better; -1 is replaced by any grade.
        if (row[level] < 0 || grade < row[level]) row[level] = grade;
    }

    // the 3-step gift pack (0..3)
    public static int getGiftStage() { return giftStage; }
    public static void setGiftStage(int stage) { giftStage = stage; }

    /** The tutorial battle is not played yet (it is the battle that runs for such a player). */
    public static boolean isGuideMode() { return guideStep == 0; }
    /** The select-stage and weapon-shop guides run. */
    public static boolean isGuideActive() { return guideStep == 1; }
    public static boolean isUpgradeGuideActive() { return guideStep == 2; }
    public static boolean isGuideFinished() { return guideStep >= 3; }

    /** End of the tutorial battle: the select-stage and shop guides come next. */
    public static void finishTutorialBattle() {
        // Only moves forward from 0, so a later call never resets the guide.
        if (guideStep == 0) guideStep = 1;
        save();
    }

    /** The weapon-shop guide is done: the upgrade guide comes next. */
    public static void markGuideDone() {
        // Not saved here; the step reaches disk with the next save().
        if (guideStep == 1) guideStep = 2;
    }

    /** The upgrade guide is done: the tutorial is over. */
    public static void markUpgradeGuideDone() {
        // Not saved here; the caller must call save().
        guideStep = 3;
    }

    /** The free newbie gift is due (once). */
    public static boolean isFirstPlay() {
        boolean first = firstPlay;
        // Cleared on reading, so a second call answers false. It stays in memory until the next
        // save().
        firstPlay = false;
        return first;
    }

    /** A tutorial runs here: the tutorial battle, or a guide in the shop; only its highlighted control answers. */
    public static boolean isInputLocked() {
        // && binds tighter than ||: the tutorial battle locks input on every screen, while guide
        // steps 1 and 2 lock it only in the shop.
        return isGuideMode() || (isGuideActive() || isUpgradeGuideActive())
                && RalriNoMain.getScreenType() == RalriNoMain.ScreenType.SHOP;
    }

    /** A guide dialogue is on screen. */
    public static boolean isDialogOpen() { return DialogManager.isShowing(); }
}
