/*
 * Gesture listener for the skill shop's back control. On an unlocked press inside the actor
 * bounds, it switches RalriNoMain to the SELECT_STAGE screen and then asks GuideScreen to show its
 * map.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.screen.GuideScreen;

final class SkillShopBackListener extends ActorGestureListener {
    final SkillShopPanel owner;

    SkillShopBackListener(SkillShopPanel owner) {
        this.owner = owner;
    }

    @Override
    public void b(InputEvent event, float x, float y, int count, int button) {
        if (!GameSettings.isInputLocked() && x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.SELECT_STAGE);
            // showMap is called only after setScreen has switched to SELECT_STAGE.
            GuideScreen.getInstance().showMap();
        }
    }
}
