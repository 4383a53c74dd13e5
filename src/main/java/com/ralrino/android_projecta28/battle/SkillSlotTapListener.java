/*
 * Gesture listener on each skill slot that turns a press on the slot into a call to the owner's
 * selectSkill, then plays the skill press sound. It overrides a rather than b, unlike the other
 * shop listeners in this package.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.engine.GameUtil;

final class SkillSlotTapListener extends ActorGestureListener {
    final SkillShopPanel owner;

    SkillSlotTapListener(SkillShopPanel owner) {
        this.owner = owner;
    }

    @Override
    public void a(InputEvent event, float x, float y, int count, int button) {
        if (!GameSettings.isInputLocked() && x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {
            // the actor's name holds the row and column of the skill
            int[] indices = GameUtil.parseIntList(event.f().E());
            owner.selectSkill(indices[0], indices[1]);
            // The sound plays after selectSkill returns, and only for presses that passed the lock
            // and bounds checks.
            GameAssets.getInstance().playSound(GameAssets.skillPressSoundId);
        }
    }
}
