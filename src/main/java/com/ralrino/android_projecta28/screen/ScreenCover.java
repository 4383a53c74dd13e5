/*
 * Runs the title screen: the constructor builds spine animations, particle effects, four bottom
 * buttons and a hit target over the start animation, and hands this screen to the listener objects
 * that lead to the show methods. The field state records which modal popup is open, and
 * closeCurrentWindow switches on it: from NONE it opens the exit popup, otherwise it takes down
 * the popup that matches state and resets to NONE. The exit, setting, about and help popups all
 * reuse the popupWindow field, so only one of them is tracked at a time, while showInfoDialog
 * builds its own window and leaves state alone. Redeem codes go through a lazily created
 * text-input listener to a game-center request, after redeemRewards is zeroed.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.MouseEffect;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.BaseScreen;
import com.ralrino.android_projecta28.engine.ParticleActor;
import com.ralrino.android_projecta28.engine.WidgetFactory;
import com.ralrino.net.GameCenterClient;
import com.ralrino.hud.StoryWindow;

public class ScreenCover extends BaseScreen implements Disposable {
    /**
     * NONE means no popup is open; closeCurrentWindow has a case for every value.
     */
    enum STATE {
        NONE,
        EXIT,
        SETTING,
        HELP,
        ABOUT;
    }

    private ImageButton buyButton;
    private ImageButton exitButton;
    private Image giftImage;
    Image soundToggleImage;
    Image musicToggleImage;
    Window settingWindow;
    Input.TextInputListener redeemCodeListener;
    /**
     * Five rows of two ints, set back to 0 by submitRedeemCode before each request; the response
     * listener is handed this screen, and the field is package-visible.
     */
    int[][] redeemRewards = new int[5][2];
    /**
     * The three slots are filled together by showHelpDialog and nulled together by
     * disposeHelpPages; showHelpPage indexes into them, so only 0 to 2 are valid.
     */
    Image[] helpPageImages = new Image[3];

    /**
     * Starts at NONE, so the first closeCurrentWindow call opens the exit popup instead of closing
     * anything.
     */
    STATE state = STATE.NONE;
    MouseEffect mouseEffect = new MouseEffect();
    SpineActor titleAnimation = new SpineActor("JiangShiBiaoTi");
    private SpineActor coverAnimation;
    private ParticleActor zombieParticle;
    private ParticleActor cloudParticle;
    ParticleActor titleParticle;
    SpineActor startButtonAnimation;
    /**
     * These are static but reassigned to 0, 1, 2 and 3 in every constructor call; they pick the
     * bottomButtons slots for the rank, setting, info and help buttons.
     */
    private static int buttonIndex0;
    private static int buttonIndex1;
    private static int buttonIndex2;
    private static int buttonIndex3;
    private ImageButton[] bottomButtons;
    StoryWindow messageLabel;
    public ScreenCover() {
        titleAnimation.a(525, 385);
        // The title animation is the only one here started with false as its second argument; the
        // cover and start animations pass true.
        titleAnimation.playAnimation("JiangShiBiaoTi_XH", false);
        titleAnimation.setListener(new CoverAnimationListener(this));
        coverAnimation = new SpineActor("cover");
        coverAnimation.playAnimation("animation", true);
        coverAnimation.a(400, 240);
        // Each particle actor takes an effect file path and a directory; the cloud and zombie
        // effects are spawned at 400, 240 here, while titleParticle is created without
        // spawnEffect.
        cloudParticle = new ParticleActor("temp/particle/cover/cloudePartical.p", "temp/particle/cover/");
        cloudParticle.spawnEffect(400, 240);
        zombieParticle = new ParticleActor("temp/particle/cover/zombieCoverParticle", "temp/particle/cover/");
        zombieParticle.spawnEffect(400, 240);
        titleParticle = new ParticleActor("temp/particle/cover/titleParticle.p", "temp/particle/cover/");
        startButtonAnimation = new SpineActor("startBtn");
        startButtonAnimation.a(400, 90);
        startButtonAnimation.playAnimation("animation", true);
        Image transparentButtonImage = new Image(GameAssets.getInstance().squareIconTexture);
        // The hit image's coordinates come from the start animation's n() and p(), each reduced by
        // half of the image's own r() and s(). This ties it to wherever a(400, 90) put
        // startButtonAnimation instead of repeating those numbers.
        transparentButtonImage.a(startButtonAnimation.n() - transparentButtonImage.r() / 2, startButtonAnimation.p() - transparentButtonImage.s() / 2);
        transparentButtonImage.e(transparentButtonImage.r() / 2, transparentButtonImage.s() / 2);
        transparentButtonImage.g(1.5f);
        transparentButtonImage.b(1, 1, 1, 0);
        // Play input goes through this image and not through startButtonAnimation, which gets no
        // listener; PlayButtonListener receives the image as well as the screen.
        transparentButtonImage.a(new PlayButtonListener(this, transparentButtonImage));
        bottomButtons = new ImageButton[5];
        buttonIndex0 = 0;
        // Each bottom button is built from an idle and a pressed texture and given x values 200,
        // 280, 520 and 600 with y 45, each reduced by half of that button's r() and s().
        bottomButtons[buttonIndex0] = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().rankButtonIdle, GameAssets.getInstance().rankButtonPressed);
        bottomButtons[buttonIndex0].a(200 - bottomButtons[buttonIndex0].r() / 2, 45 - bottomButtons[buttonIndex0].s() / 2);

        buttonIndex1 = 1;
        bottomButtons[buttonIndex1] = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().settingButtonIdle, GameAssets.getInstance().settingButtonPressed);
        bottomButtons[buttonIndex1].a(280 - bottomButtons[buttonIndex1].r() / 2, 45 - bottomButtons[buttonIndex1].s() / 2);

        buttonIndex2 = 2;
        bottomButtons[buttonIndex2] = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().infoButtonIdle, GameAssets.getInstance().infoButtonPressed);
        bottomButtons[buttonIndex2].a(520 - bottomButtons[buttonIndex2].r() / 2, 45 - bottomButtons[buttonIndex2].s() / 2);

        buttonIndex3 = 3;
        bottomButtons[buttonIndex3] = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().helpButtonIdle, GameAssets.getInstance().helpButtonPressed);
        bottomButtons[buttonIndex3].a(600 - bottomButtons[buttonIndex3].r() / 2, 45 - bottomButtons[buttonIndex3].s() / 2);

        // Mapping: the rank-textured button gets RedeemClickListener, setting gets
        // SettingClickListener, info gets AboutClickListener and help gets HelpClickListener.
        bottomButtons[buttonIndex0].a(new RedeemClickListener(this));
        bottomButtons[buttonIndex1].a(new SettingClickListener(this));
        bottomButtons[buttonIndex2].a(new AboutClickListener(this));
        bottomButtons[buttonIndex3].a(new HelpClickListener(this));


        // messageLabel is a StoryWindow with an empty title and a style whose only set field is a
        // new default BitmapFont.
        Window.WindowStyle messageStyle = new Window.WindowStyle();
        messageStyle.b = new BitmapFont();
        messageLabel = new StoryWindow("", messageStyle);
        messageLabel.a(false);
        messageLabel.a(400, 240, Align.center);
        // The cover animation goes to stage.a first and the mouse effect last, with messageLabel
        // after the title actors.
        stage.a(coverAnimation);
        stage.a(cloudParticle);
        stage.a(zombieParticle);
        stage.a(bottomButtons[buttonIndex0]);
        stage.a(bottomButtons[buttonIndex1]);
        stage.a(bottomButtons[buttonIndex2]);
        stage.a(bottomButtons[buttonIndex3]);
        stage.a(startButtonAnimation);
        stage.a(transparentButtonImage);
        stage.a(titleAnimation);
        stage.a(titleParticle);
        stage.a(messageLabel);
        stage.a(mouseEffect.createListener());
        stage.a(mouseEffect);

        // Mode 1 shows a picture chosen by the gift stage only while that stage is 0, 1 or 2; mode
        // 2 shows a promotion; any other mode shows neither. Music track 0 starts in every case.
        if (GameSettings.coverMode == 1) {
            if (GameSettings.getGiftStage() < 3) {
                WindowScreen.getInstance().setStage(getStage());
                WindowScreen.getInstance().showPicture(GameSettings.getGiftStage());
            }
        } else if (GameSettings.coverMode == 2) {
            WindowScreen.getInstance().showPromotion(getStage());
        }
        GameAssets.getInstance().playMusic(0);
    }

    void submitRedeemCode(String code) {
        // Every cell is reset first, so no reward value from an earlier redemption carries into
        // this request.
        for (int row = 0; row < redeemRewards.length; row++) {
            for (int col = 0; col < redeemRewards[row].length; col++) {
                redeemRewards[row][col] = 0;
            }
        }
        // init runs on every submission with the same arguments, just before the request. Any
        // exception from either call is printed to standard error and followed by a Gdx.d.a call
        // that reuses redeemCodeListener.
        try {
            GameCenterClient.init("https://gamecenter.example:8443/GameCenter", "4");
            GameCenterClient.getInstance().redeemCode("4", code, new RedeemResponseListener(this));
        } catch (Exception ex) {
            System.err.println("\u9519\u8bef" + ex);
            Gdx.d.a(redeemCodeListener, "\u4fe1\u606f\uff1a\u7f51\u7edc\u8fde\u63a5\u5931\u8d25", "");
        }
    }

    void showRedeemCodeInput() {
        // Created on the first call only; later calls reuse the same RedeemCodeInputListener
        // instance.
        if (redeemCodeListener == null) {
            redeemCodeListener = new RedeemCodeInputListener(this);
        }
        Gdx.d.a(redeemCodeListener, "\u8bf7\u8f93\u5165\u5151\u6362\u7801(\u9650\u5b57\u6bcd\u6216\u6570\u5b57)", "");
    }

    void showSettingDialog() {
        // state is set before anything is built, so closeCurrentWindow takes its SETTING branch
        // for this popup.
        state = STATE.SETTING;
        // randomizeAnimations(2, 3) runs before enterAnimation(settingWindow) is requested below;
        // showInfoDialog uses (5, 4) instead.
        WindowTransitions.randomizeAnimations(2, 3);
        Window.WindowStyle style = new Window.WindowStyle();
        style.b = new BitmapFont();
        // popupWindow is replaced here without touching any earlier instance; only showExitDialog
        // handles a previous one.
        popupWindow = new Window("", style);
        popupWindow.d(true);
        popupWindow.a(0, 0, 800, 480);
        Image maskImage = new Image(GameAssets.getInstance().screenFillTexture);
        maskImage.b(1, 1, 1, 0.6f);
        popupWindow.c(maskImage);

        settingWindow = new Window("", style);
        settingWindow.d(true);
        settingWindow.a(0, 0, 258, 279);
        settingWindow.a(WindowTransitions.enterAnimation(settingWindow));
        Image background = new Image(GameAssets.getInstance().settingBackground);
        background.a(0, 0);
        settingWindow.c(background);
        Image titleImage = new Image(GameAssets.getInstance().settingTitle);
        titleImage.a(65, 191);
        settingWindow.c(titleImage);
        Image soundLabel = new Image(GameAssets.getInstance().soundLabel);
        soundLabel.a(55, 124);
        settingWindow.c(soundLabel);
        Image musicLabel = new Image(GameAssets.getInstance().musicLabel);
        musicLabel.a(55, 69);
        settingWindow.c(musicLabel);
        Image closeImage = new Image(GameAssets.getInstance().closeButton);
        closeImage.e(closeImage.r() / 2, closeImage.s() / 2);
        closeImage.a(new SettingCloseListener(this, closeImage));
        closeImage.a(204, 232);
        settingWindow.c(closeImage);

        // Each toggle's texture mirrors isSoundOn or isMusicOn at the moment the dialog opens.
        // Both toggles are fields rather than locals because the SETTING branch of
        // closeCurrentWindow calls g() on them and then nulls them.
        if (GameSettings.isSoundOn()) {
            soundToggleImage = new Image(GameAssets.getInstance().toggleOnTexture);
        } else {
            soundToggleImage = new Image(GameAssets.getInstance().toggleOffTexture);
        }
        soundToggleImage.a(118, 118);
        soundToggleImage.a(new SoundToggleListener(this));
        if (GameSettings.isMusicOn()) {
            musicToggleImage = new Image(GameAssets.getInstance().toggleOnTexture);
        } else {
            musicToggleImage = new Image(GameAssets.getInstance().toggleOffTexture);
        }
        musicToggleImage.a(118, 62);
        musicToggleImage.a(new MusicToggleListener(this));
        settingWindow.c(soundToggleImage);
        settingWindow.c(musicToggleImage);
        popupWindow.c(settingWindow);
        stage.a(popupWindow);
    }

    /**
     * Unlike the setting dialog, no transition is requested here. The text is a fixed string with
     * RalriNoMain.userId appended, in font slot fontSlot12, inside a ScrollPane inside a 550 by
     * 220 window at 110, 118.
     */
    void showAboutDialog() {
        state = STATE.ABOUT;
        Window.WindowStyle style = new Window.WindowStyle();
        style.b = new BitmapFont();
        popupWindow = new Window("", style);
        popupWindow.d(true);
        popupWindow.a(0, 0, 800, 480);
        Image maskImage = new Image(GameAssets.getInstance().screenFillTexture);
        maskImage.b(1, 1, 1, 0.4f);
        popupWindow.c(maskImage);
        Image background = new Image(GameAssets.getInstance().dialogBackground);
        background.a(80, 40);
        popupWindow.c(background);
        Image titleImage = new Image(GameAssets.getInstance().aboutTitle);
        titleImage.a(350, 365);
        popupWindow.c(titleImage);
        Image closeImage = new Image(GameAssets.getInstance().closeButton);
        popupWindow.c(closeImage);
        closeImage.a(645, 405);
        closeImage.a(new AboutCloseListener(this, closeImage));
        ScrollPane pane = new ScrollPane(WidgetFactory.createLabel(GameAssets.getInstance().fonts[FontRegistry.fontSlot12],
                "\u6e38\u620f\u540d\u79f0: \u50f5\u5c38\u5371\u673a\u82f1\u96c4\u5d1b\u8d77\n\u6e38\u620f\u7c7b\u578b: \u5c04\u51fb\u7c7b\n\u7248\u672c: V1.1\n\u5ba2\u670d\u7535\u8bdd: 4000000000\n\u5fae\u4fe1\u53f7: examplegame \u5173\u6ce8\u9001\u597d\u793c!!!\n\u5ba2\u670d\u90ae\u7bb1: support@publisher.example\n\u6e38\u620f\u53d1\u884c\u5546: \u793a\u4f8b\u53d1\u884c\u79d1\u6280\u6709\u9650\u516c\u53f8\n\u6e38\u620f\u5f00\u53d1\u5546: \u793a\u4f8b\u5f00\u53d1\u79d1\u6280\u6709\u9650\u516c\u53f8\n\u7528\u6237ID: "
                + RalriNoMain.userId), new ScrollPane.ScrollPaneStyle());
        pane.a(0, 0, 550, 220);
        pane.a(true, false);
        Window textWindow = new Window("", style);
        textWindow.d(false);
        textWindow.a(110, 118, 550, 220);
        textWindow.c(pane);
        popupWindow.c(textWindow);
        // A fresh listener from mouseEffect.createListener() is passed to popupWindow as well as
        // to the stage.
        popupWindow.a(mouseEffect.createListener());
        stage.a(popupWindow);
    }

    void showHelpDialog() {
        // Builds the same frame as the about dialog with a different title and fixed text, plus
        // three help page images under the text window.
        state = STATE.HELP;
        Window.WindowStyle style = new Window.WindowStyle();
        style.b = new BitmapFont();
        popupWindow = new Window("", style);
        popupWindow.d(true);
        popupWindow.a(0, 0, 800, 480);
        Image maskImage = new Image(GameAssets.getInstance().screenFillTexture);
        maskImage.b(1, 1, 1, 0.4f);
        popupWindow.c(maskImage);
        Image background = new Image(GameAssets.getInstance().dialogBackground);
        background.a(80, 40);
        popupWindow.c(background);
        Image titleImage = new Image(GameAssets.getInstance().helpTitle);
        titleImage.a(320, 365);
        popupWindow.c(titleImage);
        Image closeImage = new Image(GameAssets.getInstance().closeButton);
        popupWindow.c(closeImage);
        closeImage.a(645, 405);
        closeImage.a(new HelpCloseListener(this, closeImage));
        ScrollPane pane = new ScrollPane(WidgetFactory.createLabel(GameAssets.getInstance().fonts[FontRegistry.fontSlot12],
                " -\u6e38\u620f\u89c4\u5219-\n\u73a9\u5bb6\u9700\u8981\u575a\u6301\u5b88\u4f4f\u81ea\u5df1\u7684\u5821\u5792\uff0c\u5728\u5821\u5792\u88ab\u653b\u7834\u4e4b\u524d\u51fb\u6740\u5f53\u524d\u5173\u5361\u6240\n\u6709\u7684\u50f5\u5c38\u3002\n\u73a9\u5bb6\u53ef\u4ee5\u89e6\u6478\u5c4f\u5e55\u8fdb\u884c\u5c04\u51fb\uff0c\u70b9\u51fb\u6280\u80fd\u56fe\u6807\u8fdb\u884c\u6280\u80fd\u7684\u65bd\u653e\u3002\n\u5982\u679c\u751f\u547d\u503c\u8fc7\u4f4e\uff0c\u53ef\u4ee5\u652f\u4ed8\u5c11\u91cf\u94bb\u77f3\u542f\u7528\u7d27\u6025\u6551\u52a9\uff0c\u56de\u6ee1\u751f\u547d\u503c\u3002\n \n -\u6e38\u620f\u6280\u5de7-\n\u708e\u7206\u5f39\u4f1a\u653b\u51fb\u73a9\u5bb6\u524d\u65b9\u533a\u57df\uff0c\u5927\u91cf\u654c\u4eba\u5305\u56f4\u5821\u5792\u65f6\u4f7f\u7528\u6548\u679c\u6700\u597d\u3002\n\u6025\u51bb\u5f39\u4f1a\u56f0\u4f4f\u6240\u6709\u654c\u4eba\u4e00\u5b9a\u65f6\u95f4\uff0c\u5c3d\u5feb\u63d0\u5347\u7b49\u7ea7\u4ee5\u5ef6\u957f\u6301\u7eed\u65f6\u95f4\u662f\n\u751f\u5b58\u7684\u4e0d\u4e8c\u6cd5\u95e8\u3002\n\u5174\u594b\u5242\u4e0d\u4f46\u4f1a\u63d0\u5347\u653b\u51fb\u901f\u5ea6\uff0c\u800c\u4e14\u653b\u51fb\u65f6\u5b50\u5f39\u4f1a\u8fdb\u884c\u5f2f\u6298\u53bb\u8ddf\u8e2a\u654c\n\u4eba\uff0c\u9002\u5408\u5730\u5f62\u590d\u6742\u7684\u5173\u5361\u3002\n\u7eff\u8272\u53d8\u5f02\u7684\u654c\u4eba\u5c06\u62e5\u6709\u66f4\u9ad8\u7684\u751f\u547d\u503c\u548c\u653b\u51fb\u529b\u3002\u503c\u5f97\u5e86\u5e78\u7684\u662f\u4ed6\u4eec\n\u7684\u901f\u5ea6\u4f1a\u6162\u5f88\u591a\u3002\n\u7ea2\u53d8\u5f02\u7684\u654c\u4eba\u5c06\u62e5\u6709\u66f4\u9ad8\u7684\u901f\u5ea6\u548c\u653b\u51fb\u529b\uff0c\u4f46\u662f\u4ed6\u4eec\u7684\u9632\u5fa1\u529b\u975e\u5e38\n\u4f4e\u3002\n\u79d1\u5b66\u602a\u4eba\u5728\u88ab\u653b\u51fb\u540e\u4f1a\u4f20\u9001\u5230\u73a9\u5bb6\u8eab\u8fb9\uff0c\u9700\u8981\u6ce8\u610f\u3002\nAPILAS\u662f\u79d1\u5b66\u602a\u4eba\u7684\u4e13\u5c5e\u6b66\u5668\u3002\u4f60\u61c2\u7684\u3002\n\u53ca\u65f6\u66f4\u65b0\u6b66\u5668\uff0c\u5347\u7ea7\u6280\u80fd\uff0c\u624d\u53ef\u4ee5\u66f4\u597d\u7684\u5f80\u524d\u8d70\u3002\n\u5076\u5c14\u4f1a\u6709\u80cc\u7740\u5b9d\u7bb1\u7684\u50f5\u5c38\uff0c\u4e00\u5b9a\u8981\u7b2c\u4e00\u65f6\u95f4\u51fb\u6740\u3002\u4f1a\u6709\u597d\u4e1c\u897f\u54df\u3002"),
                new ScrollPane.ScrollPaneStyle());
        pane.a(0, 0, 550, 220);
        pane.a(true, false);
        Window textWindow = new Window("", style);
        textWindow.d(false);
        textWindow.a(110, 118, 550, 220);
        textWindow.c(pane);
        // Each page image gets a HelpGiftListener carrying its own index i, gets false from
        // a(false), and is centered at half of popupWindow.r() and y 85.
        for (int i = 0; i < 3; i++) {
            helpPageImages[i] = new Image(GameAssets.getInstance().helpPageTextures[i]);
            helpPageImages[i].y();
            helpPageImages[i].a(false);
            helpPageImages[i].a(new HelpGiftListener(this, i));
            helpPageImages[i].a(popupWindow.r() / 2, 85, Align.center);
            popupWindow.c(helpPageImages[i]);
        }
        // When the gift stage is 0, 1 or 2, only that page is passed true. For stage 3 or more,
        // all pages keep false, and the guard keeps the index inside the array.
        if (GameSettings.getGiftStage() < 3) {
            helpPageImages[GameSettings.getGiftStage()].a(true);
        }
        // textWindow goes into popupWindow after the three pages.
        popupWindow.c(textWindow);
        stage.a(popupWindow);
    }

    void clearSoundToggleImage() {
        // Only the field is cleared; the image itself is not passed to any method here.
        soundToggleImage = null;
    }

    void clearMusicToggleImage() {
        musicToggleImage = null;
    }

    public final void showHelpPage(int index) {
        // Returns early when help pages were never built or were cleared by disposeHelpPages. An
        // index outside 0 to 2 throws ArrayIndexOutOfBoundsException before this check.
        if (helpPageImages[index] == null) {
            return;
        }
        // The loop assumes all three slots are non-null, which holds because they are only filled
        // and cleared as a group. Example: showHelpPage(1) passes false to slots 0, 1 and 2, then
        // true to slot 1.
        for (int i = 0; i < 3; i++)
        {
            helpPageImages[i].a(false);
        }
        helpPageImages[index].a(true);
    }

    @Override
    public final void b() {
        Gdx.d.a(stage);
    }

    @Override
    public final void f() {
        // The superclass version runs first. popupWindow is null until the first dialog opens,
        // hence the check. The help pages go through disposeHelpPages, so their slots are nulled
        // as well.
        super.f();
        titleAnimation.dispose();
        startButtonAnimation.dispose();
        coverAnimation.dispose();
        cloudParticle.f();
        zombieParticle.f();
        mouseEffect.f();
        titleParticle.f();
        disposeHelpPages();
        if (popupWindow != null) {
            popupWindow.g();
        }
        messageLabel.f();
    }

    /**
     * Shared by the exit, setting, about and help popups; each show method overwrites it, so it
     * refers only to the most recent one.
     */
    Window popupWindow;
    public final void showExitDialog() {
        // If an earlier popup is still referenced, it gets g() and is passed to stage.l().d before
        // the field is overwritten.
        state = STATE.EXIT;
        if (popupWindow != null) {
            popupWindow.g();
            stage.l().d(popupWindow);
        }

        Window.WindowStyle style = new Window.WindowStyle();
        style.b = new BitmapFont();
        popupWindow = new Window("", style);
        popupWindow.d(true);
        popupWindow.a(0, 0, 800, 480);
        Image maskImage = new Image(GameAssets.getInstance().screenFillTexture);
        maskImage.b(1, 1, 1, 0.6f);
        popupWindow.c(maskImage);

        // The inner window is 391 by 247 at 205, 117. The buy and exit buttons sit 90 left and
        // right of half of windowNode.r() at y 42, and the gift image sits at half of r(), y 150.
        Window windowNode = new Window("", style);
        windowNode.d(true);
        windowNode.a(205, 117, 391, 247);
        Image background = new Image(GameAssets.getInstance().baseBackground);
        exitButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().exitButton,
                        GameAssets.getInstance().exitButton);
        exitButton.a(windowNode.r()/2 + 90, 42, Align.center);
        exitButton.a(new ExitGameClickListener(this));

        // Language type 1 picks lingquButton and any other value picks goumaiButton. The same
        // texture is used for idle and pressed, so the button image does not change when pressed.
        if (GameSettings.languageType == 1) {
            buyButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().lingquButton,
                            GameAssets.getInstance().lingquButton);
        } else {
            buyButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().goumaiButton,
                            GameAssets.getInstance().goumaiButton);
        }

        buyButton.a(windowNode.r()/2 - 90, 42, Align.center);
        buyButton.a(new BuyGoldGunListener(this));
        // If weapon 2 is owned or guide mode is on, the gift shows libao2 or libao22 and opens
        // SpecialGiftListener. Otherwise it shows libao1 or libao11 and takes
        // BuyGoldGunDirectListener. In each pair, language type 1 picks the first. The buy button
        // gets BuyGoldGunListener either way.
        if (WeaponData.isOwned(2) || GameSettings.isGuideMode()) {
            if (GameSettings.languageType == 1) {
                giftImage = new Image(GameAssets.getInstance().libao2Texture);
            } else {
                giftImage = new Image(GameAssets.getInstance().libao22Texture);
            }
            giftImage.a(new SpecialGiftListener(this));
        } else {
            if (GameSettings.languageType == 1) {
                giftImage = new Image(GameAssets.getInstance().libao1Texture);
            } else {
                giftImage = new Image(GameAssets.getInstance().libao11Texture);
            }
            giftImage.a(new BuyGoldGunDirectListener(this));
        }

        giftImage.a(windowNode.r()/2, 150, Align.center);

        // The background goes in first, then the gift image and both buttons.
        windowNode.c(background);
        windowNode.c(giftImage);
        windowNode.c(buyButton);
        windowNode.c(exitButton);
        popupWindow.c(windowNode);

        stage.a(popupWindow);
    }

    public final void showInfoDialog() {
        // The popup leaves state and popupWindow unchanged, so closeCurrentWindow cannot close it.
        // Neither the window nor the mask is kept in a field; confirmButton's listener is handed
        // both.
        WindowTransitions.randomizeAnimations(5, 4);
        // windowNode mask
        Image windowMask = new Image(GameAssets.getInstance().screenFillTexture);
        windowMask.b(1, 1, 1, 0.5f);
        // The mask goes straight to the stage as its own actor instead of inside a full-screen
        // popup, unlike the other dialogs.
        stage.a(windowMask);

        Window.WindowStyle style = new Window.WindowStyle();
        style.b = new BitmapFont();
        Window windowNode = new Window("", style);
        windowNode.d(true);
        windowNode.a(270, 100, 258, 279);
        windowNode.a(WindowTransitions.enterAnimation(windowNode));

        Image background = new Image(GameAssets.getInstance().pauseBackground);
        windowNode.c(background);

        Image titleImage = new Image(GameAssets.getInstance().dayConfirmTitle);
        titleImage.a(67, 192);
        windowNode.c(titleImage);

        Image weaponContainer = new Image(GameAssets.getInstance().dayItemFrameWaiting);
        weaponContainer.a(91, 93);
        windowNode.c(weaponContainer);

        ImageButton confirmButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().dayConfirmButtonIdle,
                        GameAssets.getInstance().dayConfirmButtonPressed);
        confirmButton.a(72, 32);
        confirmButton.a(new CloseWindowClickListener(this, confirmButton, windowNode, windowMask));
        windowNode.c(confirmButton);

        // The icon uses weapon index 2, the same index the exit dialog checks with
        // WeaponData.isOwned(2).
        Image weaponImage = new Image(GameAssets.getInstance().weaponSmallIcons[2]);
        weaponImage.a(100, 93);
        weaponImage.y();
        weaponImage.g(0.8f);

        windowNode.c(weaponImage);
        stage.a(windowNode);
    }

    public final void closeCurrentWindow() {
        // While Analytics.newbieGiftPending is true, nothing opens or closes, not even the exit
        // popup from NONE.
        if (Analytics.newbieGiftPending) {
            return;
        }
        switch (state) {
            case NONE:
                // state is set here and again inside showExitDialog; the second assignment is the
                // one the next call sees.
                state = STATE.EXIT;
                showExitDialog();
                break;
            case EXIT:
                // This branch needs buyButton, exitButton and giftImage, which showExitDialog
                // assigns every time. popupWindow gets g() and a() before it is passed to
                // stage.l().d.
                buyButton.e();
                exitButton.e();
                giftImage.e();
                popupWindow.g();
                popupWindow.a();
                stage.l().d(popupWindow);
                state = STATE.NONE;
                break;
            case SETTING:
                // popupWindow is passed to stage.l().d before the inner panel and toggles are
                // handled. The toggle fields end up null, like clearSoundToggleImage and
                // clearMusicToggleImage leave them.
                stage.l().d(popupWindow);
                settingWindow.a();
                settingWindow.g();
                popupWindow.g();
                soundToggleImage.g();
                soundToggleImage = null;
                musicToggleImage.g();
                musicToggleImage = null;
                state = STATE.NONE;
                break;
            case HELP:
                // The help pages are not cleared here; they stay in helpPageImages until
                // disposeHelpPages, so showHelpPage still finds them. Each close hands the stage a
                // new mouse-effect listener.
                stage.l().d(popupWindow);
                popupWindow.g();
                stage.a(mouseEffect.createListener());
                state = STATE.NONE;
                break;
            case ABOUT:
                // The about popup only needs removal and g(); its mouse-effect listener was given
                // to popupWindow itself.
                stage.l().d(popupWindow);
                popupWindow.g();
                state = STATE.NONE;
                break;
        }
    }


    /**
     * Each non-null slot gets a(), then g(), then null. A second call does nothing because every
     * slot is already null, and afterwards showHelpPage returns early until showHelpDialog refills
     * the slots.
     */
    public final void disposeHelpPages() {
        if (helpPageImages[0] != null) {
            helpPageImages[0].a();
            helpPageImages[0].g();
            helpPageImages[0] = null;
        }

        if (helpPageImages[1] != null) {
            helpPageImages[1].a();
            helpPageImages[1].g();
            helpPageImages[1] = null;
        }

        if (helpPageImages[2] != null) {
            helpPageImages[2].a();
            helpPageImages[2].g();
            helpPageImages[2] = null;
        }
    }
}
