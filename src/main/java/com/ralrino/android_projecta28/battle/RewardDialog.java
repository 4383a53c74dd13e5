/*
 * Builds the three in-battle dialogs (pause menu, level settlement, and defeat with revive) and
 * holds the state their listeners read. Each show method creates a fresh outer mainWindow carrying
 * a fill image and an inner panel window. Settlement and defeat keep that panel in contentWindow
 * and attach WindowTransitions.enterAnimation to it. The listener classes receive this dialog as
 * owner and reach mainWindow, contentWindow, stage, bonusCoins and bonusStars through it, so a
 * show method must set those fields before the buttons react. dialogMode records whether
 * settlement (1) or revive (2) was opened last.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.Actor.PriceTag;
import com.ralrino.android_projecta28.Actor.RewardBoxGroup;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.engine.WidgetFactory;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.WindowTransitions;

public final class RewardDialog extends BaseScreen{
    /**
     * Outer window of whichever dialog was built last; every close path runs mainWindow.g() and
     * stage.l().d(mainWindow) on it.
     */
    Window mainWindow;
    /**
     * Inner panel of the settlement and defeat dialogs. showPauseMenu does not assign it, so after
     * a pause menu it still refers to the last settlement or defeat panel, or is null if none was
     * built.
     */
    Window contentWindow;
    public static int dialogMode; // 1 = 关卡结算，2 = 复活弹窗，0 = 返回商店时重置
    private Image backgroundImage;
    private Image giftImage;
    private ImageButton continueButton;
    private Image pauseTitle;
    private ImageButton quitButton;
    /**
     * Remaining health as a whole percent, truncated by integer division.
     */
    private int percent;
    /**
     * Coins that ExitAction adds when the settlement is left through continue.
     */
    int bonusCoins;
    /**
     * Stars that ExitAction adds alongside bonusCoins.
     */
    int bonusStars;
    private LabelActor scoreLabel;
    private LabelActor coinLabel;
    private LabelActor bonusLabel;

    /**
     * Creates a PauseBackKeyListener for this dialog and hands it to the stage.
     */
    public void addBackListener() {
        stage.a(new PauseBackKeyListener(this));
    }

    @Override
    public void draw(Batch batch){
        super.draw(batch);
    }

    /**
     * An existing mainWindow goes through the same close calls the listeners use before a new one
     * replaces it; the other show methods skip this step.
     */
    public void showPauseMenu() {
        if (mainWindow != null) {
            mainWindow.g();
            stage.l().d(mainWindow);
        }

        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = new BitmapFont();
        mainWindow = new Window("", style);
        mainWindow.d(true);
        mainWindow.a(0.0F, 0.0F, 800.0F, 480.0F);
        Image fillImage = new Image(GameAssets.getInstance().screenFillTexture);
        fillImage.b(1.0F, 1.0F, 1.0F, 0.6F);
        mainWindow.c(fillImage);
        // The panel here is a local dialogContent, not contentWindow, so the exit and retry
        // listeners never see it.
        Window dialogContent = new Window("", style);
        dialogContent.d(true);
        dialogContent.a(205.0F, 117.0F, 391.0F, 247.0F);

        backgroundImage = new Image(GameAssets.getInstance().baseBackground);
        pauseTitle = new Image(GameAssets.getInstance().pauseTitle);
        // The title, gift image and both buttons take half of dialogContent.r() as their first
        // argument; the buttons offset it by -90 and +90 at height 42.
        pauseTitle.a(dialogContent.r() / 2.0F, 208.0F, 1);

        quitButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().quitButtonIdle,
                GameAssets.getInstance().quitButtonPressed);
        quitButton.a(dialogContent.r() / 2.0F - 90.0F, 42.0F, 1);
        quitButton.a(new QuitListener(this));
        continueButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().continueButtonIdle,
                GameAssets.getInstance().continueButtonPressed);
        continueButton.a(90.0F + dialogContent.r() / 2.0F, 42.0F, 1);
        continueButton.a(new CloseListener(this));

        // The gold-gun offer appears only while weapon 2 is locked and guide mode is off;
        // otherwise the gift pack shows. In each case, languageType 1 picks the first texture of
        // the pair.
        if (!WeaponData.isUnlocked(2) && !GameSettings.isGuideMode()) {
            if (GameSettings.languageType == 1) {
                giftImage = new Image(GameAssets.getInstance().libao1Texture);
            } else {
                giftImage = new Image(GameAssets.getInstance().libao11Texture);
            }

            giftImage.a(new BuyGoldGunListener(this));
        } else {
            if (GameSettings.languageType == 1) {
                giftImage = new Image(GameAssets.getInstance().libao2Texture);
            } else {
                giftImage = new Image(GameAssets.getInstance().libao22Texture);
            }

            giftImage.a(new GiftPackListener(this));
        }

        giftImage.a(dialogContent.r() / 2.0F, 150.0F, 1);
        dialogContent.c(backgroundImage);
        dialogContent.c(pauseTitle);
        dialogContent.c(giftImage);
        dialogContent.c(quitButton);
        dialogContent.c(continueButton);
        mainWindow.c(dialogContent);
        stage.a(mainWindow);
    }

    /**
     * Worked example of the figures computed first: health 45 of max 50 gives percent 4500/50 =
     * 90. With getCoinBase() 100 and RewardBoxGroup.totalCoins 12, bonusCoins is 100*45/50 + 12 =
     * 102. Multiplying before dividing keeps small ratios from truncating to 0, and a maximum
     * health of 0 would throw ArithmeticException.
     */
    public void showSettlement() {
        dialogMode = 1;
        // 计算百分比得分
        percent = GameProgress.getHealth() * 100 / GameProgress.getMaxHealth();
        // 基础奖励金币：根据剩余血量按比例计算，加上额外金币
        bonusCoins = Level.getCoinBase() * GameProgress.getHealth() / GameProgress.getMaxHealth()
                + RewardBoxGroup.totalCoins;
        // 额外奖励星数（随机）
        bonusStars = GameUtil.nextRandomInt(2);

        // 随机转场动画
        WindowTransitions.randomizeAnimations(2, 4);

        // 创建主窗口
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = new BitmapFont();
        mainWindow = new Window("", style);
        mainWindow.d(true);
        mainWindow.a(0f, 0f, 800f, 480f);
        Image mask = new Image(GameAssets.getInstance().screenFillTexture);
        mask.b(1.0f, 1.0f, 1.0f, 0.6f);
        mainWindow.c(mask);

        // 创建内容面板
        contentWindow = new Window("", style);
        contentWindow.d(true);
        contentWindow.a(50f, 40f, 700f, 400f);
        // The enter animation is attached before any children are added. The continue and retry
        // listeners later run their exit animation on this same window.
        contentWindow.a(WindowTransitions.enterAnimation(contentWindow));

        // 背景图片
        Image bgImage = new Image(GameAssets.getInstance().finishBackground);
        Image congratsTitle = new Image(GameAssets.getInstance().gameWinBackground);
        congratsTitle.a(278f, 95f);
        Image resultTitle = new Image(GameAssets.getInstance().winTitle);
        resultTitle.a(264f, 321f);

        // 按钮：继续
        ImageButton continueBtn = WidgetFactory.createImageButtonWithPressed(
                GameAssets.getInstance().continueButtonIdle, GameAssets.getInstance().continueButtonPressed);
        // Button placement uses half of bgImage.r(), offset -90 for retry and +90 for continue.
        continueBtn.a(bgImage.r() / 2f + 90f, 55f, 1);
        continueBtn.a(new ExitTransitionListener(this));

        // 按钮：重试
        ImageButton retryBtn = WidgetFactory.createImageButtonWithPressed(
                GameAssets.getInstance().retryButtonIdle, GameAssets.getInstance().retryButtonPressed);
        retryBtn.a(bgImage.r() / 2f - 90f, 55f, 1);
        retryBtn.a(new RetryListener(this));

        Image badgeFrame = new Image(GameAssets.getInstance().gradeBackground);
        badgeFrame.a(350f, 107f);

        // 条目标签
        Image condLabel = new Image(GameAssets.getInstance().ammoConditionLabel);
        condLabel.a(126f, 223f);
        Image coinLabel = new Image(GameAssets.getInstance().resultGoldIcon);
        coinLabel.a(132f, 171f);
        Image starLabel = new Image(GameAssets.getInstance().resultDiamondIcon);
        starLabel.a(123f, 118f);
        Image percentLabel = new Image(GameAssets.getInstance().percentNumbers);
        percentLabel.a(220f, 233f);

        Image gradeIcon;
        // The grade follows the same percent: at least 96 gives S and grade 0, 90 gives A/1, 80
        // gives B/2, 70 gives C/3, 60 gives D/4, and anything lower gives E/5. Example: health 41
        // of 50 is 82 percent, so B and setGrade(2).
        if (GameProgress.getHealth() * 100 / GameProgress.getMaxHealth() >= 96) {
            gradeIcon = new Image(GameAssets.getInstance().gradeIconS);
            GameSettings.setGrade(0);
        } else if (GameProgress.getHealth() * 100 / GameProgress.getMaxHealth() >= 90) {
            gradeIcon = new Image(GameAssets.getInstance().gradeIconA);
            GameSettings.setGrade(1);
        } else if (GameProgress.getHealth() * 100 / GameProgress.getMaxHealth() >= 80) {
            gradeIcon = new Image(GameAssets.getInstance().gradeIconB);
            GameSettings.setGrade(2);
        } else if (GameProgress.getHealth() * 100 / GameProgress.getMaxHealth() >= 70) {
            gradeIcon = new Image(GameAssets.getInstance().gradeIconC);
            GameSettings.setGrade(3);
        } else if (GameProgress.getHealth() * 100 / GameProgress.getMaxHealth() >= 60) {
            gradeIcon = new Image(GameAssets.getInstance().gradeIconD);
            GameSettings.setGrade(4);
        } else {
            gradeIcon = new Image(GameAssets.getInstance().gradeIconE);
            GameSettings.setGrade(5);
        }

        gradeIcon.a(387f, 129f);

        scoreLabel = new LabelActor(FontRegistry.fontSlot0);
        // The first argument is 220 minus the measured width of the percent text, so value plus
        // width stays 220 for any digit count; 100 gets a smaller value than 9.
        scoreLabel.a(220 - FontRegistry.measureWidth(FontRegistry.fontSlot0,
                String.valueOf(percent)), 259f);
        scoreLabel.setText(String.valueOf(percent));

        // this.coinLabel is the LabelActor field; the plain coinLabel below is a local Image with
        // the same name, and both are passed to contentWindow.c.
        this.coinLabel = new LabelActor(FontRegistry.fontSlot1);
        this.coinLabel.a(182f, 207f);
        this.coinLabel.setText(String.valueOf(bonusCoins));

        this.bonusLabel = new LabelActor(FontRegistry.fontSlot2);
        this.bonusLabel.a(182f, 155f);
        this.bonusLabel.setText(String.valueOf(bonusStars));

        contentWindow.c(bgImage);
        contentWindow.c(congratsTitle);
        contentWindow.c(resultTitle);
        contentWindow.c(continueBtn);
        contentWindow.c(retryBtn);
        contentWindow.c(badgeFrame);
        contentWindow.c(scoreLabel);
        contentWindow.c(this.coinLabel);
        contentWindow.c(this.bonusLabel);
        contentWindow.c(condLabel);
        contentWindow.c(coinLabel);
        contentWindow.c(starLabel);
        contentWindow.c(percentLabel);
        contentWindow.c(gradeIcon);
        mainWindow.c(contentWindow);
        stage.a(mainWindow);
        GameAssets.getInstance().playSound(GameAssets.successSoundId);
    }

    public void showRevive() {
        dialogMode = 2;
        WindowTransitions.randomizeAnimations(2, 4);

        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = new BitmapFont();
        mainWindow = new Window("", style);
        mainWindow.d(true);
        mainWindow.a(0f, 0f, 800f, 480f);
        Image mask = new Image(GameAssets.getInstance().screenFillTexture);
        mask.b(1.0f, 1.0f, 1.0f, 0.6f);
        mainWindow.c(mask);

        contentWindow = new Window("", style);
        contentWindow.d(true);
        contentWindow.a(50f, 40f, 700f, 400f);
        contentWindow.a(WindowTransitions.enterAnimation(contentWindow));

        Image bgImage = new Image(GameAssets.getInstance().finishBackground);
        Image titleImage = new Image(GameAssets.getInstance().loseTitle);
        titleImage.a(264f, 321f);
        ImageButton retryBtn = WidgetFactory.createImageButtonWithPressed(
                GameAssets.getInstance().retryButtonIdle, GameAssets.getInstance().retryButtonPressed);
        // Here the retry button uses TapToShopListener and the map button
        // TapToSelectStageListener, not the settlement's RetryListener.
        retryBtn.a(new TapToShopListener(this));
        ImageButton selectLevelBtn = WidgetFactory.createImageButtonWithPressed(
                GameAssets.getInstance().selectMapButtonIdle, GameAssets.getInstance().selectMapButtonPressed);
        selectLevelBtn.a(new TapToSelectStageListener(this));
        Image killLabel = new Image(GameAssets.getInstance().killTextLabel);
        killLabel.a(126f, 223f);
        Label killCoinLabel = WidgetFactory.createLabel(
                GameAssets.getInstance().fonts[FontRegistry.fontSlot0],
                String.valueOf(Level.getCoinBase()));
        killCoinLabel.a(296f, 255f);

        contentWindow.c(bgImage);
        contentWindow.c(titleImage);
        contentWindow.c(retryBtn);
        contentWindow.c(selectLevelBtn);
        System.out.println("ScreenStandard.fuhuoCishu   "+ ScreenStandard.rewardCounter);
        // The tag is built from ScreenStandard.rewardCounter and is disabled from 3 on;
        // ReviveListener also requires canRevive() before acting.
        PriceTag reviveBtn = new PriceTag(ScreenStandard.rewardCounter);
        if(ScreenStandard.rewardCounter>=3){
            reviveBtn.setEnabled(false);
        }
        reviveBtn.a(new ReviveListener(this,reviveBtn));
        contentWindow.c(reviveBtn);
        // Placement runs after the buttons are passed to contentWindow, with offsets -135, 0 and
        // +140 from half of bgImage.r().
        retryBtn.a(bgImage.r() / 2f - 135f, 55f, 1);
        selectLevelBtn.a(bgImage.r() / 2f, 55f, 1);
        reviveBtn.a(bgImage.r() / 2f + 140f, 55f, 1);

        contentWindow.c(killLabel);
        contentWindow.c(killCoinLabel);
        mainWindow.c(contentWindow);
        stage.a(mainWindow);
        // These figures come after the window is shown and, unlike showSettlement, leave out
        // RewardBoxGroup.totalCoins; for example, base 100 at health 20 of 50 gives 2000/50 = 40.
        percent = GameProgress.getHealth() * 100 / GameProgress.getMaxHealth();
        bonusCoins = Level.getCoinBase() * GameProgress.getHealth() / GameProgress.getMaxHealth();
        bonusStars = GameUtil.nextRandomInt(2);
    }

    /**
     * Exposes the stage so BuyGoldGunListener and GiftPackListener can publish it to RalriNoMain.
     */
    @Override
    public Stage getStage(){
        return stage;
    }
}
