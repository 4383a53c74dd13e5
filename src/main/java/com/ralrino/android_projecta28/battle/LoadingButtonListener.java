/*
 * Switches the game to the LOADING screen when a gesture ends strictly inside the bounds while
 * input is unlocked. It first calls e() on the back button passed in at construction.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameSettings;

final class LoadingButtonListener extends ActorGestureListener
{
    final SkillShopPanel owner;
    private final ImageButton backButton;
    
    LoadingButtonListener(final SkillShopPanel owner, final ImageButton backButton) {
        this.owner = owner;
        this.backButton = backButton;
    }
    
    @Override
    public final void b(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // Locked input returns before the bounds are even read.
        if (GameSettings.isInputLocked()) {
            return;
        }
        // A point exactly on an edge such as x == 0 fails this test, and neither the back-button
        // call nor the screen switch happens.
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s()) {
            this.backButton.e();
            RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.LOADING);
        }
    }
}
