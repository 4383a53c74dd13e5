/*
 * Buys one level of the skill at SkillShopPanel's shared selectedRow and selectedCol with coins.
 * When hasCoins covers the cost, it logs the purchase, deducts the cost, raises the level and
 * plays the upgrade effect; otherwise it opens the gold shop on the panel's shopStage. Either way
 * it then flips the lock marks if this was a first unlock, and reselects the skill.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class CoinUpgradeListener extends ActorGestureListener
{
    final SkillShopPanel owner;
    
    CoinUpgradeListener(final SkillShopPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void a(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // Locked input returns before any progress is read or changed.
        if (GameSettings.isInputLocked()) {
            return;
        }
        // Only acts when x and y lie strictly between 0 and the two bounds from the event, so a
        // point exactly on an edge such as x == 0 does nothing.
        if (x > 0.0f && x < inputEvent.f().r() && y > 0.0f && y < inputEvent.f().s()) {
            // The level is captured before upgrading so the check below can compare before and
            // after. For example, 0 before and 1 after flips the marks, while 2 before and 3 after
            // does not.
            final int level = GameProgress.getLevel(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
            if (GameProgress.hasCoins(GameProgress.getUpgradeCost(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol))) {
                Analytics.logUpgradeWithCoins(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
                // The cost is read again before upgradeLevel runs, so the amount charged is the
                // same one hasCoins just checked.
                GameProgress.addCoins(-GameProgress.getUpgradeCost(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol), true);
                GameProgress.upgradeLevel(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol, true);
                // A new animation listener is attached for each purchase; its callback clears the
                // ready flag that is set two lines below.
                this.owner.skillUpgradeEffect.setListener(new CoinUpgradeAnimListener(this));
                this.owner.skillUpgradeEffect.playAnimation("animation", false);
                this.owner.skillUpgradeEffect.setReady(true);
            }
            else {
                WindowScreen.getInstance().showShopGold(this.owner.shopStage);
            }
            if (level == 0 && GameProgress.getLevel(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol) > 0) {
                this.owner.unlockMarks[SkillShopPanel.selectedRow][SkillShopPanel.selectedCol].a(true);
                this.owner.lockMarks[SkillShopPanel.selectedRow][SkillShopPanel.selectedCol].a(false);
            }
            // Runs after both branches so the panel shows the current level whether or not coins
            // were spent.
            this.owner.selectSkill(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
        }
    }
}
