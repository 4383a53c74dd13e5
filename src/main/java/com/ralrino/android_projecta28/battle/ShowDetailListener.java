/*
 * Gesture listener that, on an unlocked press inside the actor bounds, shows the owner's shopStage
 * as a popup through WindowScreen. It acts only while WeaponData.isUnlocked(2) is false; otherwise
 * the press does nothing.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class ShowDetailListener extends ActorGestureListener {
    final SkillShopPanel owner;

    ShowDetailListener(SkillShopPanel owner) {
        this.owner = owner;
    }

    @Override
    public void b(InputEvent event, float x, float y, int count, int button) {
        if (!GameSettings.isInputLocked() && x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            if (!GameSettings.isInputLocked()
                    && !GameSettings.isInputLocked() &&
                    !WeaponData.isUnlocked(2)) {
                // WindowScreen is given the stage before showPopup receives the same stage with
                // false.
                WindowScreen.getInstance().setStage(owner.shopStage);
                WindowScreen.getInstance().showPopup(owner.shopStage, false);
            }
        }
    }
}
