/*
 * On a point strictly inside both event bounds, adds gun 1, clears the shop highlights and sets
 * ShopWeaponGuide.step to 10.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;

final class ShopGunTapListener extends ActorGestureListener
{
    @Override
    public final void b(InputEvent event, float localX, float localY, int count, int button)
    {

        if (localX > 0.0f && localX < event.f().r()
                && localY > 0.0f && localY < event.f().s())
        {
            GameGun.addGun(1);
            WeaponUpgradePanel.gunIcons[1].d(WeaponUpgradePanel.gunIcons[1].unlockButton);
            WeaponUpgradePanel.hideHighlights();
            // Step 9 keeps re-highlighting on each update until this assignment moves it to step
            // 10's closing dialogue.
            ShopWeaponGuide.step = 10;
        }
    }

}
