/*
 * Reports game events by writing up to three integer parameters into
 * RalriNoMain.instance.eventParams and then passing a fixed Chinese event label to showMessage on
 * that same instance. Every method writes its parameters before the label call. The per-stage
 * methods put 0 in slot 0, with the stage id and count after it. Three flags make some events
 * one-shot: a clear method reports only while its flag is set and then resets it, so repeated
 * clears send nothing until the flag is set again.
 */
package com.ralrino.android_projecta28;

public final class Analytics {
    /**
     * Nothing in this class sets this to true; clearNewbieGiftFlag reports the unbought newbie
     * gift only while it is true.
     */
    public static boolean newbieGiftPending = false;
    /**
     * Works like newbieGiftPending, but for the shop-entry report sent by clearShopGuideFlag.
     */
    public static boolean shopGuidePending = false;
    /**
     * Only enableTutorialFlag sets this, so clearTutorialFlag reports the end of stage one once
     * per enable, and a clear with no earlier enable sends nothing.
     */
    private static boolean tutorialStageOne = false;

    public static void logStartGame() {
	RalriNoMain.instance.showMessage("开始游戏");
    }

    public static void logWeaponUnlock(int weaponId) {
	// Only slot 0 is written here; slots 1 and 2 keep whatever an earlier event left in them.
	RalriNoMain.instance.eventParams[0] = weaponId;
	RalriNoMain.instance.showMessage("解锁武器");
    }

    public static void logStageFailures(int stageId, int count) {
	// Slot 0 is fixed at 0 for all four per-stage events; for example, logStageFailures(3, 2)
	// leaves the params as 0, 3, 2.
	RalriNoMain.instance.eventParams[0] = 0;
	RalriNoMain.instance.eventParams[1] = stageId;
	RalriNoMain.instance.eventParams[2] = count;
	RalriNoMain.instance.showMessage("各关卡失败次数");
    }

    public static void logTutorialRocket() {
        RalriNoMain.instance.showMessage("教程使用火箭弹");
    }

    public static void logWeaponPurchase(int weaponId) {
        RalriNoMain.instance.eventParams[0] = weaponId;
        RalriNoMain.instance.showMessage("购买武器");
    }

    public static void logStageRecovery(int stageId, int count) {
        RalriNoMain.instance.eventParams[0] = 0;
        RalriNoMain.instance.eventParams[1] = stageId;
        RalriNoMain.instance.eventParams[2] = count;
        RalriNoMain.instance.showMessage("各关卡生命恢复次数");
    }

    public static void enableTutorialFlag() {
        tutorialStageOne = true;
        RalriNoMain.instance.showMessage("教程进入第一关");
    }

    public static void logWeaponUpgradeClose(int weaponId) {
        RalriNoMain.instance.eventParams[0] = weaponId;
        RalriNoMain.instance.showMessage("升级武器关闭次数");
    }

    public static void logStagePlays(int stageId, int count) {
        RalriNoMain.instance.eventParams[0] = 0;
        RalriNoMain.instance.eventParams[1] = stageId;
        RalriNoMain.instance.eventParams[2] = count;
        RalriNoMain.instance.showMessage("各关卡游戏次数");
    }

    public static void clearTutorialFlag() {
        if (tutorialStageOne) {
            tutorialStageOne = false;
            RalriNoMain.instance.showMessage("教程第一关结束");
        }
    }

    public static void logStageWins(int stageId, int count) {
        RalriNoMain.instance.eventParams[0] = 0;
        RalriNoMain.instance.eventParams[1] = stageId;
        RalriNoMain.instance.eventParams[2] = count;
        RalriNoMain.instance.showMessage("各关卡通关次数");
    }

    public static void logPaymentTrigger() {
        RalriNoMain.instance.showMessage("计费点触发");
    }

    public static void logUpgradeWithCoins(int a, int b) {
        // Sends two messages: logSkillUpgrade writes both params and sends the generic upgrade
        // label, then the coin-specific label follows with the same params still in place.
        logSkillUpgrade(a, b);
        RalriNoMain.instance.showMessage("使用金币升级技能");
    }

    public static void logPaymentPurchase() {
        RalriNoMain.instance.showMessage("计费点购买");
    }

    public static void logUpgradeWithGems(int a, int b) {
        logSkillUpgrade(a, b);
        RalriNoMain.instance.showMessage("使用钻石升级技能");
    }

    public static void clearNewbieGiftFlag() {
        if (newbieGiftPending) {
            newbieGiftPending = false;
            RalriNoMain.instance.showMessage("进入新手大礼包未购买");
        }
    }

    public static void logWeaponUpgrade(int weaponId, int level) {
        RalriNoMain.instance.eventParams[0] = weaponId;
        RalriNoMain.instance.eventParams[1] = level;
        RalriNoMain.instance.showMessage("升级武器");
    }

    public static void clearShopGuideFlag() {
        if (shopGuidePending) {
            shopGuidePending = false;
            RalriNoMain.instance.showMessage("进入游戏商城未购买");
        }
    }

    public static void logSkillMax(int a, int b) {
        RalriNoMain.instance.eventParams[0] = a;
        RalriNoMain.instance.eventParams[1] = b;
        RalriNoMain.instance.showMessage("技能满级");
    }

    public static void logSkillUnlockMax(int a, int b) {
        RalriNoMain.instance.eventParams[0] = a;
        RalriNoMain.instance.eventParams[1] = b;
        RalriNoMain.instance.showMessage("技能解锁并满级");
    }

    /**
     * Shared by the coin and gem upgrade loggers, so both report the generic skill upgrade first.
     */
    private static void logSkillUpgrade(int a, int b) {
        RalriNoMain.instance.eventParams[0] = a;
        RalriNoMain.instance.eventParams[1] = b;
        RalriNoMain.instance.showMessage("升级技能");
    }
}
