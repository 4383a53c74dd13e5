/*
 * Equips the gun this listener was built for into the slot whose one-based number is the event's
 * text. It calls GameGun.swapGunSlot, then every gun icon refreshes its buttons. After that,
 * closeSlotPicker runs, the level window gets g(), the marker and window are passed to
 * stage2.l().d, and the weapon-select sound plays.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameSettings;

final class GunEquipListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    private final int index;
    private final Image marker;
    
    GunEquipListener(final WeaponUpgradePanel owner, final int index, final Image marker) {
        this.owner = owner;
        this.index = index;
        this.marker = marker;
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // Only the input lock gates this handler; it has no inside-bounds test.
        if (GameSettings.isInputLocked()) {
            return;
        }
        // The stored index is zero-based, so index 0 passes gun 1. parseInt throws
        // NumberFormatException if the text isn't a number.
        GameGun.swapGunSlot(this.index + 1, Integer.parseInt(inputEvent.f().E()));
        for (int i = 0; i < WeaponUpgradePanel.gunIcons.length; ++i) {
            WeaponUpgradePanel.gunIcons[i].refreshButtons();
        }
        WeaponUpgradePanel.closeSlotPicker(this.owner);
        this.owner.levelWindow.g();
        WeaponUpgradePanel.stage2.l().d(this.marker);
        WeaponUpgradePanel.stage2.l().d(this.owner.levelWindow);
        // The sound plays only after the swap and the picker teardown have both run.
        GameAssets.getInstance().playSound(GameAssets.weaponSelectSoundId);
    }
}
