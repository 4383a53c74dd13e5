package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.battle.SkillShopPanel;

final class SkillMaxTapListener extends ActorGestureListener
{
    @Override
    public final void b(InputEvent event, float localX, float localY, int count, int button)
    {
        if (localX > 0.0f && localX < event.f().r()
                && localY > 0.0f && localY < event.f().s())
        {
            // the guide's one-key max of the selected skill, then the guide is over
            GameProgress.maxUpgrade(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
            SkillShopPanel.getInstance().selectSkill(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
            SkillShopPanel.hideHighlights();
            GameSettings.markUpgradeGuideDone();
            GameSettings.save();
        }
    }
}
