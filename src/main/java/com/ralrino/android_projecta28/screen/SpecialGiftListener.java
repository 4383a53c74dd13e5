/*
 * Sends RalriNoMain the same offer message that BuyGoldGunListener sends when weapon 2 is unlocked
 * or guide mode is on, with no such check here.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class SpecialGiftListener extends ActorGestureListener {
    final ScreenCover cover;

    SpecialGiftListener(ScreenCover screenCover) {
        this.cover = screenCover;
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            // Sets stage and dialogWindow on RalriNoMain but leaves sideWindow as it was.
            RalriNoMain.stage = this.cover.getStage();
            RalriNoMain.dialogWindow = this.cover.popupWindow;
            RalriNoMain.instance.showMessage("特惠礼包");
        }
    }
}
