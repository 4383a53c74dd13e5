/*
 * Runs the game as a libGDX Game. create() records the real screen size, derives scale factors
 * against the 800x480 design size, shows the logo screen and builds a shared SpriteBatch with a
 * scaled matrix. setScreen(ScreenType) switches between named screens: it releases asset groups,
 * waits on the asset manager in three cases, builds the screen and fades to it. render draws the
 * current screen and then an overlay pass through the shared batch. Static grant methods credit
 * rewards, save settings and close dialogs through the static stage, dialogWindow and sideWindow
 * fields, which must already be set.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.RewardBoxGroup;
import com.ralrino.android_projecta28.battle.MouseParticles;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.battle.SkillShopPanel;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.FadeTransition;
import com.ralrino.android_projecta28.screen.GuideScreen;
import com.ralrino.android_projecta28.screen.LoadScreen;
import com.ralrino.android_projecta28.screen.LoadingScreen;
import com.ralrino.android_projecta28.screen.LogoScreen;
import com.ralrino.android_projecta28.screen.PromoOverlay;
import com.ralrino.android_projecta28.screen.RewardScreen;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.screen.WindowScreen;
import com.ralrino.android_projecta28.screen.WindowTransitions;

public class RalriNoMain extends Game
{
	/**
	 * 屏幕分辨率
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Set in create(). Other classes reach the running game through this field or through
	 * GameConfig.app.
	 */
	public static RalriNoMain instance = null;
	/**
	 * 设计分辨率
	 */
	public static int designWidth = 800;
	public static int designHeight = 480;
	/**
	 * Real size divided by design size. For example, a 1600x960 display gives 2.0 for both. Set in
	 * create().
	 */
	public static float scaleX;
	public static float scaleY;
	
	/**
	 * Created in create() and used by render() for the overlay pass that runs after the current
	 * screen has drawn.
	 */
	public static Batch batch;
	/**
	 * Holds the last type requested through setScreen(ScreenType). It stays null until the first
	 * such call, because create() shows the logo through the base Game.setScreen(Screen) overload.
	 */
	public static ScreenType screenType;
	public static Stage stage;
	/**
	 * These static UI handles are used by the grant methods without null checks, so they must be
	 * assigned before any grant method runs.
	 */
	public static Window dialogWindow;
	public static Window sideWindow;
	public static Image overlayImage;
	public static long startTime;
	public static String userId;
	public static RewardBoxGroup hud;
	
	/**
	 * Logo画面
	 */
	public LogoScreen startScreen;
	/**
	 * 创建游戏资源画面
	 */
	public LoadingScreen createGameResScreen;
	/**
	 * 每日奖励画面
	 */
	public RewardScreen dayScreen;
	/**
	 * 封面画面
	 */
	public ScreenCover coverScreen;
	/**
	 * 关卡选择画面
	 */
	public GuideScreen selectStageScreen;
	/**
	 * 商店画面
	 */
	public ScreenShop shopScreen;
	/**
	 * 装载画面
	 */
	public LoadScreen loadingScreen;
	/**
	 * 游戏画面
	 */
	public ScreenStandard standardScreen;
	
	/**
	 * 缩放因子
	 */
	public float scaleFactorX;
	public float scaleFactorY;
	
	public int[] eventParams = new int[3];
	
	@Override
	public final void create() {
		scaleFactorX = 1;
		scaleFactorY = 1;
		instance = this;
		GameConfig.app = this;
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		// The float cast keeps the fraction. For example, 1280/800 gives 1.6 rather than the
		// integer 1.
		scaleX = (float)screenWidth / designWidth;
		scaleY = (float)screenHeight / designHeight;
		initUserId();
		startScreen = new LogoScreen();
		setScreen(startScreen);
		// 设置缩放矩阵
		batch = new SpriteBatch();
		Matrix4 matrix = batch.e();
		// Matrix4.scale multiplies x by scaleX, y by scaleY and z by 0. For example, with scaleX
		// 1.6 a point at design x 400 becomes 640.
		matrix.scale(scaleX, scaleY, 0);
		batch.b(matrix);
	}
	
	/**
	 * 启动时的一次性初始化: 记录启动时间, 没有用户ID时以启动时间作为用户ID
	 */
	private void initUserId() {
		startTime = System.currentTimeMillis();
		// userId is filled only when nothing set it before create(), so an earlier value is kept.
		// The fallback is the launch time in milliseconds, written as a decimal string.
		if (userId == null) {
			userId = String.valueOf(startTime);
		}
	}

	/**
	 * Does nothing when the requested type is already current, so a repeated call neither rebuilds
	 * nor re-fades the screen. screenType is updated before the new screen is constructed, so code
	 * running during construction already sees the new type.
	 */
	public final void setScreen(ScreenType screenType) {
		if (RalriNoMain.screenType != screenType) {
			RalriNoMain.screenType = screenType;
			// A fresh FadeTransition is made for every switch. getScreen() is passed as the
			// outgoing screen.
			FadeTransition transition = new FadeTransition();
			// LOGO has no case here. Requesting it only records the type and leaves the displayed
			// screen unchanged.
			switch (screenType) {
			case CREATE_GAME_RES:
				// Only this screen is cached. Every other case constructs a new screen object on
				// each switch.
				if (createGameResScreen == null) {
					createGameResScreen = new DefaultCreateGameResScreen(this);
				}
				transition.transitionTo(getScreen(), createGameResScreen);
				break;
				// 每日奖励
			case DAY: {
				GameAssets.getInstance().unloadBattleAssets();
				dayScreen = new DefaultDayScreen(this);
				transition.transitionTo(getScreen(), dayScreen);
			} break;
				// 封面画面
			case COVER: {
				GameAssets.getInstance().unloadShopAssets();
				GameAssets.getInstance().unloadBattleAssets();
				// Clearing standardScreen means dispose() skips a battle screen that has already
				// been left. SELECT_STAGE, SHOP and LOADING clear it for the same reason.
				standardScreen = null;
				coverScreen = new DefaultCoverScreen(this);
				transition.transitionTo(getScreen(), coverScreen);
			} break;
				// 关卡选择画面
			case SELECT_STAGE: {
				// 卸载游戏资源
				GameAssets.getInstance().unloadBattleAssets();
				standardScreen = null;
				// 卸载商店资源
				GameAssets.getInstance().unloadShopAssets();
				// 加载等级选择场景画面所需资源
				GameAssets.getInstance().queueLevelSelectAssets();
				// 装载资源
				while (GameAssets.getInstance().assetManager.c() < 1f) {
					GameAssets.getInstance().assetManager.a();
				}
				GameAssets.getInstance().loadLevelSelectAssets();
				selectStageScreen = new DefaultSelectStageScreen(this);
				transition.transitionTo(getScreen(), selectStageScreen);
			} break;
				// 商店画面
			case SHOP: {
				// 卸载等级选择场景
				GameAssets.getInstance().unloadLevelSelectAssets();
				GameAssets.getInstance().unloadBattleAssets();
				standardScreen = null;
				// 加载商店资源
				GameAssets.getInstance().queueShopAssets();
				// 装载资源
				while (GameAssets.getInstance().assetManager.c() < 1f) {
					GameAssets.getInstance().assetManager.a();
				}
				GameAssets.getInstance().loadShopAssets();
				shopScreen = new DefaultShopScreen(this);
				transition.transitionTo(getScreen(), shopScreen);
			} break;
			case LOADING: {
				// 卸载商店资源
				GameAssets.getInstance().unloadShopAssets();
				standardScreen = null;
				// 加载装载资源
				GameAssets.getInstance().queueLoadingAssets();
				// 装载资源
				while (GameAssets.getInstance().assetManager.c() < 1f) {
					GameAssets.getInstance().assetManager.a();
				}
				GameAssets.getInstance().loadLoadingAssets();
				loadingScreen = new DefaultLoadingScreen(this);
				transition.transitionTo(getScreen(), loadingScreen);
			} break;
			// Loads nothing itself. It releases the loading-screen group and builds a new battle
			// screen straight away.
			case STANDARD: {
				// 卸载装载资源
				GameAssets.getInstance().unloadLoadingAssets();
				standardScreen = new DefaultStandardScreen(this);
				transition.transitionTo(getScreen(), standardScreen);
			} break;
			}
		}
	}
	
	/**
	 * Credits reward coins, clears shopGuidePending, saves settings and shows the reward overlay
	 * on the static stage. Each showRewards row pairs a first value with an amount. For example,
	 * reward 500 gives {{1, 500}}. The medium pack has the same body.
	 */
	public static void grantSmallCoinPack(int reward) {
		Analytics.logPaymentPurchase();
		Analytics.shopGuidePending = false;
		GameProgress.addCoins(reward, true);
		GameSettings.save();
		// 显示金币增加悬浮
		WindowScreen.getInstance().showRewards(RalriNoMain.stage, new int[][] {{1, reward}});
	}
	public static void grantMediumCoinPack(int reward) {
		Analytics.logPaymentPurchase();
		Analytics.shopGuidePending = false;
		GameProgress.addCoins(reward, true);
		GameSettings.save();
		// 显示金币增加悬浮
		WindowScreen.getInstance().showRewards(RalriNoMain.stage, new int[][] {{1, reward}});
	}
	/**
	 * Differs from the smaller coin packs only in the first value of the reward row: 2 instead of
	 * 1.
	 */
	public static void grantLargeCoinPack(int reward) {
		Analytics.logPaymentPurchase();
		Analytics.shopGuidePending = false;
		GameProgress.addCoins(reward, true);
		GameSettings.save();
		WindowScreen.getInstance().showRewards(RalriNoMain.stage, new int[][] {{2, reward}});
	}
	/**
	 * Acts only mid-battle. It clears the trigger-held flag and then moves the battle screen to
	 * MAIN. On any other screen or battle state it does nothing. pause() calls it.
	 */
	public static void pauseBattle() {
		if (RalriNoMain.screenType == ScreenType.STANDARD && ScreenStandard.getState() == STATE.GAME) {
			GameGun.setTriggerHeld(false);
			ScreenStandard.getInstance().setState(STATE.MAIN);
		}
	}
	public static void exitApp() {
		Gdx.app.exit();
	}
	public static ScreenType getScreenType() {
		return screenType;
	}
	
	/**
	 * 关闭对话框并进入胜利状态
	 */
	public static void grantAllCards() {
		Analytics.logPaymentPurchase();
		overlayImage.a(false);
		hud.addUnpickedCoins();
		// Group.removeActor only removes direct children, so dialogWindow must sit directly under
		// the stage root for this to detach it.
		stage.getRoot().removeActor(dialogWindow);
		dialogWindow.g();
		ScreenStandard.getInstance().setState(STATE.WIN);
	}
	
	public void showMessage(String message) {
	}
	
	@Override
	public final void render() {
		// Order matters. The active screen draws first; then skill effects, the promo overlay and
		// pointer particles are drawn between batch.a() and batch.b(), each later one over the
		// earlier.
		super.render();
		batch.a();
		SkillEffects.drawEffects(batch);
		PromoOverlay.drawOverlay(batch);
		MouseParticles.render(batch);
		batch.b();
	}
	@Override
	public final void pause() {
		System.out.println("=================pause");
		// Backgrounding the app during battle also drops the battle screen to MAIN through
		// pauseBattle.
		pauseBattle();
	}
	@Override
	public final void resume() {
		System.out.println("===================resume");
	}
	@Override
	public final void dispose() {
		super.dispose();
		// Assets are disposed before the screens. Each screen field is null-checked because only
		// screens that were visited exist, and standardScreen is null after leaving battle.
		GameAssets.getInstance().dispose();
		if (startScreen != null) {		startScreen.dispose();		}
		if (createGameResScreen != null) {		createGameResScreen.dispose();		}
		if (dayScreen != null) {		dayScreen.dispose();		}
		if (coverScreen != null) {		coverScreen.f();		}
		if (selectStageScreen != null) {		selectStageScreen.dispose();		}
		if (shopScreen != null) {		shopScreen.dispose();		}
		if (loadingScreen != null) {		loadingScreen.onHide();		}
		if (standardScreen != null) {		standardScreen.dispose();		}
		System.out.println("===============dispose");
	}
	
	/**
	 * Consumes one gift tier per call and updates whichever screen is showing. On the cover that
	 * means help page 1 or 2, or disposing the help pages after the last tier. On stage select the
	 * return dialog's gift box is removed. In the shop the weapon panel's gift box changes.
	 * Afterwards the dialog is closed.
	 */
	public final void grantGiftPack() {
		Analytics.logPaymentPurchase();
		Analytics.newbieGiftPending = false;
		
		// The tier is read before it is incremented. 0 gives 3000 coins and 6 stars, 1 gives 36000
		// and 72, and 2 gives 270000 and 450. From 3 onward the counter still rises and settings
		// are saved, but no case matches.
		int rewardCounter = GameSettings.getGiftStage();
		GameSettings.setGiftStage(GameSettings.getGiftStage() + 1);
		switch (rewardCounter) {
			case 0: {
				GameProgress.addCoins(3000, true);
				GameProgress.addStars(6, true);
				int[][] metadata = new int[][] {
					{1, 3000},
					{3, 6}
				};
				// Uses WindowScreen's own stage here, while the coin and diamond packs use the
				// static stage.
				WindowScreen.getInstance().showRewards(WindowScreen.getInstance().getStage(), metadata);
				if (screenType == ScreenType.COVER) {
					coverScreen.showHelpPage(1);
				} else if (screenType == ScreenType.SELECT_STAGE) {
					selectStageScreen.getReturnDialog().removeGiftPackBox();
				} else if (screenType == ScreenType.SHOP) {
					ScreenShop.getWeaponPanel().selectGiftBox(1);
				}
			} break;
			case 1: {
				GameProgress.addCoins(36000, true);
				GameProgress.addStars(72, true);
				int[][] metadata = new int[][] {
					{1, 36000},
					{4, 72}
				};
				WindowScreen.getInstance().showRewards(WindowScreen.getInstance().getStage(), metadata);
				if (screenType == ScreenType.COVER) {
					coverScreen.showHelpPage(2);
				} else if (screenType == ScreenType.SELECT_STAGE) {
					selectStageScreen.getReturnDialog().removeGiftPackBox();
				} else if (screenType == ScreenType.SHOP) {
					ScreenShop.getWeaponPanel().selectGiftBox(2);
				}
			} break;
			case 2: {
				GameProgress.addCoins(270000, true);
				GameProgress.addStars(450, true);
				int[][] metadata = new int[][] {
					{2, 270000},
					{5, 450}
				};
				WindowScreen.getInstance().showRewards(WindowScreen.getInstance().getStage(), metadata);
				if (screenType == ScreenType.COVER) {
					coverScreen.disposeHelpPages();
				} else if (screenType == ScreenType.SELECT_STAGE) {
					selectStageScreen.getReturnDialog().removeGiftPackBox();
				} else if (screenType == ScreenType.SHOP) {
					ScreenShop.getWeaponPanel().stopGiftAnimations();
				}
			} break;
		}
		// Saved once after the switch, covering both the tier increment and the credited amounts.
		GameSettings.save();
		stage.getRoot().removeActor(dialogWindow);
		dialogWindow.g();
	}
	
	public final void grantDefenseGift() {
		Analytics.logPaymentPurchase();
		// Calls maxUpgrade for (1,0), (1,1) and (1,2), then saves before touching any UI.
		GameProgress.maxUpgrade(1, 0);
		GameProgress.maxUpgrade(1, 1);
		GameProgress.maxUpgrade(1, 2);
		GameSettings.save();
		if (screenType == ScreenType.SHOP) {
			if (ScreenShop.getState() == ScreenShop.STATE.UPGRADE) { // the skill panel is built only on its tab
			// For the three row-1 cells, unlockMarks get a(true) and lockMarks get a(false). The
			// final selectSkill uses the panel's stored selectedRow and selectedCol.
			SkillShopPanel.getInstance().selectSkill(0, 0);
			SkillShopPanel.getInstance().unlockMarks[1][0].a(true);
			SkillShopPanel.getInstance().lockMarks[1][0].a(false);
			SkillShopPanel.getInstance().unlockMarks[1][1].a(true);
			SkillShopPanel.getInstance().lockMarks[1][1].a(false);
			SkillShopPanel.getInstance().unlockMarks[1][2].a(true);
			SkillShopPanel.getInstance().lockMarks[1][2].a(false);
			SkillShopPanel.getInstance().selectSkill(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
			}
			// The upper gift box may be absent on the weapon panel, so it is checked before both
			// it and its touch actor are used.
			if (ScreenShop.getWeaponPanel().giftBoxUpper != null) {
				ScreenShop.getWeaponPanel().giftBoxUpper.a();
				ScreenShop.getWeaponPanel().giftBoxUpperTouch.a();
			}
		} else if (screenType == ScreenType.SELECT_STAGE) {
			selectStageScreen.getReturnDialog().removeDefenseGiftBox();
		}
		stage.getRoot().removeActor(dialogWindow);
		dialogWindow.g();
	}
	
	/**
	 * The reward is deferred. sideWindow first plays its exit animation, and GoldGunRewardAction
	 * runs only as the SequenceAction's second step. randomizeAnimations(5, 3) is called before
	 * exitAnimation is built.
	 */
	public final void grantGoldGun() {
		GuideScreen.returnShown = false;
		WindowTransitions.randomizeAnimations(5, 3);
		sideWindow.addAction(new SequenceAction(WindowTransitions.exitAnimation(sideWindow), new GoldGunRewardAction(this)));
	}
	
	/**
	 * The diamond packs follow the coin-pack pattern with fixed star amounts of 50, 120 and 300.
	 * They are shown with first values 3, 4 and 5.
	 */
	public static void grantSmallDiamondPack() {
		Analytics.logPaymentPurchase();
		Analytics.shopGuidePending = false;
		GameProgress.addStars(50, true);
		GameSettings.save();
		WindowScreen.getInstance().showRewards(RalriNoMain.stage, new int[][] {{3, 50}});
	}
	
	public static void grantMediumDiamondPack() {
		Analytics.logPaymentPurchase();
		Analytics.shopGuidePending = false;
		GameProgress.addStars(120, true);
		GameSettings.save();
		WindowScreen.getInstance().showRewards(RalriNoMain.stage, new int[][] {{4, 120}});
	}
	
	public static void grantLargeDiamondPack() {
		Analytics.logPaymentPurchase();
		Analytics.shopGuidePending = false;
		GameProgress.addStars(300, true);
		GameSettings.save();
		WindowScreen.getInstance().showRewards(RalriNoMain.stage, new int[][] {{5, 300}});
	}
	
	/**
	 * Whether the dialog closes depends on where the offer is bought. In battle it closes only
	 * when the battle screen is not in MAIN. On the cover it never closes, and on every other
	 * screen it always closes. Rewards of 300000 coins and 500 stars are shown in every case.
	 */
	public static void grantSpecialOffer() {
		GuideScreen.returnShown = false;
		Analytics.logPaymentPurchase();
		GameProgress.addCoins(300000, true);
		GameProgress.addStars(500, true);
		GameSettings.save();
		if (screenType == ScreenType.STANDARD) {
			if (ScreenStandard.getState() != STATE.MAIN) {
				stage.getRoot().removeActor(dialogWindow);
				dialogWindow.g();
			}
		} else if (screenType != ScreenType.COVER) {
			stage.getRoot().removeActor(dialogWindow);
			dialogWindow.g();
		}
		WindowScreen.getInstance().showRewards(RalriNoMain.stage, new int[][] {
			{2, 300000},
			{5, 500}
		});
	}
	
	public static void grantWeaponMaxLevel() {
		Analytics.logPaymentPurchase();
		// Sets the selected weapon's progress to 5. The weapon panel is then refreshed for the
		// same selectedIndex before saving.
		WeaponData.setProgress(WeaponUpgradePanel.selectedIndex, 5, true);
		ScreenShop.getWeaponPanel().positionParticles();
		ScreenShop.getWeaponPanel().updateLevelMarks(WeaponUpgradePanel.selectedIndex);
		ScreenShop.getWeaponPanel().selectWeapon(WeaponUpgradePanel.selectedIndex);
		GameSettings.save();
		stage.getRoot().removeActor(dialogWindow);
		dialogWindow.g();
		sideWindow.g();
	}
	
	/**
	 * Closes both dialogWindow and sideWindow, as grantWeaponMaxLevel does. The other
	 * dialog-closing grants close only dialogWindow.
	 */
	public static void grantRevive() {
		Analytics.logPaymentPurchase();
		ScreenStandard.rewardCounter++;
		GameProgress.refreshMaxHealth();
		ScreenStandard.getInstance().setState(STATE.GAME);
		stage.getRoot().removeActor(dialogWindow);
		dialogWindow.g();
		sideWindow.g();
	}
	
	/**
	 * The panel refresh runs only in the shop. Bought elsewhere, only progress and settings change
	 * before the dialog closes.
	 */
	public static void grantSkillMaxLevel() {
		Analytics.logPaymentPurchase();
		GameProgress.maxUpgrade(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
		GameSettings.save();
		if (screenType == ScreenType.SHOP) {
			SkillShopPanel.getInstance().selectSkill(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
		}
		stage.getRoot().removeActor(dialogWindow);
		dialogWindow.g();
	}
	
	/**
	 * Applies the same upgrade as grantSkillMaxLevel, with a per-screen follow-up. In the shop,
	 * the selected cell's unlock mark gets a(true) and its lock mark a(false). In battle, the
	 * screen returns to GAME. Other screens get no extra step.
	 */
	public static void grantSkillUnlockMaxLevel() {
		Analytics.logPaymentPurchase();
		GameProgress.maxUpgrade(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
		GameSettings.save();
		switch (screenType) {
		case SHOP: {
			SkillShopPanel.getInstance().selectSkill(SkillShopPanel.selectedRow, SkillShopPanel.selectedCol);
			SkillShopPanel.getInstance().unlockMarks[SkillShopPanel.selectedRow][SkillShopPanel.selectedCol].a(true);
			SkillShopPanel.getInstance().lockMarks[SkillShopPanel.selectedRow][SkillShopPanel.selectedCol].a(false);
		} break;
		case STANDARD: {
			ScreenStandard.getInstance().setState(STATE.GAME);
		} break;
		default:
			break;
		}
		stage.getRoot().removeActor(dialogWindow);
		dialogWindow.g();
	}
	
	/**
	 * 画面类型
	 */
	public enum ScreenType
	{
		/**
		 * Logo画面
		 */
		LOGO,
		/**
		 * 创建游戏资源画面
		 */
		CREATE_GAME_RES,
		/**
		 * 每日奖励画面
		 */
		DAY,
		/**
		 * 封面画面
		 */
		COVER,
		/**
		 * 关卡选择画面
		 */
		SELECT_STAGE,
		/**
		 * 商店画面
		 */
		SHOP,
		/**
		 * 装载画面
		 */
		LOADING,
		/**
		 * 游戏画面
		 */
		STANDARD,
	}
	
}
