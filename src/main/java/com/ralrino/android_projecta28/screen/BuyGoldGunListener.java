/*
 * Chooses between two purchase messages for a tap on the cover screen. If weapon 2 is already
 * unlocked or guide mode is on, it sends the same message SpecialGiftListener sends; otherwise it
 * sends the gold-gun purchase message.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;

final class BuyGoldGunListener extends ActorGestureListener {
    final ScreenCover cover;

    BuyGoldGunListener(ScreenCover screenCover) {
        this.cover = screenCover;
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            // The first branch sets only stage and dialogWindow and leaves RalriNoMain.sideWindow
            // as it was. The gold-gun branch also points sideWindow at popupWindow.
            if (WeaponData.isUnlocked(2) || GameSettings.isGuideMode()) {
                RalriNoMain.stage = this.cover.getStage();
                RalriNoMain.dialogWindow = this.cover.popupWindow;
                RalriNoMain.instance.showMessage("特惠礼包");
                return;
            }
            RalriNoMain.stage = this.cover.getStage();
            RalriNoMain.dialogWindow = this.cover.popupWindow;
            RalriNoMain.sideWindow = this.cover.popupWindow;
            RalriNoMain.instance.showMessage("购买黄金枪");
        }
    }
}
