/*
 * Selects the skill whose row and column are packed in the event's text, then plays the
 * skill-press sound. This happens only while input is unlocked and the point lies strictly inside
 * the bounds. GameUtil.parseIntList supplies the ints; element 0 is passed as the row and element
 * 1 as the column.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.engine.GameUtil;

final class UpgradeHintTapListener extends ActorGestureListener
{
    final SkillShopPanel owner;
    
    UpgradeHintTapListener(final SkillShopPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void a(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        if (GameSettings.isInputLocked()) {
            return;
        }
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s()) {
            final int[] parseIntList = GameUtil.parseIntList(inputEvent.f().E());
            // The list needs at least two entries; a shorter one throws
            // ArrayIndexOutOfBoundsException and no sound plays.
            this.owner.selectSkill(parseIntList[0], parseIntList[1]);
            GameAssets.getInstance().playSound(GameAssets.skillPressSoundId);
        }
    }
}
