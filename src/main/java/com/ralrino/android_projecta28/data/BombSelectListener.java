package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.battle.SkillShopPanel;

final class BombSelectListener extends ActorGestureListener
{
    @Override
    public final void b(InputEvent event, float localX, float localY, int count, int button)
    {
        // Both coordinates must be strictly positive, so a point on the 0 edge never counts.
        if (localX > 0.0f && localX < event.f().r()
                && localY > 0.0f && localY < event.f().s())
        {
            // the fire bomb is the first skill of the first row
            SkillShopPanel.getInstance().selectSkill(0, 0);
            SkillShopPanel.hideHighlights();
            // Advances the upgrade guide one step; each tap of the highlighted control moves it on
            // exactly once.
            UpgradeGuide.setStep(UpgradeGuide.getStep() + 1);
        }
    }
}
