/*
 * Switches the shop to its UPGRADE state from the weapon panel. This happens only when the point
 * lies strictly inside the bounds and input is unlocked; an edge point such as x == 0 does
 * nothing.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.screen.ScreenShop;

final class ShopUpgradeListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    
    ShopUpgradeListener(final WeaponUpgradePanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void a(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s() && !GameSettings.isInputLocked()) {
            ScreenShop.getInstance().setState(ScreenShop.STATE.UPGRADE);
        }
    }
}
