/*
 * Closes the slot picker when a gesture ends outside the bounds taken from the event. It first
 * calls g(1.0f), then returns early for a point strictly inside. Otherwise it runs closeSlotPicker
 * and passes the marker and the owner's level window to stage2.l().d.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;

final class GunReleaseListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    private final Image marker;
    
    GunReleaseListener(final WeaponUpgradePanel owner, final Image marker) {
        this.owner = owner;
        this.marker = marker;
    }
    
    @Override
    public final void a(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        if (GameSettings.isInputLocked()) {
            return;
        }
        // This runs before the bounds test, so it happens whether the picker then closes or stays
        // open.
        inputEvent.f().g(1.0f);
        // Inverted test: an inside point keeps the picker open, while an edge point such as x == 0
        // counts as outside and closes it.
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s()) {
            return;
        }
        WeaponUpgradePanel.closeSlotPicker(this.owner);
        WeaponUpgradePanel.stage2.l().d(this.marker);
        WeaponUpgradePanel.stage2.l().d(this.owner.levelWindow);
    }
}
