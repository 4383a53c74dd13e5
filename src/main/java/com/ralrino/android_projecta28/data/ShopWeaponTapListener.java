/*
 * On a point strictly inside both event bounds, marks weapon 1 unlocked, updates icon 1's buttons
 * and sets its colour components all to 1, clears the highlights and sets ShopWeaponGuide.step to
 * 9.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;

final class ShopWeaponTapListener extends ActorGestureListener
{
    @Override
    public final void b(InputEvent event, float localX, float localY, int count, int button)
    {
        if (localX > 0.0f && localX < event.f().r()
                && localY > 0.0f && localY < event.f().s())
        {
            WeaponData.setUnlocked(1, true, false);
            WeaponUpgradePanel.gunIcons[1].d(WeaponUpgradePanel.gunIcons[1].buyButton);
            // The call on unlockButton happens only when GameGun reports an empty slot.
            if (GameGun.hasEmptySlot())
            {
                WeaponUpgradePanel.gunIcons[1].c(WeaponUpgradePanel.gunIcons[1].unlockButton);
            }

            WeaponUpgradePanel.gunIcons[1].itemImage.b(1.0f, 1.0f, 1.0f, 1.0f);
            WeaponUpgradePanel.hideHighlights();
            // Step 9 makes the guide's next update attach ShopGunTapListener to the same 155, 175
            // area.
            ShopWeaponGuide.step = 9;
        }
    }
}
