/*
 * Spine animation listener for a gem spawned into an empty slot. Its b callback plays a sound and
 * attaches an action sequence toward (578, 410), after which GemLandAction retires the same slot.
 * The a, c and d callbacks are empty.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.engine.GameMath;

final class GemStartListener implements AnimationState.AnimationStateListener {
    private final int index;
    private final int startX;
    private final int startY;

    GemStartListener(int index, int startX, int startY) {
        this.index = index;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        GameAssets.getInstance().playSound(GameAssets.spareSoundId2);
        // The spawn point is shifted by (-157, +45) before its GameMath.distance to (735, 365) is
        // divided by 800 to give the duration; for example, a distance of 800 yields 1.
        GemDrops.gemActors[index].a(
                Actions.a(1,
                        Actions.a(
                                Actions.a(578f, 410f, GameMath.distance(735, 365, startX - 157, startY + 45) / 800f),
                                new GemLandAction(this, index)
                        )
                )
        );
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
