package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.battle.ZombieStage;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class BulletEmitter extends Actor {
    private WaveConfig config;
    private int shotTicks;
    private int shotIndex;
    private boolean active;

    public BulletEmitter() {
        this.active = false;
    }

    public BulletEmitter(WaveConfig value) {
        this.config = value;
        this.active = true;
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (this.active && !ScreenStandard.isPanelState() && RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
            if (this.shotIndex < this.config.getDuration()) {
                if (this.shotTicks < this.config.getSpawnCount(this.shotIndex)) {
                    this.shotTicks++;
                } else {
                    if (this.config.isBoss()) {
                        ZombieStage.getInstance().spawnEnemyWithColor(
                            this.config.rollEnemy(),
                            this.config.getPosX(),
                            this.config.getPosY(),
                            this.config.getTint(),
                            this.config.getBossHp());
                    } else {
                        ZombieStage.getInstance().spawnEnemy(
                            this.config.rollEnemy(),
                            this.config.getIndex(),
                            this.config.rollBonus());
                    }
                    this.shotIndex++;
                    this.shotTicks = 0;
                }
            } else {
                this.active = false;
            }
        }
    }
}
