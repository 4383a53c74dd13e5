/*
 * Opens the gold shop on the stage given at construction when a gesture ends strictly inside the
 * bounds. Unlike most listeners here, it has no input-lock check, so it still acts while
 * GameSettings reports input locked.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class WeaponShopGoldListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    private final Stage stage;
    
    WeaponShopGoldListener(final WeaponUpgradePanel owner, final Stage stage) {
        this.owner = owner;
        this.stage = stage;
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // An edge point such as x == 0 fails the strict test, and no shop opens.
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s()) {
            WindowScreen.getInstance().showShopGold(this.stage);
        }
    }
}
