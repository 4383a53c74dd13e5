/*
 * Handles a gesture on a slot entry in the slot picker. The slot number is one-based numeric text
 * read from the event. If that slot holds a gun, GameGun.clearSlot empties it, every gun icon
 * refreshes its buttons and the panel's slot record is set to -1. After that, closeSlotPicker runs
 * and the marker and level window are passed to stage2.l().d.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.data.GameSettings;

final class ClearSlotListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    private final Image marker;
    
    ClearSlotListener(final WeaponUpgradePanel owner, final Image marker) {
        this.owner = owner;
        this.marker = marker;
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // While input is locked the gesture does nothing, not even closing the picker.
        if (GameSettings.isInputLocked()) {
            return;
        }
        inputEvent.f().g(1.0f);
        // The text is one-based, so "2" reads weaponSlots[1]. An index of 0 or -1 skips the clear
        // but still falls through to the closing steps.
        if (WeaponUpgradePanel.weaponSlots[Integer.valueOf(inputEvent.f().E()) - 1].getIndex() > 0) {
            GameGun.clearSlot(Integer.valueOf(inputEvent.f().E()));
            for (int i = 0; i < WeaponUpgradePanel.gunIcons.length; ++i) {
                WeaponUpgradePanel.gunIcons[i].refreshButtons();
            }
            // The icons refresh before this reset, so GameGun's state is already cleared when they
            // redraw.
            WeaponUpgradePanel.weaponSlots[Integer.valueOf(inputEvent.f().E()) - 1].setIndex(-1);
        }
        WeaponUpgradePanel.closeSlotPicker(this.owner);
        WeaponUpgradePanel.stage2.l().d(this.marker);
        WeaponUpgradePanel.stage2.l().d(this.owner.levelWindow);
    }
}
