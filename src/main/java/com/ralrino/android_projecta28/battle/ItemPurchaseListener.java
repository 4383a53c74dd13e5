/*
 * Runs a shop item's buy button. One callback passes 0.9 to the back image's f, and the other
 * passes 1.0 and then, for a point strictly inside the bounds, tries WeaponData.claimReward. On
 * success it logs, plays a sound, unlocks the weapon, updates the item actor's buttons and sets
 * upgradeButton; on failure it opens a shop chosen by unlock type. Both outcomes end by handling
 * the level window.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.ShopItemActor;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class ItemPurchaseListener extends ActorGestureListener
{
    private final Image backImage1;
    private final int itemIndex;
    private final ShopItemActor itemActor;
    private final Window levelWindow;
    
    ItemPurchaseListener(final Image backImage1, final int itemIndex, final ShopItemActor itemActor, final Window levelWindow) {
        this.backImage1 = backImage1;
        this.itemIndex = itemIndex;
        this.itemActor = itemActor;
        this.levelWindow = levelWindow;
    }
    
    @Override
    public final void a(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        this.backImage1.f(0.9f, 0.9f);
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // The 1.0 call comes before the bounds test, so the 0.9 from the press is undone even when
        // the gesture ends outside.
        this.backImage1.f(1.0f, 1.0f);
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s()) {
            // claimReward alone decides success; everything up to the else runs only when it
            // returns true.
            if (WeaponData.claimReward(this.itemIndex)) {
                Analytics.logWeaponPurchase(this.itemIndex);
                GameAssets.getInstance().playSound(GameAssets.btnFlapSoundId);
                WeaponData.setUnlocked(this.itemIndex, true, true);
                this.itemActor.d(this.itemActor.buyButton);
                // c(unlockButton) is called only while GameGun reports an empty slot; d(buyButton)
                // above runs every time.
                if (GameGun.hasEmptySlot()) {
                    this.itemActor.c(this.itemActor.unlockButton);
                }
                // This checks the weapon selected in the panel, which need not be the one just
                // bought. Progress 4 with that weapon unlocked enables the button; progress 5
                // disables it.
                if (WeaponData.getProgress(WeaponUpgradePanel.selectedIndex) < 5 && WeaponData.isUnlocked(WeaponUpgradePanel.selectedIndex)) {
                    WeaponUpgradePanel.upgradeButton.a(true);
                }
                else {
                    WeaponUpgradePanel.upgradeButton.a(false);
                }
                // The item image gets all four values at 1.0 after a successful claim.
                this.itemActor.itemImage.b(1.0f, 1.0f, 1.0f, 1.0f);
            }
            else {
                // Unlock type 0 opens the gold shop and 1 the money shop; any other value opens
                // nothing.
                switch (WeaponData.getUnlockType(this.itemIndex)) {
                    case 0: {
                        WindowScreen.getInstance().showShopGold(WeaponUpgradePanel.stage2);
                        break;
                    }
                    case 1: {
                        WindowScreen.getInstance().showShopMoney(WeaponUpgradePanel.stage2);
                        break;
                    }
                }
            }
            // Runs after both outcomes, but is skipped when the gesture ends outside the bounds.
            this.levelWindow.g();
            WeaponUpgradePanel.stage2.l().d(this.levelWindow);
        }
    }
}
