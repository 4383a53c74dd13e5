/*
 * Handles a tap during the upgrade guide. A tap inside the bounds brings the selected weapon to
 * the guide's level, refreshes the shop's weapon panel, saves, closes the guide's windows and
 * highlights, and moves the guide on by one step; other taps change nothing.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.screen.ScreenShop;

final class ShopUpgradeTapListener extends ActorGestureListener
{
    @Override
    public final void b(InputEvent event, float localX, float localY, int count, int button)
    {
        // Both bounds are strict, so a tap exactly on an edge or corner is ignored.
        if (localX > 0.0f && localX < event.f().r()
                && localY > 0.0f && localY < event.f().s())
        {
            // the guide's one-key upgrade: the selected weapon goes to full level
            WeaponData.setProgress(WeaponUpgradePanel.selectedIndex, 5, true);
            // Selecting the same index again redraws the panel with the level just set.
            ScreenShop.getWeaponPanel().selectWeapon(WeaponUpgradePanel.selectedIndex);
            // Saved only after the progress is changed, so what is written includes the new level.
            GameSettings.save();
            RalriNoMain.stage.getRoot().removeActor(RalriNoMain.dialogWindow);
            RalriNoMain.dialogWindow.g();
            RalriNoMain.sideWindow.g();
            WeaponUpgradePanel.hideHighlights();
            // The next step is computed from the current one.
            UpgradeGuide.setStep(UpgradeGuide.getStep() + 1);
        }
    }
}
