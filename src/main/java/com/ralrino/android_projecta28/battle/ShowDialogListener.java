/*
 * Opens a popup on the weapon panel's stage2, passing false. It does so only for a point strictly
 * inside the bounds, with input unlocked and weapon 2 not yet unlocked. Once WeaponData reports
 * weapon 2 unlocked, the gesture does nothing.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class ShowDialogListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    
    ShowDialogListener(final WeaponUpgradePanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s() && !GameSettings.isInputLocked() && !WeaponData.isUnlocked(2)) {
            // WindowScreen is given stage2 before showPopup, which also receives stage2 directly.
            WindowScreen.getInstance().setStage(WeaponUpgradePanel.stage2);
            WindowScreen.getInstance().showPopup(WeaponUpgradePanel.stage2, false);
        }
    }
}
