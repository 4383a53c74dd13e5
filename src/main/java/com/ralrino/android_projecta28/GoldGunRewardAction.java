/*
 * Grants a paid reward when run: weapon 2 becomes owned and unlocked at progress 5, 100000 coins
 * are added, and the weapon is placed in an equipped slot. The settings are then saved, and the
 * dialog window is passed to RalriNoMain.stage.l().d and has its g() called. Finally, whichever
 * screen is active is refreshed based on its type and state.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;

final class GoldGunRewardAction extends RunnableAction {
    /**
     * Used only to reach the cover and stage-select screens in the final refresh step.
     */
    final RalriNoMain game;

    GoldGunRewardAction(RalriNoMain main) {
        game = main;
    }

    @Override
    public final void e() {
        int i;
        int offset;

        // The purchase event is logged before any ownership, coin or slot change.
        Analytics.logPaymentPurchase();
        WeaponData.setOwned(2, true, true);
        WeaponData.setUnlocked(2, true, true);
        WeaponData.setProgress(2, 5, true);

        GameProgress.addCoins(100000, true);

        // Put weapon 2 into the first free slot; if none is free, replace slot 1 or the current slot
        int totalSlots = WeaponData.equippedSlots.length;
        // offset counts the occupied slots passed before the first free one, and it only reaches
        // the slot count when no slot is -1. For example, slots {0, 1, -1} break at i = 2 with
        // offset 2, so the fallback is skipped; slots {0, 1, 3} end with offset 3 and take the
        // fallback.
        for (offset = 0, i = 0; i < totalSlots; ++i) {
            if (WeaponData.equippedSlots[i] == -1) {
                GameGun.setSlotGun(i, 2);
                break;
            }
            ++offset;
        }
        if (offset >= WeaponData.equippedSlots.length) {
            if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
                if (ScreenStandard.getState() == ScreenStandard.STATE.MAIN) {
                    // On the main menu the new gun is also selected; slot 0 is kept, so the gun
                    // goes to slot 1 instead of replacing it.
                    if (GameGun.getSlotIndex() == 0) {
                        GameGun.setSlotGun(1, 2);
                        GameGun.selectGun(1);
                    } else {
                        GameGun.setSlotGun(GameGun.getSlotIndex(), 2);
                        GameGun.selectGun(GameGun.getSlotIndex());
                    }
                } else {
                    // Off the main menu the gun replaces slot 1 without changing the selection.
                    GameGun.setSlotGun(1, 2);
                }
            } else {
                GameGun.setSlotGun(1, 2);
            }
        }

        // Saved only after all ownership, coin and slot changes, so one save covers the whole
        // grant.
        GameSettings.save();
        RalriNoMain.stage.l().d(RalriNoMain.dialogWindow);
        RalriNoMain.dialogWindow.g();

        if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD) {
            if (ScreenStandard.getState() == ScreenStandard.STATE.MAIN) {
                // Re-applies the current MAIN state; from any other state the screen moves to GAME
                // and the game switches to stage select.
                ScreenStandard.getInstance().setState(ScreenStandard.STATE.MAIN);
            } else {
                ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
                RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.SELECT_STAGE);
            }
        } else if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.SHOP) {
            // Each gift-box element is checked for null before its a() call, because either panel
            // may lack one.
            if (ScreenShop.getWeaponPanel().giftBoxIcon != null) {
                ScreenShop.getWeaponPanel().giftBoxIcon.a();
            }
            if (ScreenShop.getUpgradePanel().giftBoxEffect != null) {
                ScreenShop.getUpgradePanel().giftBoxEffect.a();
            }
            if (ScreenShop.getState() == ScreenShop.STATE.WEAPON) {
                ScreenShop.getInstance().setState(ScreenShop.STATE.WEAPON);
            }
        } else if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.COVER) {
            game.coverScreen.showExitDialog();
            game.coverScreen.showInfoDialog();
        } else if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.SELECT_STAGE) {
            game.selectStageScreen.getReturnDialog().removeGoldGunBox();
        }
    }
}
