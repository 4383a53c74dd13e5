package com.ralrino.android_projecta28.battle;

/**
 * The quest list of the battle quest window. RewardPanel.renderRewards draws it
 * at the window's content position while the QUEST state is on.
 */
public final class QuestPanel {

    // back to the position of the quest window's content (WindowScreen.showQuestWindow)
    public static void dismiss() {
        RewardPanel.panelX = 188;
        RewardPanel.panelY = 61;
    }

    public QuestPanel() {
    }
}
