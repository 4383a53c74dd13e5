/*
 * Leaves the weapon panel for the SELECT_STAGE screen and then asks GuideScreen to show its map.
 * This happens only when a gesture ends strictly inside the bounds while input is unlocked.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.screen.GuideScreen;

final class SelectStageListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    
    SelectStageListener(final WeaponUpgradePanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s() && !GameSettings.isInputLocked()) {
            // The screen is switched before showMap is called, so the map request comes after the
            // new screen is set.
            RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.SELECT_STAGE);
            GuideScreen.getInstance().showMap();
        }
    }
}
