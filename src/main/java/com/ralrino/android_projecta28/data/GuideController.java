/*
 * Runs a scripted in-battle tutorial as a frame-driven state machine: start() hides the HUD
 * groups, zeroes health and enters step 0, and each render call then performs at most one action
 * of the current step. A step waits on the shared CountdownTimer, on DialogManager no longer
 * showing, or on the tapped and confirmed flags set through markTapped and markConfirmed, and
 * resetStep clears those flags and the counters when moving on. Steps run 0, 1, 11, 21, 22, 31,
 * 32, 33, then 51, 52, 53, 55 and 56, where an EnemyGroup built at step 33 is drawn every frame
 * until the last dialogues set ScreenStandard to GET_GIFT. A separate coin count starts at 30000.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.battle.DialogManager;
import com.ralrino.android_projecta28.battle.EnemyGroup;
import com.ralrino.android_projecta28.engine.CountdownTimer;
import com.ralrino.android_projecta28.hud.GameHud;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class GuideController
{
    /**
     * Created lazily by getInstance and reused after that; the public constructor can still make
     * instances this field does not track.
     */
    private static GuideController instance;
    /**
     * Major stage of the script; only resetStep changes it, and only the values in render's switch
     * do anything.
     */
    private int step;
    /**
     * Position within the current step; most actions add one, but some add two or assign it
     * directly.
     */
    private int subStep;
    /**
     * Counts tickStep calls while a dialog stays up; zeroed by resetStep.
     */
    private int tickCount;
    public final int defaultDelay = 30;
    /**
     * False until start(); render returns at once while false, which also keeps it from using
     * stepTimer before start creates it.
     */
    private boolean running;
    /**
     * Shared by every timed step: a step calls setDuration, then calls tick() each frame until it
     * returns true. Several steps set the duration just before resetStep, so the next step ticks a
     * timer it inherits.
     */
    private CountdownTimer stepTimer;
    /**
     * Built once in the constructor and drawn on each frame of step 11.
     */
    private SpineActor guideHand;
    /**
     * Null until step 33 builds it; steps 51 to 56 draw it each frame, and dispose skips it while
     * null.
     */
    private EnemyGroup stageView;
    /**
     * Cleared only by resetStep, so a tap made at any point after a step begins still counts when
     * a later subStep of that step checks it.
     */
    private boolean tapped;
    private boolean confirmed;
    /**
     * Starts at 30000 in the constructor and changes only through addCoins.
     */
    private int coins;

    public static GuideController getInstance()
    {
        if (instance == null)
        {
            instance = new GuideController();
        }

        return instance;
    }

    public GuideController()
    {
        guideHand = new SpineActor("guideHand");
        coins = 30000;
    }

    public final void addCoins(int amount)
    {
        // No limit is applied; the sum follows Java int arithmetic, so a total above
        // Integer.MAX_VALUE wraps negative.
        coins += amount;
    }


    /**
     * Moves to a new step and clears subStep, tickCount and both input flags, so a step only sees
     * taps and confirmations made after it began; stepTimer is left running as it is.
     */
    private void resetStep(int newStep)
    {
        step = newStep;
        subStep = 0;
        tickCount = 0;
        tapped = false;
        confirmed = false;
    }

    // Hides the dialog once every 50 calls while it is still showing
    private void tickStep()
    {
        // The count rises from 0 to 50 over successive calls, so the hide happens on the 51st call
        // after a reset and the cycle then starts again from 0.
        if (tickCount >= 50)
        {
            DialogManager.hide();
            tickCount = 0;
        }
        else
        {
            tickCount++;
        }
    }

    /**
     * These helpers group HUD items that are toggled together; start hides all four groups, step 0
     * shows the base group, step 1 the weapon group and step 53 the skill and item groups.
     */
    private static void setBaseUiVisible(boolean visible)
    {
        GameHud.getInstance().setItemVisible(4, GameHud.hpBarIndex, visible);
        GameHud.getInstance().setItemVisible(0, GameHud.hpBackgroundIndex, visible);
        GameHud.getInstance().setItemVisible(2, GameHud.hpLabelIndex, visible);
    }

    private static void setWeaponUiVisible(boolean visible)
    {
        GameHud.getInstance().setItemVisible(0, GameHud.ticketIndex, visible);
        GameHud.getInstance().setItemVisible(0, GameHud.progressIndex, visible);
        GameHud.getInstance().setItemVisible(0, GameHud.goldIconIndex, visible);
        GameHud.getInstance().setItemVisible(0, GameHud.priceIconIndex, visible);
        GameHud.getInstance().setItemVisible(2, GameHud.levelLabelIndex, visible);
        GameHud.getInstance().setItemVisible(2, GameHud.levelDashIndex, visible);
        GameHud.getInstance().setItemVisible(2, GameHud.levelNumberIndex, visible);
    }

    private static void setSkillUiVisible(boolean visible)
    {
        GameHud.getInstance().setItemVisible(0, GameHud.bankIconIndex, visible);
        GameHud.getInstance().setItemVisible(2, GameHud.diamondLabelIndex, visible);
        GameHud.getInstance().setItemVisible(1, GameHud.pauseIndex, visible);
    }

    private static void setItemUiVisible(boolean visible)
    {
        GameHud.getInstance().setItemVisible(3, GameHud.gemAnimIndex, visible);
        GameHud.getInstance().setItemVisible(0, GameHud.rightPanelIndex, visible);
        GameHud.getInstance().setItemVisible(0, GameHud.rightStripIndex, visible);
        GameHud.getInstance().setItemVisible(2, GameHud.gemLabelIndex, visible);
    }

    public final void render(Batch batch)
    {
        if (!running)
        {
            return;
        }

        switch (step)
        {
            case 0:
                switch (subStep)
                {
                    case 0:
                        {
                            // Sets the starting loadout and upgrade levels once, before the first
                            // half-second wait.
                            GameGun.setSlotGun(0, 1);
                            GameGun.selectGun(0);
                            GameProgress.setUpgradeLevel(0, 0, 0);
                            GameProgress.setUpgradeLevel(2, 1, 30);
                            stepTimer.setDuration(0.5F);
                            ++subStep;
                        }
                        break;
                    case 1:
                        {
                            if (stepTimer.tick())
                            {
                                setBaseUiVisible(true);
                                stepTimer.setDuration(0.5F);
                                ++subStep;
                            }
                        }
                        break;
                    case 2:
                        {
                            // Counts the shown value up to the full amount while the timer runs
                            float elapsed = 0.5F - stepTimer.getRemaining();
                            // The factor 2 is 1 divided by the 0.5 duration, so health follows the
                            // elapsed fraction: with max health 1000 and getRemaining() returning
                            // 0.25, elapsed is 0.25 and health becomes (int)(2 × 1000 × 0.25) =
                            // 500.
                            int rollingHealth = (int) (2.0F * (GameProgress.getMaxHealth() * elapsed));
                            GameProgress.setHealth(rollingHealth);
                            if (stepTimer.tick())
                            {
                                // Sets the exact maximum once the timer finishes, because the last
                                // rolled value is truncated to int and depends on when the final
                                // frame landed.
                                GameProgress.setHealth(GameProgress.getMaxHealth());
                                resetStep(1);
                            }
                        }
                        break;
                }
                break;
            case 1:
                switch (subStep)
                {
                    case 0:
                        {
                            stepTimer.setDuration(0.5F);
                            ++subStep;
                        }
                        break;
                    case 1:
                        {
                            if (stepTimer.tick())
                            {
                                setWeaponUiVisible(true);
                                stepTimer.setDuration(1.0F);
                                ++subStep;
                            }
                        }
                        break;
                    case 2:
                        {
                            if (stepTimer.tick())
                            {
                                GameHud.getInstance().slideOverlay(false, 1.0F);
                                // Adds two, going from 2 straight to 4, so case 3's dialogue start
                                // is passed over and case 4 runs as soon as no dialog is showing.
                                subStep += 2;
                            }
                        }
                        break;
                    case 3:
                        {
                            DialogManager.startDialogue("触摸屏幕并滑动屏幕开火");
                            ++subStep;
                        }
                        break;
                    case 4:
                        {
                            if (!DialogManager.isShowing())
                            {
                                // The hand loops at 400, 240; step 11 draws it every frame until a
                                // tap is recorded.
                                guideHand.playAnimation("animation", true);
                                guideHand.setPosition(400.0F, 240.0F);
                                resetStep(11);
                            }
                        }
                        break;
                }
                break;
            case 11:
                {
                    GameProgress.update();
                    guideHand.a(batch, 1.0F);
                    // The first frame of step 11 clears the three HUD flags that start set; later
                    // frames wait for markTapped.
                    if (subStep == 0)
                    {
                        GameHud.setTutorialShown(false);
                        GameHud.setGunLocked(false);
                        GameHud.setBankOpen(false);
                        ++subStep;
                    }
                    else if (tapped)
                    {
                        // This 1 second timer is ticked by subStep 0 of step 21.
                        stepTimer.setDuration(1.0F);
                        resetStep(21);
                    }
                }
                break;
            case 21:
                {
                    switch (subStep)
                    {
                        case 0:
                            {
                                if (stepTimer.tick())
                                {
                                    stepTimer.setDuration(5.0F);
                                    // Goes from 0 to 2, so subStep 1 is passed over here as well.
                                    subStep += 2;
                                }
                            }
                            break;
                        case 1:
                            {
                                if (stepTimer.tick())
                                {
                                    GameHud.centerCamera();
                                    DialogManager.startDialogue("敌人增多了，使用兴奋剂和\nM4A1战斗吧！");
                                    ++subStep;
                                }
                            }
                            break;
                        case 2:
                            {
                                if (!DialogManager.isShowing())
                                {
                                    GameGun.setSlotGun(1, 7);
                                    GameHud.getInstance().highlightItem(1, GameHud.nextGunIndex);
                                    ++subStep;
                                }
                            }
                            break;
                        case 3:
                            {
                                // subStep 3 waits for markConfirmed and subStep 4 for markTapped;
                                // neither flag is cleared between them, so a tap recorded before
                                // the confirmation already satisfies subStep 4.
                                if (confirmed)
                                {
                                    GameProgress.setUpgradeLevel(0, 0, 10);
                                    GameHud.getInstance().highlightItem(0, 4);
                                    ++subStep;
                                }
                            }
                            break;
                        case 4:
                            {
                                if (tapped)
                                {
                                    GameHud.setBankOpen(false);
                                    GameHud.getInstance().hideDimming();
                                    GameHud.setGunLocked(false);
                                    GameHud.setTutorialShown(false);
                                    resetStep(22);
                                }
                            }
                            break;
                    }
                    // Sits after the inner switch, so progress updates on every frame of step 21
                    // whichever subStep acted.
                    GameProgress.update();
                }
                break;
            case 22:
                {
                    GameProgress.update();
                    if (tapped)
                    {
                        GameHud.setGunLocked(false);
                        GameHud.setBankOpen(false);
                        // Consumed by subStep 0 of step 31 before the loadout changes.
                        stepTimer.setDuration(2.0F);
                        resetStep(31);
                    }
                }
                break;
            case 31:
                {
                    GameProgress.update();
                    switch (subStep)
                    {
                        case 0:
                            {
                                if (stepTimer.tick())
                                {
                                    GameGun.setSlotGun(2, 2);
                                    WeaponData.setProgress(2, 5, false);
                                    GameGun.selectGun(1);
                                    stepTimer.setDuration(5.0F);
                                    // Jumps from 0 to 2 as in step 21, passing over subStep 1.
                                    subStep += 2;
                                }
                            }
                            break;
                        case 1:
                            {
                                if (stepTimer.tick())
                                {
                                    DialogManager.startDialogue("敌人太多太密集了，使用\n火箭弹摧毁他们吧");
                                    ++subStep;
                                }
                            }
                            break;
                        case 2:
                            {
                                if (!DialogManager.isShowing())
                                {
                                    GameHud.getInstance().highlightItem(1, GameHud.nextGunIndex);
                                    resetStep(32);
                                }
                            }
                            break;
                    }
                }
                break;
            case 32:
                {
                    // Waits for markConfirmed; unlike its neighbours, this step does not call
                    // GameProgress.update while waiting.
                    if (confirmed)
                    {
                        Analytics.logTutorialRocket();
                        GameGun.selectGun(2);
                        GameHud.getInstance().hideDimming();
                        GameHud.setBankOpen(false);
                        GameHud.setGunLocked(false);
                        GameHud.setTutorialShown(false);
                        // Handed to step 33, which ticks it only after a tap.
                        stepTimer.setDuration(2.0F);
                        resetStep(33);
                    }
                }
                break;
            case 33:
                {
                    GameProgress.update();
                    // tick() is reached only on frames where tapped is true, so the 2 seconds
                    // count from the tap; until they pass, the lock, bank and tutorial flags and
                    // the camera centring are reapplied each frame.
                    if (tapped)
                    {
                        GameHud.setGunLocked(true);
                        GameHud.setBankOpen(true);
                        GameHud.setTutorialShown(true);
                        GameHud.centerCamera();
                        if (stepTimer.tick())
                        {
                            GameHud.getInstance().slideOverlay(true, 0.8F);
                            // Resets the loadout before the enemy phase: slot 0 and the selection
                            // go to 0, and slots 1 and 2 to -1.
                            GameGun.setSlotGun(0, 0);
                            GameGun.selectGun(0);
                            stepTimer.setDuration(1.0F);
                            WeaponData.setProgress(2, 0, false);
                            GameGun.setSlotGun(1, -1);
                            GameGun.setSlotGun(2, -1);
                            GameHud.setBankOpen(true);
                            GameHud.getInstance().hideDimming();
                            // Replaces any previous group; every step from 51 on draws it and
                            // needs it non-null.
                            stageView = new EnemyGroup();
                            resetStep(51);
                        }
                    }
                }
                break;
            case 51:
                {
                    stageView.draw(batch, 1.0F);
                    // Stays in 51, drawing the group, until isDone returns true.
                    if (stageView.isDone())
                    {
                        resetStep(52);
                    }
                }
                break;
            case 52:
                {
                    stageView.draw(batch, 1.0F);
                    switch (subStep)
                    {
                        // resetStep(52) leaves subStep at 0, so this step passes on to 53 on its
                        // first frame.
                        case 0:
                            resetStep(53);
                            break;
                        case 3:
                            if (!DialogManager.isShowing())
                            {
                                resetStep(53);
                            }
                            else
                            {
                                tickStep();
                            }
                            break;
                    }
                }
                break;
            case 53:
                {
                    stageView.draw(batch, 1.0F);
                    switch (subStep)
                    {
                        case 0:
                            // Spends one frame moving to subStep 4 before case 4 reveals the skill
                            // and item groups.
                            subStep = 4;
                            break;
                        case 4:
                            GameHud.setBankOpen(false);
                            setSkillUiVisible(true);
                            setItemUiVisible(true);
                            GameHud.getInstance().showOverlay();
                            // Half-second delay that step 55 ticks before reopening the bank.
                            stepTimer.setDuration(0.5F);
                            resetStep(55);
                            break;
                    }
                }
                break;
            case 54:
                {
                    stageView.draw(batch, 1.0F);
                    if (tapped)
                    {
                        stepTimer.setDuration(0.5F);
                        resetStep(55);
                    }
                }
                break;
            case 55:
                {
                    stageView.draw(batch, 1.0F);
                    if (stepTimer.tick())
                    {
                        GameHud.setBankOpen(true);
                        resetStep(56);
                    }
                }
                break;
            case 56:
                {
                    stageView.draw(batch, 1.0F);
                    switch (subStep)
                    {
                        case 0:
                            DialogManager.startDialogue("敌人居然是富坚博士，您\n的经验尚且不足，赶快撤\n离战场！");
                            ++subStep;
                            break;
                        case 1:
                            // While a dialog stays up, tickStep hides it once 51 calls pass.
                            if (!DialogManager.isShowing())
                            {
                                ++subStep;
                            }
                            else
                            {
                                tickStep();
                            }
                            break;
                        case 2:
                            DialogManager.startDialogue("保命要紧，不要管武器了！");
                            ++subStep;
                            break;
                        case 3:
                            if (!DialogManager.isShowing())
                            {
                                ScreenStandard.getInstance().setState(ScreenStandard.STATE.GET_GIFT);
                                // No case handles subStep 4, so from here step 56 only draws
                                // stageView each frame.
                                ++subStep;
                            }
                            else
                            {
                                tickStep();
                            }
                            break;
                    }
                }
                break;
        }
    }

    public final void markTapped()
    {
        // Only records the tap; the current step decides whether it matters, and the next
        // resetStep clears it.
        tapped = true;
    }

    public final void markConfirmed()
    {
        // Read only by steps 21 and 32, and cleared by resetStep.
        confirmed = true;
    }

    public final void start()
    {
        // The timer must exist before render reaches step 0, which calls setDuration on it;
        // running is set before resetStep(0) so the next render begins the script. Calling start
        // again restarts at step 0 with a new timer.
        stepTimer = new CountdownTimer(1.0F);
        GameProgress.setHealth(0);
        GameHud.setTutorialShown(true);
        GameHud.setGunLocked(true);
        GameHud.setBankOpen(true);
        setBaseUiVisible(false);
        GameHud.getInstance().setItemVisible(0, GameHud.payLifeIndex, false);
        setWeaponUiVisible(false);
        setSkillUiVisible(false);
        setItemUiVisible(false);
        GameHud.getInstance().hideOverlay();
        running = true;
        resetStep(0);
    }

    public final void dispose()
    {
        // guideHand always exists from the constructor; stageView is disposed only once step 33
        // has built it.
        guideHand.dispose();
        if (stageView != null)
            stageView.dispose();
    }

    public final int getCoins()
    {
        return coins;
    }
}
