/*
 * Gesture listener on the skill shop that, when input is unlocked and the press lies inside the
 * actor bounds, asks its owning SkillShopPanel to show the max-level dialog on the stage it was
 * given.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;

final class MaxLevelDialogListener extends ActorGestureListener {
    final SkillShopPanel owner;
    private final Stage stage;

    MaxLevelDialogListener(SkillShopPanel owner, Stage stage) {
        this.owner = owner;
        this.stage = stage;
    }

    @Override
    public void b(InputEvent event, float x, float y, int count, int button) {
        if (!GameSettings.isInputLocked() && x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            // The dialog is shown by the owner instance, not statically, and receives this
            // listener's stage.
            owner.showMaxLevelDialog(stage);
        }
    }
}
