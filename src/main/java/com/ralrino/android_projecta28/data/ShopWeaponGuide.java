/*
 * Drives the shop part of the tutorial as a static state machine polled through update(): start
 * sets step 6, and each update acts on the current step once. Steps 6, 10 and 12 act once and
 * advance, while 7 and 11 wait for the dialog to close. Steps 8 and 9 call highlightArea with a
 * new listener every update until ShopWeaponTapListener sets step 9 and ShopGunTapListener sets
 * step 10. Step 12 attaches BackToLoadingTapListener to the exit area and moves to 13, which has
 * no case, so updates after that do nothing.
 */
package com.ralrino.android_projecta28.data;

import com.ralrino.android_projecta28.battle.DialogManager;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.screen.ScreenShop;

public final class ShopWeaponGuide
{
    private static boolean active;
    /**
     * Package-private so the tap listeners here can move the guide forward by assigning it.
     */
    static int step;
    /**
     * Only ever 0, and update handles only subStep 0.
     */
    private static int subStep;
    private static boolean shopDone;

    public static void start()
    {
        active = true;
        subStep = 0;
        step = 0;
        shopDone = false;

        // subStep was just zeroed, so this always sets step to 6, the first handled step.
        if (subStep == 0)
        {
            step = 6;
        }
    }

    public static void update()
    {
        if (!active)
        {
            return;
        }

        switch (subStep)
        {
            case 0:
                switch (step)
                {
                    case 6:
                        {
                            DialogManager.show(ScreenShop.getInstance().getStage(), "让我们购买一把武器吧", FontRegistry.fontSlot26);
                            ++step;
                        }
                        break;
                    case 7:
                        {
                            if (!DialogManager.isShowing())
                            {
                                ++step;
                            }
                        }
                        break;
                    case 8:
                        // Runs on each update with a fresh listener until a tap on that area
                        // changes step.
                        WeaponUpgradePanel.highlightArea(155, 175, new ShopWeaponTapListener());
                        break;
                    case 9:
                        WeaponUpgradePanel.highlightArea(155, 175, new ShopGunTapListener());
                        break;
                    case 10:
                        {
                            DialogManager.show(ScreenShop.getInstance().getStage(), "准备好了，就马上进入战\n斗吧", FontRegistry.fontSlot26);
                            ++step;
                        }
                        break;
                    case 11:
                        {
                            if (!DialogManager.isShowing())
                            {
                                ++step;
                            }
                        }
                        break;
                    case 12:
                        {
                            WeaponUpgradePanel.highlightArea(708, 38, new BackToLoadingTapListener());
                            ++step;
                        }
                        break;
                }
                break;

        }
    }
}
