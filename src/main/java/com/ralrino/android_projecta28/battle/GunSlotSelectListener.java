/*
 * Makes the gun icon whose zero-based index is the event's numeric text the only pressed one. It
 * stores that index in the shared WeaponUpgradePanel.selectedIndex and asks the owner to show that
 * weapon. This runs only for a point strictly inside the bounds while input is unlocked.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;

final class GunSlotSelectListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    
    GunSlotSelectListener(final WeaponUpgradePanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s() && !GameSettings.isInputLocked()) {
            // Every other icon is unpressed first and the chosen one pressed after, so exactly one
            // stays pressed. Text outside 0 to length - 1 throws ArrayIndexOutOfBoundsException
            // when that icon is pressed.
            for (int i = 0; i < WeaponUpgradePanel.gunIcons.length; ++i) {
                if (i != Integer.parseInt(inputEvent.f().E())) {
                    WeaponUpgradePanel.gunIcons[i].setPressed(false);
                }
            }
            WeaponUpgradePanel.gunIcons[Integer.parseInt(inputEvent.f().E())].setPressed(true);
            // ItemPurchaseListener reads this shared field for its upgrade-button check.
            WeaponUpgradePanel.selectedIndex = Integer.parseInt(inputEvent.f().E());
            this.owner.selectWeapon(WeaponUpgradePanel.selectedIndex);
        }
    }
}
