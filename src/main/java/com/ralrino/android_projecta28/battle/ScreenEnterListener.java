/*
 * On touch down it opens the defense gift window on the weapon panel's shared stage2. It then
 * returns the InputListener default, which is false, so no later events of that touch come to this
 * listener.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class ScreenEnterListener extends InputListener
{
    final WeaponUpgradePanel owner;
    
    ScreenEnterListener(final WeaponUpgradePanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean touchDown(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        WindowScreen.getInstance().showDefenseGift(WeaponUpgradePanel.stage2);
        return super.touchDown(inputEvent, x, y, pointer, button);
    }
}
