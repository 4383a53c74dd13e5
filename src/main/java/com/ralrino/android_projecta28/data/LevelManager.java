/*
 * Runs level play from static state. setLevel picks the world and level indices, and startLevel
 * builds a Level from them and refills the fixed pool of spawners on the stage. addSpawner places
 * a wave in a free slot, and updateLevel reports progress to GameHud and updates the level unless
 * play is paused or a bank or panel is open. Kills and escapes both report to Level.enemyLeft.
 * advanceLevel steps to the next level or world and saves that progress.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralrino.android_projecta28.battle.KillReward;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.hud.GameHud;

/**
 * Holds the current world and level, the loaded {@link Level} and the stage
 * of wave spawners.
 */
public final class LevelManager {
    private static Stage stage = new Stage(new StretchViewport(800f, 480f));
    private static Level currentLevel;
    private static int worldIndex;
    private static int levelIndex;
    private static WaveSpawner[] spawners = new WaveSpawner[20];
    private static boolean paused;

    public static void startLevel() {
        stage.d();
        if (GameSettings.isGuideMode()) {
            // Guide mode uses levelIndex unshifted: world 0, level 2 gives "1_2" in guide mode and
            // "1_3" otherwise.
            currentLevel = new Level((worldIndex + 1) + "_" + levelIndex);
        } else {
            currentLevel = new Level((worldIndex + 1) + "_" + (levelIndex + 1));
        }

        // Every slot gets an inactive spawner here, so addSpawner can call isActive without a null
        // check; startLevel must therefore run before addSpawner.
        for (int i = 0; i < spawners.length; i++) {
            spawners[i] = new WaveSpawner();
            stage.a(spawners[i]);
        }
    }

    public static void setLevel(int world, int level) {
        worldIndex = world;
        levelIndex = level;
    }

    public static void addSpawner(WaveConfig config) {
        for (int i = 0; i < spawners.length; i++) {
            // Takes the first inactive slot; when all twenty are active the method returns without
            // adding the wave.
            if (!spawners[i].isActive()) {
                spawners[i] = new WaveSpawner(config);
                stage.a(spawners[i]);
                return;
            }
        }
    }

    public static int getWorld() {
        return worldIndex;
    }

    public static void onEnemyKilled(int x, int y) {
        Level.enemyLeft();
        KillReward.recordKill(x, y);
    }

    public static int getLevel() {
        return levelIndex;
    }

    public static void advanceLevel() {
        // Six levels per world and six worlds. World 2, level 5 becomes world 3, level 0 and is
        // saved as (4, 1); at world 5, level 5 the level wraps to 0 while the world stays 5.
        if (levelIndex + 1 < 6) {
            levelIndex++;
        } else {
            levelIndex = 0;
            if (worldIndex + 1 < 6) {
                worldIndex++;
            }
        }
        GameSettings.saveProgress(worldIndex + 1, levelIndex + 1);
    }

    public static void onEnemyEscaped() {
        Level.enemyLeft();
    }

    public static void updateLevel() {
        if (!paused) {
            // The float casts keep the ratio fractional, so 5 of 20 gives 0.25 rather than 0;
            // currentLevel is set only by startLevel.
            GameHud.getInstance().setProgress((float) currentLevel.getCurrentCount() / (float) Level.getTotalCount());
            if (!GameHud.isBankOpen() && !ScreenStandard.isPanelState()) {
                currentLevel.update();
            }
        }
        // Runs whether or not play is paused.
        stage.a();
    }
}
