/*
 * Draws quest rewards in two parts: a per-frame list of up to three active tasks, and a two-stage
 * popup announcing a completed task. The task list takes its x position and alpha from
 * WindowScreen's content window. showTitle starts the popup; renderTitle shows the title banner
 * for a fixed number of calls and then passes the stored type and count to showReward.
 * renderReward then holds the reward window, fades it out, and finally calls TaskManager.addTask.
 * The timers count render calls, so both render methods must be called every frame for the
 * sequence to advance, and loadImages must run before any render.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.engine.TextureCache;
import com.ralrino.android_projecta28.game.TaskManager;
import com.ralrino.android_projecta28.screen.WindowScreen;

public final class RewardPanel {

    private static Image frame;
    private static Image itemIconA;
    private static Image itemIconB;
    private static Image separator;
    private static Image windowBackground;
    private static Image titleBackground;

    /**
     * Left edge of the task list; renderRewards overwrites it from the content window on every
     * row, while panelY stays 61 unless assigned from outside.
     */
    public static int panelX = 188;
    public static int panelY = 61;
    private static boolean titleVisible = false;
    private static String titleText;
    /**
     * Type and count from showTitle, held until the title ends and showReward receives them.
     */
    private static int pendingType = 0;
    private static int pendingCount;
    /**
     * Render calls left for the title banner, starting at 60.
     */
    private static float titleTimer;
    private static boolean rewardVisible = false;
    private static int rewardType;
    private static int rewardCount;
    /**
     * Alpha used when drawing the reward window; it starts at 1 and drops by 1/60 per call once
     * rewardTimer reaches 0.
     */
    private static float rewardAlpha;
    private static float rewardTimer;

    public static void loadImages() {
        frame = new Image(TextureCache.loadTexture("temp/quest/QuestRewardFrame.png").getTexture());
        itemIconA = new Image(GameAssets.getInstance().resultGoldIcon);
        itemIconB = new Image(GameAssets.getInstance().resultDiamondIcon);
        separator = new Image(TextureCache.loadTexture("temp/quest/QuestLine.png").getTexture());
        windowBackground = new Image(TextureCache.loadTexture("temp/quest/QuestCompleteBg.png").getTexture());
        titleBackground = new Image(TextureCache.loadTexture("temp/quest/QuestRewardBg.png").getTexture());
    }

    /**
     * A row is drawn for each of task slots 0 to 2 that TaskManager.isTaskActive reports. Rows are
     * spaced 87 apart, and positions are written as offsets from the top that are subtracted from
     * 480. Example: the title of row 1 goes at y = 480 - (61 + 70 + 87) = 262.
     */
    public static void renderRewards(Batch batch) {
        batch.a();
        for (int i = 0; i < 3; i++) {
            if (TaskManager.isTaskActive(i)) {
                // Each row reads the content window's n() for its x and the x component of its D()
                // as the alpha for the batch.a call and the image draws.
                panelX = (int) WindowScreen.getInstance().getContentWindow()
                        .n();
                float alpha = WindowScreen.getInstance().getContentWindow()
                        .D().x;
                batch.a(1f, 1f, 1f, alpha);
                // Of this array, task[0] picks the icon, task[5] is drawn beside the frame,
                // task[3] goes before the slash and task[4] after it.
                int[] task = TaskManager.getTask(i);
                String title = TaskManager.describeTask(i);
                FontRegistry
                        .getFontScaled(batch, FontRegistry.fontSlot10)
                        .a(batch, title, panelX + 58, 480 - (panelY + 70 + i * 87));
                FontRegistry
                        .getFontScaled(batch, FontRegistry.fontSlot11)
                        .a(batch, String.valueOf(task[5]), panelX + 308, 480 - (panelY + 77 + i * 87));
                frame.a(panelX + 240, 480 - (panelY + 95 + i * 87));
                frame.a(batch, alpha);
                // Type 1 draws resultGoldIcon and type 2 draws resultDiamondIcon, each centred on
                // (panelX + 292, 480 - (panelY + 86 + i * 87)); other types draw no icon.
                switch (task[0]) {
                    case 1:
                        itemIconA.a(panelX + 292 - itemIconA.r() / 2,
                                480 - (panelY + 86 + i * 87) - itemIconA.s() / 2);
                        itemIconA.a(batch, alpha);
                        break;
                    case 2:
                        itemIconB.a(panelX + 292 - itemIconB.r() / 2,
                                480 - (panelY + 86 + i * 87) - itemIconB.s() / 2);
                        itemIconB.a(batch, alpha);
                        break;
                }
                separator.a(panelX + 269, 480 - (panelY + 133 + i * 87));
                separator.a(batch, alpha);
                batch.a(1f, 1f, 1f, alpha);
                FontRegistry
                        .getFontScaled(batch, FontRegistry.fontSlot13)
                        .a(batch, TaskManager.describeKind(i), panelX + 60, 480 - (panelY + 110 + i * 87));
                // The kind label, task[4] and the progress text are laid end to end by adding the
                // measured widths of the earlier pieces to panelX + 60.
                FontRegistry
                        .getFontScaled(batch, FontRegistry.fontSlot11)
                        .a(batch, String.valueOf(task[4]), panelX + 60 + FontRegistry.measureWidth(FontRegistry.fontSlot13, TaskManager.describeKind(i)), 480 - (panelY + 115 + i * 87));
                FontRegistry
                        .getFontScaled(batch, FontRegistry.fontSlot13)
                        .a(batch, TaskManager.describeProgress(i), panelX + 60 + FontRegistry.measureWidth(FontRegistry.fontSlot13, TaskManager.describeKind(i)) + FontRegistry.measureWidth(FontRegistry.fontSlot11, String.valueOf(task[4])), 480 - (panelY + 110 + i * 87));
                FontRegistry
                        .getFontScaled(batch, FontRegistry.fontSlot11)
                        .a(batch, "/", panelX + 317, 480 - (panelY + 113 + i * 87));
                // task[3] is right-aligned against x = panelX + 317 by subtracting its measured
                // width. If it measures 20 wide, it starts at panelX + 297, just before the slash.
                FontRegistry
                        .getFontScaled(batch, FontRegistry.fontSlot11)
                        .a(batch, String.valueOf(task[3]), panelX + 317 - FontRegistry.measureWidth(FontRegistry.fontSlot11, String.valueOf(task[3])), 480 - (panelY + 113 + i * 87));
                FontRegistry
                        .getFontScaled(batch, FontRegistry.fontSlot11)
                        .a(batch, String.valueOf(task[4]), panelX + 317 + FontRegistry.measureWidth(FontRegistry.fontSlot11, "/"), 480 - (panelY + 113 + i * 87));
            }
        }
        batch.b();
        // Reset to 1f after the rows, because each row left the content window's alpha as the
        // fourth batch.a argument.
        batch.a(1f, 1f, 1f, 1f);
    }

    /**
     * Restarts the sequence even if a title or reward is already showing, overwriting the pending
     * type and count and resetting the timer to 60.
     */
    public static void showTitle(String text, int type, int count) {
        titleVisible = true;
        pendingType = type;
        pendingCount = count;
        titleTimer = 60;
        titleText = text;
    }

    public static void renderTitle(Batch batch) {
        if (titleVisible) {
            batch.a();
            // The banner is centred on (400, 240). The title is right-aligned so that it ends 210
            // units right of the banner's left edge, at a y offset of 77 from the banner's lower
            // corner.
            windowBackground.a(400f - windowBackground.r() / 2,
                    240f - windowBackground.s() / 2);
            windowBackground.a(batch, 1f);
            FontRegistry
                    .getFontScaled(batch, FontRegistry.fontSlot10)
                    .a(batch, titleText, 400f - windowBackground.r() / 2 + 210 - FontRegistry.measureWidth(FontRegistry.fontSlot10, titleText),
                            240f - windowBackground.s() / 2 + 77);
            batch.b();
            // The title is drawn on 61 calls: 60 calls count the timer down to 0, and the call
            // that finds 0 draws once more, hides the title and starts the reward.
            if (titleTimer == 0) {
                titleVisible = false;
                showReward(pendingType, pendingCount);
            } else {
                titleTimer--;
            }
        }
    }

    /**
     * Only renderTitle calls this, so the reward window appears only after a title has run its
     * course.
     */
    private static void showReward(int type, int count) {
        rewardVisible = true;
        rewardType = type;
        rewardCount = count;
        rewardAlpha = 1f;
        rewardTimer = 30;
    }

    /**
     * The reward window is centred on (400, 240). Its icon is centred at offset (190, 60) from the
     * window's lower-left corner, and the count is drawn at offset (215, 70).
     */
    public static void renderReward(Batch batch) {
        if (rewardVisible) {
            batch.a();
            titleBackground.a(400f - titleBackground.r() / 2,
                    240f - titleBackground.s() / 2);
            titleBackground.a(batch, rewardAlpha);
            switch (rewardType) {
                case 1:
                    itemIconA.a(400f - titleBackground.r() / 2 + 190 - itemIconA.r() / 2,
                            240f - titleBackground.s() / 2 + 60 - itemIconA.s() / 2);
                    itemIconA.a(batch, rewardAlpha);
                    break;
                case 2:
                    itemIconB.a(400f - titleBackground.r() / 2 + 190 - itemIconB.r() / 2,
                            240f - titleBackground.s() / 2 + 60 - itemIconB.s() / 2);
                    itemIconB.a(batch, rewardAlpha);
                    break;
            }
            FontRegistry
                    .getFontScaled(batch, FontRegistry.fontSlot11)
                    .a(batch, String.valueOf(rewardCount), 400f - titleBackground.r() / 2 + 215,
                            240f - titleBackground.s() / 2 + 70);
            batch.b();
            // After 30 calls at full alpha, the window fades by 1/60 per call for about 60 calls,
            // being drawn with each alpha before it drops. Once alpha is 0 or below, the window
            // hides and TaskManager.addTask runs once.
            if (rewardTimer == 0) {
                rewardAlpha -= 1 / 60f;
                if (rewardAlpha <= 0) {
                    rewardVisible = false;
                    TaskManager.addTask();
                }
            } else {
                rewardTimer--;
            }
        }
    }
}
