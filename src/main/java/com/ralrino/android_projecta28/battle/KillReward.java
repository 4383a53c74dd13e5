/*
 * Counts enemy kills in static state and pays coins for them. recordKill raises the kill and
 * streak counters and clears rewarded. checkRewards, called repeatedly, pays a one-time bonus when
 * the kill total hits a milestone and judges the streak at fixed call counts. setEnabled, setBonus
 * and tickBonus run a 120-step bonus window; when it ends, enabled becomes false and the counters
 * reset. All counters persist until reset runs.
 */
package com.ralrino.android_projecta28.battle;

import com.ralrino.android_projecta28.Actor.DamageEffect;
import com.ralrino.android_projecta28.Actor.EffectManager;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.GuideController;
import com.ralrino.android_projecta28.engine.CountdownTimer;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class KillReward {
    /**
     * Total kills since the last reset; checkRewards pays only when it equals 10, 20, 30, 50, 100
     * or 200.
     */
    private static int killCount;
    /**
     * True once checkRewards has handled the latest kill, so a milestone pays once even if
     * checkRewards runs many times.
     */
    private static boolean rewarded;
    private static int frameCount;
    private static int streak;
    private static int posX;
    private static int posY;
    private static CountdownTimer streakTimer;
    private static boolean enabled;
    private static boolean bonusActive;
    /**
     * Steps left in the bonus window; tickBonus counts it down and setBonus sets it back to 120.
     */
    private static int bonusTimer;

    public static void recordKill(int x, int y) {
        DamageEffect.resetScale();
        killCount++;
        rewarded = false;
        streak++;
        posX = x;
        posY = y;
        if (streak == 0) {
            streak++;
        }
    }

    /**
     * The counters survive while bonusActive is true. Enabling always ends the bonus through
     * setBonus(false), but only after the reset check has read the old bonusActive.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
        if(!bonusActive)reset();
        if (enabled)
            setBonus(false);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * bonusTimer returns to 120 for both true and false, so ending a bonus also readies the next
     * one.
     */
    public static void setBonus(boolean active) {
        bonusActive = active;
        bonusTimer = 120;
    }

    public static boolean isBonusActive() {
        return bonusActive;
    }
    public static void reset(){

        frameCount=0;
        killCount=0;
        streak = 0;
    }

    public static int getKillCount() {
        return killCount;
    }

    public static void checkRewards(){
        // Milestone part, run once per recorded kill. A total outside the listed values gives a
        // reward of 0, which is still passed to the coin call.
        if (!rewarded) {
            int reward;
            switch (killCount) {
                case 10:
                    System.out.println("10击杀奖励4金币");
                    EffectManager.addHitEffect(10, 4);
                    reward = 4;
                    break;
                case 20:
                    System.out.println("20击杀奖励10金币");
                    EffectManager.addHitEffect(20, 10);
                    reward = 10;
                    break;
                case 30:
                    System.out.println("30击杀奖励20金币");
                    EffectManager.addHitEffect(30, 20);
                    reward = 20;
                    break;
                case 50:
                    System.out.println("50击杀奖励40金币");
                    EffectManager.addHitEffect(50, 40);
                    reward = 40;
                    break;
                case 100:
                    System.out.println("100击杀奖励100金币");
                    EffectManager.addHitEffect(100, 100);
                    reward = 100;
                    break;
                case 200:
                    System.out.println("200击杀奖励200金币");
                    EffectManager.addDamageEffect(13, 250, 330);
                    EffectManager.addHitEffect(200, 200);
                    reward = 200;
                    break;
                default:
                    reward = 0;
            }

            // In guide mode the coins go to GuideController instead of GameProgress.
            if (GameSettings.isGuideMode()) {
                GuideController.getInstance().addCoins(reward);
            } else {
                GameProgress.addCoins(reward,false);
            }

            rewarded = true;
        }

        // Streak part: each call while streak is positive and streakTimer.tick() returns false
        // advances frameCount. Example: 9 kills by call 180 meet the 8 needed and pay 40 coins; if
        // streak is still under 15 at call 300, streak and frameCount drop to 0 and the timer gets
        // 20.
        if (streak > 0 && !streakTimer.tick()) {
            switch(++frameCount) {
                case 180:
                    if (streak >= 8) {
                        System.out.println("3秒击杀5敌兵奖励40金币");
                        EffectManager.addDamageEffect(3, posX, posY);
                        GameProgress.addCoins(40,false);
                    }else{
                        streak =0;
                        frameCount =0;
                        streakTimer.setDuration(20.0F);
                    }
                    break;
                case 300:
                    if (streak >= 15) {
                        System.out.println("5秒击杀10敌兵奖励50金币");
                        EffectManager.addDamageEffect(4, posX, posY);
                        GameProgress.addCoins(50,false);
                    }else{
                        streak =0;
                        frameCount =0;
                        streakTimer.setDuration(20.0F);
                    }
                    break;
                case 480:
                    if (streak >= 30) {
                        System.out.println("8秒击杀20敌兵奖励70金币");
                        EffectManager.addDamageEffect(5, posX, posY);
                        GameProgress.addCoins(70,false);
                    }else{

                        streak =0;
                        frameCount =0;
                        streakTimer.setDuration(20.0F);
                    }
                    break;
                // Last checkpoint: both branches reset streak, frameCount and the timer, so a
                // streak is judged for at most 600 calls.
                case 600:
                    if (streak >= 50) {
                        System.out.println("10秒击杀30敌兵奖励100金币");
                        EffectManager.addDamageEffect(6, posX, posY);
                        GameProgress.addCoins(100,false);
                        streakTimer.setDuration(20.0F);
                        streak =0;
                        frameCount =0;
                    }else{
                        streak =0;
                        frameCount =0;
                        streakTimer.setDuration(20.0F);
                    }
                    frameCount = 0;
                    break;
            }
        }
    }
    /**
     * Steps are skipped while ScreenStandard.isPanelState() is true, which pauses the countdown.
     * On reaching exactly 0 the bonus ends and bonusTimer goes back to 120. setEnabled(false) then
     * resets the counters because bonusActive is now false.
     */
    public static void tickBonus(){
        if(!ScreenStandard.isPanelState()){
            bonusTimer--;
        }
        if (bonusTimer == 0) {
            setBonus(false);
            setEnabled(false);
        }
    }

    public static int getBonusTimer(){
        return bonusTimer;
    }


    static{
        streakTimer = new CountdownTimer(0.0F);
    }
}
