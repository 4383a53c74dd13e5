/*
 * Releases one configured wave of enemies over time as a stage actor. Each draw while active, with
 * no panel up and the standard screen shown, either counts one wait tick or, once the delay for
 * the current spawn index is reached, spawns an enemy through ZombieStage and resets the wait.
 * After config.getCount() spawns the spawner marks itself inactive, which lets LevelManager reuse
 * its slot.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.battle.ZombieStage;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class WaveSpawner extends Actor {
    private WaveConfig config;
    private int waitTicks;
    private int spawnIndex;
    private boolean active;

    /**
     * Leaves config null; draw only reads config while active, so this works as an empty slot.
     */
    public WaveSpawner() {
        this.active = false;
    }

    public WaveSpawner(WaveConfig value) {
        this.config = value;
        this.active = true;
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (this.active && !ScreenStandard.isPanelState() && RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
            if (this.spawnIndex < this.config.getCount()) {
                if (this.waitTicks < this.config.getSpawnDelay(this.spawnIndex)) {
                    this.waitTicks++;
                } else {
                    // Boss waves spawn at the config's fixed position with its tint and mix
                    // factor; other waves follow the config's route and pass the rollMutant
                    // result.
                    if (this.config.isBoss()) {
                        ZombieStage.getInstance().spawnEnemyWithColor(
                            this.config.rollEnemy(),
                            this.config.getPosX(),
                            this.config.getPosY(),
                            this.config.getTint(),
                            this.config.getMixFactor());
                    } else {
                        ZombieStage.getInstance().spawnEnemy(
                            this.config.rollEnemy(),
                            this.config.getRoute(),
                            this.config.rollMutant());
                    }
                    this.spawnIndex++;
                    // Resetting makes each spawn wait its own delay: with a delay of 30, draws 1
                    // to 30 only count, and draw 31 spawns.
                    this.waitTicks = 0;
                }
            } else {
                this.active = false;
            }
        }
    }
}
