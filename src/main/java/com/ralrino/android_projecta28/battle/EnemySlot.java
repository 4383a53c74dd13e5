package com.ralrino.android_projecta28.battle;

import com.ralrino.android_projecta28.Actor.ActorSprite;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.data.Level;

public final class EnemySlot implements Comparable
{
    int wave;
    int index;
    int order;

    public final int getWave() {
        return this.wave;
    }

    public final void setup(final int wave, final int index, final float order) {
        this.wave = wave;
        this.index = index;
        this.order = (int)order;
    }

    public final SpriteEnemy getSprite() {
        return ZombieStage.getInstance().enemies[this.index];
    }

    public final ActorSprite getActor() {
        return Level.getBullets()[this.index];
    }

    public final SpineActor getEnemyData() {
        return Level.getObjects()[this.index];
    }

    @Override
    public final int compareTo(final Object o) {
        final EnemySlot enemySlot = (EnemySlot)o;
        return (this.order > enemySlot.order) ? 1 : ((this.order == enemySlot.order) ? 0 : -1);
    }
}
