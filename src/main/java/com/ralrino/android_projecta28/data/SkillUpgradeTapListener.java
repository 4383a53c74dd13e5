package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.battle.SkillShopPanel;

final class SkillUpgradeTapListener extends ActorGestureListener
{
    @Override
    public final void b(InputEvent event, float localX, float localY, int count, int button)
    {
        if (localX > 0.0f && localX < event.f().r()
                && localY > 0.0f && localY < event.f().s())
        {
            // the guide's upgrade of the selected skill is free
            GameProgress.upgradeLevel(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol, true);
            SkillShopPanel.getInstance().selectSkill(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
            SkillShopPanel.hideHighlights();
            UpgradeGuide.setStep(UpgradeGuide.getStep() + 1);
        }
    }
}
