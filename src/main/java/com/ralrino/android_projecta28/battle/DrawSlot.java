package com.ralrino.android_projecta28.battle;

import com.ralrino.android_projecta28.Actor.ActorSprite;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.data.Level;

/**
 * Draw entry: kind plus an index into the enemy, bullet or object array, sorted by order.
 */
public final class DrawSlot implements Comparable
{
    int kind;
    int index;
    int order;

    public final int getKind() {
        return this.kind;
    }

    public final void setup(final int kind, final int index, final float order) {
        this.kind = kind;
        this.index = index;
        // The order is truncated to int, so 3.2 and 3.9 both become 3 and compare as equal.
        this.order = (int)order;
    }

    /**
     * All three getters use the same index; only the one matching where the index came from
     * returns the intended element.
     */
    public final SpriteEnemy getSprite() {
        return ZombieStage.getInstance().enemies[this.index];
    }

    public final ActorSprite getBullet() {
        return Level.getBullets()[this.index];
    }

    public final SpineActor getObject() {
        return Level.getObjects()[this.index];
    }

    @Override
    public final int compareTo(final Object o) {
        // The cast throws ClassCastException for anything other than a DrawSlot. The sort is
        // ascending by order.
        final DrawSlot other = (DrawSlot)o;
        return (this.order > other.order) ? 1 : ((this.order == other.order) ? 0 : -1);
    }
}
