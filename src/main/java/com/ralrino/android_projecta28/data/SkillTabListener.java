package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.screen.ScreenShop;

final class SkillTabListener extends ActorGestureListener
{
    @Override
    public final void b(InputEvent event, float localX, float localY, int count, int button)
    {
        if (localX > 0.0f && localX < event.f().r()
                && localY > 0.0f && localY < event.f().s())
        {
            ScreenShop.getInstance().setState(ScreenShop.STATE.UPGRADE);
            WeaponUpgradePanel.hideHighlights();
            UpgradeGuide.setStep(UpgradeGuide.getStep() + 1);
        }
    }
}
