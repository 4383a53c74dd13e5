/*
 * Scripts the weapon-upgrade and skill tutorial on the shop screen as a static step counter polled
 * through update(). Most steps either show a dialogue and advance at once, or hold until
 * DialogManager stops showing. Steps 4, 9, 15, 18 and 21 re-highlight an area on every update and
 * stay put until setStep is called from outside, as UpgradeTapListener does at step 4. Step 10
 * waits a fixed number of updates, and step 24 places the last highlight and moves to 25, which
 * has no case, so later updates do nothing.
 */
package com.ralrino.android_projecta28.data;

import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.SkillShopPanel;
import com.ralrino.android_projecta28.battle.DialogManager;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.screen.ScreenShop;

public final class UpgradeGuide
{
    /**
     * False until start; update returns at once while it is false.
     */
    private static boolean active;
    private static int step;
    /**
     * Update counter used only by step 10; zeroed by every setStep.
     */
    private static int counter;

    public static void start()
    {
        active = true;
        setStep(0);
        counter = 0;
    }

    /**
     * Public so tap listeners can advance the guide; clearing counter here makes step 10's wait
     * always start from 0.
     */
    public static void setStep(int newStep)
    {
        step = newStep;
        counter = 0;
    }

    public static void update()
    {
        if (!active)
        {
            return;
        }

        switch (step)
        {
            // Each dialogue step shows its text and advances at once, and the step after it holds
            // until isShowing is false, so one message closes before the next appears.
            case 0:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "仅仅是拥有武器还不够哦~要想强力还\n需要升级武器！", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 1:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 2:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "接下来让我们熟悉一下武器升级吧！", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 3:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 4:
                // Builds a new UpgradeTapListener on every update; only that listener's setStep
                // call moves past step 4.
                WeaponUpgradePanel.highlightArea(500, 120, new UpgradeTapListener());
                break;
            case 5:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "点击“升级”按钮可以增加武器的\n性能哦，“星”级别越高武器越强力！", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 6:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 7:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "“一键升级”可以瞬间使武器满级\n哦！！！", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 8:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 9:
                // Stays here, re-highlighting on each update, until setStep is called from outside
                // this class.
                WeaponUpgradePanel.highlightArea(676, 254, new ShopUpgradeTapListener());
                break;
            case 10:
                {
                    // counter climbs from 0 to 100 and the next call advances, so step 10 lasts
                    // 101 updates.
                    if (counter < 100)
                    {
                        ++counter;
                    }
                    else
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 11:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "武器也升级了，那么接下来让我们看\n一下“技能”吧", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 12:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 13:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "用的好可以瞬间翻盘哦~请点击左上\n角的“技能”按钮打开技能升级页面。", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 14:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 15:
                // Like step 9, holds here until an outside setStep moves past the skill tab.
                WeaponUpgradePanel.highlightArea(152, 440, new SkillTabListener());
                break;
            case 16:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "请选择之前熟悉过的“炎爆弹”作为\n升级条件", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 17:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 18:
                {
                    // Uses SkillShopPanel rather than WeaponUpgradePanel, since the skill page is
                    // open from here on.
                    SkillShopPanel.showHighlight(254, 330, new BombSelectListener());
                }
                break;
            case 19:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "点击“升级”按钮提升技能等级，可\n以大幅度增加技能的伤害及数量哦！", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 20:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 21:
                {
                    SkillShopPanel.showHighlight(471, 30, new SkillUpgradeTapListener());
                }
                break;
            case 22:
                {
                    DialogManager.show(ScreenShop.getInstance().getStage(), "通过“一键满级”功能可以瞬间将技\n能提升至满级哦！！", FontRegistry.fontSlot33);
                    setStep(step + 1);
                }
                break;
            case 23:
                {
                    if (!DialogManager.isShowing())
                    {
                        setStep(step + 1);
                    }
                }
                break;
            case 24:
                {
                    // Unlike the other highlight steps, this advances at once, to 25, which has no
                    // case, so the guide idles while active stays true.
                    SkillShopPanel.showHighlight(577, 55, new SkillMaxTapListener());
                    setStep(step + 1);
                }
                break;
        }
    }

    public static int getStep()
    {
        // Read by UpgradeTapListener to compute the next step.
        return step;
    }
}
