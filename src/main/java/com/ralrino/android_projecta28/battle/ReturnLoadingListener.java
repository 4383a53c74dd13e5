/*
 * Switches to the LOADING screen from the weapon panel after calling e() on the held back button.
 * Both the strict inside-bounds test and the input lock must pass first.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameSettings;

final class ReturnLoadingListener extends ActorGestureListener
{
    final WeaponUpgradePanel owner;
    private final ImageButton backButton;
    
    ReturnLoadingListener(final WeaponUpgradePanel owner, final ImageButton backButton) {
        this.owner = owner;
        this.backButton = backButton;
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // The bounds come before the lock check, and the short-circuit && skips the lock query
        // when the point is outside. An edge point such as y == 0 counts as outside.
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s() && !GameSettings.isInputLocked()) {
            this.backButton.e();
            RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.LOADING);
        }
    }
}
