package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ralrino.android_projecta28.data.GameSettings;

/**
 * The game's images, atlases and fonts, loaded per screen through the AssetManager, plus the music and sound ids.
 * Each group (common, level select, shop, loading, battle) is queued, then pulled into the fields once the
 * AssetManager is done, and unloaded when its screen is left. Common assets (menus, dialogs and what several screens
 * share) stay loaded.
 */
public final class GameAssets {

	private static GameAssets instance;

	/**
	 * Made on first use. After dispose() clears it, the next call builds a new instance with a new
	 * AssetManager and all fields null.
	 */
	public static GameAssets getInstance() {
		if (instance == null) {
			instance = new GameAssets();
		}
		return instance;
	}

	/**
	 * Owned by this instance and disposed with it in dispose().
	 */
	public AssetManager assetManager = new AssetManager();

	// sound ids; fire1SoundId + gun (0..15) is the shot of each weapon
	public static final int bottonSoundId = 0, btnFlapSoundId = 1, boardInSoundId = 2, boardOutSoundId = 3,
			stageMapSoundId = 4, touchTCSoundId = 5, turnFxSoundId = 6, bulletAimedSoundId = 7, coinsSoundId = 8,
			coinPickupSoundId = 9, bigBulletStructSoundId = 10, spieceSoundId = 11, changeGunSoundId = 12,
			hurtSoundId = 13, mapSelectedSoundId = 14, skill1SoundId = 15, skill2SoundId = 16, skill3SoundId = 17,
			skillPressSoundId = 18, skillSelectedSoundId = 19, spareSoundId1 = 20, spareSoundId2 = 21,
			successSoundId = 22, weaponSelectSoundId = 23, menuOpenSound = 24, fire1SoundId = 25;

	// no audio device: the track asked for (-1 after stopMusic), the track playing (-1 while music is off) and the
	// last sound played
	public int musicTrack = -1, playingTrack = -1, lastSoundId = -1;

	// common: cover, daily reward, WindowScreen dialogs, fonts and what several screens share
	public BitmapFont[] fonts = new BitmapFont[36];
	/**
	 * Each field is null until its group's load method runs after the manager has finished. A
	 * picture still missing at that point stays null.
	 */
	public TextureRegion screenFillTexture, squareIconTexture, pauseBackground, dayConfirmTitle, dayItemFrameWaiting,
			dayConfirmButtonIdle, dayConfirmButtonPressed, dayBonusBackground, dayProgressBar, dayItemFrameCurrent,
			dayItemFrameDone, dayBonusButtonIdle, dayBonusButtonPressed, rankButtonIdle, rankButtonPressed,
			settingButtonIdle, settingButtonPressed, infoButtonIdle, infoButtonPressed, helpButtonIdle,
			helpButtonPressed, settingBackground, settingTitle, soundLabel, musicLabel, closeButton, toggleOnTexture,
			toggleOffTexture, dialogBackground, aboutTitle, helpTitle, baseBackground, exitButton, lingquButton,
			goumaiButton, libao1Texture, libao11Texture, libao2Texture, libao22Texture, rmbShopBackground, giftIcon02,
			getLabel, buyLabel, giftCloseButton, settingCloseButton, superSoldierPoster, rewardDialogBackground,
			bankMoney2Icon, bankMoney4Icon, bankMoney6Icon, bankMoney5Icon, bankMoney10Icon, bankMoney20Icon,
			newbieGiftTexture, promotionTexture, defenseGiftTexture, chestBackground, cardIcon01, cardIcon02, cardIcon03,
			cardText1, cardText2, resultGoldIcon, resultDiamondIcon, mask, gradeIconS, gradeIconA, gradeIconB,
			gradeIconC, gradeIconD, gradeIconE, returnButton, returnButtonPressed, addGoldIcon, plusIcon, progressTab,
			gunFrameEquipped, smallGoldItem, mediumGoldItem, muchGoldItem, smallJewelItem, mediumJewelItem,
			muchJewelItem, comboKillBackground, comboTextLabel, comboText1Label, comboText2Label, criticalEffect,
			comboCooldownBackground, comboCooldownBar, spreeTextLabel, comboKillEffect, battleGoldIcon,
			weaponLockedIcon, dialogueNameFrame, dialogueFrame, dialogueNextIcon, cardFrame, cardBoard2, cardBoard3;
	/**
	 * Sizes: 5 each of the day title labels, 3 help pages, 3 of giftTexture04_, 3 gift icons, and
	 * 16 small weapon icons, one per gun 0..15.
	 */
	public TextureRegion[] dayTitleLabels, dayTitleActiveLabels, dayTitlePressedLabels, helpPageTextures, giftTextures04,
			giftIcons, weaponSmallIcons;

	// level select (GuideScreen, world map, level select)
	public TextureRegion difficultyBackground, selectSceneTitle, difficultyContinueButton, difficultyContinueButtonPressed,
			mapSelectBackground, mapCloseIcon, mapOpenIcon, mapOpenSelectedIcon, mapMovingBar, mapYellowFrame,
			mapBlackFrame, stageLockIcon;
	/**
	 * Six each, one per map; index 0 holds mapMain1.
	 */
	public TextureRegion[] mapMainImages, mapTitleImages;

	// shop: weapon panel, weapon detail, skill panel
	public static TextureRegion payForMaxLevelLabel, unlockSkillToMaxLevelLabel;
	public TextureRegion shopPurchaseBackground, shopConfirmYesButton, shopConfirmNoButton, slotPickerBackground,
			slotPickerArrow, slotPickerMarker, slotPickerEmptyIcon, spacerTexture, shopBackgroundImage, tagUpgrade,
			tagEquipmentSelected, startUpgradeButton, startUpgradeButtonPressed, addMoneyIcon, currentWeaponBackground,
			scrollBackground, scrollCap, bigAttributeBackground, diIcon, xingIcon, xingIcon2, upgradeIcon,
			critIconSmall, stunIconSmall, pierceIconSmall, redCap, dividerLine, largePanelTexture,
			unlockTextLabel, questGoldIcon, questDiamondIcon, weaponSelectBackground, haveEquipButton,
			lockedCircleIcon, purchaseButton, equipButton, gunFrameUnequipped, goumaiButtonUnlock, yuanIcon,
			normalButton, ultraButton, skillCursorRegion, skillFrameEmpty, skillFrameOwned, skillFrameMaxed, hintRegion,
			shopBackground, shopFrameRegion, shopTitleRegion, shopTabRegion, upgradeButtonUp, upgradeButtonDown,
			resetButtonUp, resetButtonDown, nextButtonUp, nextButtonDown, glowRegion, backButtonUp, backButtonDown,
			coinBarRegion, plusRegion, gemBarRegion, coinCostRegion, gemCostRegion, bottomBarRegion,
			skillGridBackground, highlightRegion, maskRegion, dialogBackLeft, dialogBackRight, dialogFrontLeft,
			dialogFrontRight, dialogCaptionPrimary, dialogCaptionSecondary, dialogCloseRegion;
	/**
	 * Sixteen, one per gun 0..15.
	 */
	public TextureRegion[] weaponBigIcons;
	/**
	 * Kept as a whole Texture rather than a region.
	 */
	public Texture gunAttributeBar;
	// skill grid rows of 3, 3 and 5
	public TextureRegion[][] lockedIconRegions, unlockedIconRegions, levelBadgeRegions, skillIconRegions, lockMarkRegions;

	// battle loading screen
	public TextureRegion loadingBackground, loadingBarBackground;
	/**
	 * Kept as a whole Texture rather than a region.
	 */
	public Texture loadingBarImage;
	public TextureRegion[] loadingImages, loadingTexts;

	// battle
	public TextureAtlas gunAndBulletsAtlas, bunkerAtlas, heroAtlas;
	/**
	 * Sizes 16, 4 and 4; index 0 holds enemy1, boss1 and bossBullet1.
	 */
	public TextureAtlas[] enemyAtlases, bossAtlases, bossBulletAtlases;
	public TextureRegion bottomBackground, heroHpBackground, diamondBackground, progressBackground,
			progressBarImage, stageIndexBackground, hpRecoverIcon, gemBackground, gemXIcon, changeGunLeftIdle,
			changeGunLeftPressed, changeGunRightIdle, changeGunRightPressed, pauseButtonIdle, pauseButtonPressed,
			autoIcon1, autoIcon2, guideHighlight, hurtEffect, crosshairIcon, itemIcon2, skillLockIcon,
			pauseTitle, quitButtonIdle, quitButtonPressed, continueButtonIdle, continueButtonPressed, finishBackground,
			gameWinBackground, winTitle, loseTitle, retryButtonIdle, retryButtonPressed, selectMapButtonIdle,
			selectMapButtonPressed, gradeBackground, ammoConditionLabel, percentNumbers, killTextLabel,
			resultPurchaseBackground, resultConfirmYesButton, resultConfirmNoButton;
	/**
	 * Three revive buttons; index 0 holds reviveButton1.
	 */
	public TextureRegion[] reviveButtons;
	public Texture heroHpBarImage, skillCooldownBar;

	/**
	 * QUEUE asks the manager to load, GET reads what it has loaded, UNLOAD releases it.
	 */
	private static final int QUEUE = 0, GET = 1, UNLOAD = 2;
	/**
	 * Each group method sets mode and dir first. Every asset() and texture() call after that reads
	 * them, so one group's calls must not interleave with another's.
	 */
	private int mode;
	private String dir;

	/**
	 * A group is queued first and read with its load method only once assetManager.update()
	 * reports done. Reading earlier leaves the unfinished fields null. The common group has no
	 * unload method.
	 */
	public void queueCommonAssets() { common(QUEUE); }
	public void loadCommonAssets() { common(GET); }
	public void queueLevelSelectAssets() { levelSelect(QUEUE); }
	public void loadLevelSelectAssets() { levelSelect(GET); }
	public void unloadLevelSelectAssets() { levelSelect(UNLOAD); }
	public void queueShopAssets() { shop(QUEUE); }
	public void loadShopAssets() { shop(GET); }
	public void unloadShopAssets() { shop(UNLOAD); }
	public void queueLoadingAssets() { loading(QUEUE); }
	public void loadLoadingAssets() { loading(GET); }
	public void unloadLoadingAssets() { loading(UNLOAD); }
	public void queueBattleAssets() { battle(QUEUE); }
	public void loadBattleAssets() { battle(GET); }
	public void unloadBattleAssets() { battle(UNLOAD); }

	/**
	 * Queues, gets or unloads one asset by the current mode. It answers the loaded asset, or null while it is only
	 * queued; an unloaded asset stays in its field (as a disposed texture would in the real game).
	 */
	private <T> T asset(String path, Class<T> type) {
		// Queueing a path that is already loaded adds one more reference to it in the manager.
		// Queueing a group twice then takes two unloads to release it.
		if (mode == QUEUE) {
			assetManager.load(path, type);
		}
		// Read only when the manager reports the path loaded; otherwise the answer is null.
		T asset = assetManager.isLoaded(path) ? assetManager.a(path, type) : null;
		// Only loaded paths are unloaded, so unloading a group twice, or one never queued, does
		// nothing more.
		if (mode == UNLOAD && asset != null) {
			assetManager.unload(path);
		}
		return asset;
	}

	private Texture texture(String name) {
		// With dir "shop" and name "tagUpgrade" the path is "temp/shop/tagUpgrade.png".
		return asset("temp/" + dir + "/" + name + ".png", Texture.class);
	}

	private TextureRegion t(String name) {
		Texture texture = texture(name);
		// Every call builds a new region over the whole texture, also in UNLOAD mode.
		return texture == null ? null : new TextureRegion(texture);
	}

	// a picture whose size the game's layout rests on: the full-screen fill (masks, dimming, the battle's touch
	// area) is 800x480, the battle's result panel 700x400
	private TextureRegion sized(Texture texture, int width, int height) {
		// Cut from the top-left corner, so a larger file shows only its width by height part.
		return texture == null ? null : new TextureRegion(texture, 0, 0, width, height);
	}

	private TextureRegion[] t(String name, int count) {
		TextureRegion[] regions = new TextureRegion[count];
		for (int i = 0; i < count; i++) {
			// Names count from 1: t("mapMain", 6) reads mapMain1 to mapMain6 into indexes 0 to 5.
			regions[i] = t(name + (i + 1));
		}
		return regions;
	}

	// the skill grid: rows of 3, 3 and 5
	private TextureRegion[][] grid(String name) {
		// grid("skillIcon") reads skillIcon1_1..skillIcon1_3, skillIcon2_1..skillIcon2_3 and
		// skillIcon3_1..skillIcon3_5.
		return new TextureRegion[][] { t(name + "1_", 3), t(name + "2_", 3), t(name + "3_", 5) };
	}

	private TextureAtlas[] atlases(String name, int count) {
		TextureAtlas[] atlases = new TextureAtlas[count];
		for (int i = 0; i < count; i++) {
			// With dir "battle", atlases("enemy", 16) reads temp/battle/enemy1.atlas to
			// enemy16.atlas.
			atlases[i] = asset("temp/" + dir + "/" + name + (i + 1) + ".atlas", TextureAtlas.class);
		}
		return atlases;
	}

	private void common(int m) {
		mode = m;
		dir = "common";
		// Fonts sit under temp/font whatever dir holds: font0.fnt to font35.fnt, one per slot.
		for (int i = 0; i < fonts.length; i++) {
			fonts[i] = asset("temp/font/font" + i + ".fnt", BitmapFont.class);
		}
		// This font is queued and read like the rest but kept in no field. It can be reached only
		// through assetManager.
		asset("temp/finish/daojishi.fnt", BitmapFont.class);
		// Sized to the design width and height, the full-screen fill the layout rests on.
		screenFillTexture = sized(texture("screenFillTexture"), RalriNoMain.designWidth, RalriNoMain.designHeight); squareIconTexture = t("squareIconTexture");
		pauseBackground = t("pauseBackground"); dayConfirmTitle = t("dayConfirmTitle");
		dayItemFrameWaiting = t("dayItemFrameWaiting"); dayConfirmButtonIdle = t("dayConfirmButtonIdle");
		dayConfirmButtonPressed = t("dayConfirmButtonPressed"); dayBonusBackground = t("dayBonusBackground");
		dayProgressBar = t("dayProgressBar"); dayItemFrameCurrent = t("dayItemFrameCurrent");
		dayItemFrameDone = t("dayItemFrameDone"); dayBonusButtonIdle = t("dayBonusButtonIdle");
		dayBonusButtonPressed = t("dayBonusButtonPressed"); rankButtonIdle = t("rankButtonIdle");
		rankButtonPressed = t("rankButtonPressed"); settingButtonIdle = t("settingButtonIdle");
		settingButtonPressed = t("settingButtonPressed"); infoButtonIdle = t("infoButtonIdle");
		infoButtonPressed = t("infoButtonPressed"); helpButtonIdle = t("helpButtonIdle");
		helpButtonPressed = t("helpButtonPressed"); settingBackground = t("settingBackground");
		settingTitle = t("settingTitle"); soundLabel = t("soundLabel"); musicLabel = t("musicLabel");
		closeButton = t("closeButton"); toggleOnTexture = t("toggleOnTexture"); toggleOffTexture = t("toggleOffTexture");
		dialogBackground = t("dialogBackground"); aboutTitle = t("aboutTitle"); helpTitle = t("helpTitle");
		baseBackground = t("baseBackground"); exitButton = t("exitButton"); lingquButton = t("lingquButton");
		goumaiButton = t("goumaiButton"); libao1Texture = t("libao1Texture"); libao11Texture = t("libao11Texture");
		libao2Texture = t("libao2Texture"); libao22Texture = t("libao22Texture");
		rmbShopBackground = t("rmbShopBackground"); giftIcon02 = t("giftIcon02"); getLabel = t("getLabel");
		buyLabel = t("buyLabel"); giftCloseButton = t("giftCloseButton"); settingCloseButton = t("settingCloseButton");
		superSoldierPoster = t("superSoldierPoster"); rewardDialogBackground = t("rewardDialogBackground");
		bankMoney2Icon = t("bankMoney2Icon"); bankMoney4Icon = t("bankMoney4Icon"); bankMoney6Icon = t("bankMoney6Icon");
		bankMoney5Icon = t("bankMoney5Icon"); bankMoney10Icon = t("bankMoney10Icon");
		bankMoney20Icon = t("bankMoney20Icon"); newbieGiftTexture = t("newbieGiftTexture");
		promotionTexture = t("promotionTexture"); defenseGiftTexture = t("defenseGiftTexture");
		chestBackground = t("chestBackground"); cardIcon01 = t("cardIcon01"); cardIcon02 = t("cardIcon02");
		cardIcon03 = t("cardIcon03"); cardText1 = t("cardText1"); cardText2 = t("cardText2");
		resultGoldIcon = t("resultGoldIcon"); resultDiamondIcon = t("resultDiamondIcon"); mask = t("mask");
		gradeIconS = t("gradeIconS"); gradeIconA = t("gradeIconA"); gradeIconB = t("gradeIconB");
		gradeIconC = t("gradeIconC"); gradeIconD = t("gradeIconD"); gradeIconE = t("gradeIconE");
		returnButton = t("returnButton"); returnButtonPressed = t("returnButtonPressed"); addGoldIcon = t("addGoldIcon");
		plusIcon = t("plusIcon"); progressTab = t("progressTab"); gunFrameEquipped = t("gunFrameEquipped");
		smallGoldItem = t("smallGoldItem"); mediumGoldItem = t("mediumGoldItem"); muchGoldItem = t("muchGoldItem");
		smallJewelItem = t("smallJewelItem"); mediumJewelItem = t("mediumJewelItem");
		muchJewelItem = t("muchJewelItem"); comboKillBackground = t("comboKillBackground");
		comboTextLabel = t("comboTextLabel"); comboText1Label = t("comboText1Label");
		comboText2Label = t("comboText2Label"); criticalEffect = t("criticalEffect");
		comboCooldownBackground = t("comboCooldownBackground"); comboCooldownBar = t("comboCooldownBar");
		spreeTextLabel = t("spreeTextLabel"); comboKillEffect = t("comboKillEffect"); battleGoldIcon = t("battleGoldIcon");
		weaponLockedIcon = t("weaponLockedIcon"); dialogueNameFrame = t("dialogueNameFrame");
		dialogueFrame = t("dialogueFrame"); dialogueNextIcon = t("dialogueNextIcon"); cardFrame = t("cardFrame");
		cardBoard2 = t("cardBoard2"); cardBoard3 = t("cardBoard3");
		dayTitleLabels = t("dayTitleLabel", 5); dayTitleActiveLabels = t("dayTitleActiveLabel", 5);
		dayTitlePressedLabels = t("dayTitlePressedLabel", 5); helpPageTextures = t("helpPage", 3);
		// Sixteen small icons, one per gun 0..15.
		giftTextures04 = t("giftTexture04_", 3); giftIcons = t("giftIcon", 3); weaponSmallIcons = t("weaponSmallIcon", 16);
	}

	private void levelSelect(int m) {
		mode = m;
		dir = "select";
		difficultyBackground = t("difficultyBackground"); selectSceneTitle = t("selectSceneTitle");
		difficultyContinueButton = t("difficultyContinueButton");
		difficultyContinueButtonPressed = t("difficultyContinueButtonPressed");
		mapSelectBackground = t("mapSelectBackground"); mapCloseIcon = t("mapCloseIcon"); mapOpenIcon = t("mapOpenIcon");
		mapOpenSelectedIcon = t("mapOpenSelectedIcon"); mapMovingBar = t("mapMovingBar");
		mapYellowFrame = t("mapYellowFrame"); mapBlackFrame = t("mapBlackFrame"); stageLockIcon = t("stageLockIcon");
		mapMainImages = t("mapMain", 6); mapTitleImages = t("mapTitle", 6);
	}

	private void shop(int m) {
		mode = m;
		dir = "shop";
		shopPurchaseBackground = t("shopPurchaseBackground"); shopConfirmYesButton = t("shopConfirmYesButton");
		shopConfirmNoButton = t("shopConfirmNoButton"); slotPickerBackground = t("slotPickerBackground");
		slotPickerArrow = t("slotPickerArrow"); slotPickerMarker = t("slotPickerMarker");
		slotPickerEmptyIcon = t("slotPickerEmptyIcon"); spacerTexture = t("spacerTexture");
		shopBackgroundImage = t("shopBackgroundImage"); tagUpgrade = t("tagUpgrade");
		tagEquipmentSelected = t("tagEquipmentSelected"); startUpgradeButton = t("startUpgradeButton");
		startUpgradeButtonPressed = t("startUpgradeButtonPressed"); addMoneyIcon = t("addMoneyIcon");
		currentWeaponBackground = t("currentWeaponBackground"); scrollBackground = t("scrollBackground");
		scrollCap = t("scrollCap"); bigAttributeBackground = t("bigAttributeBackground"); diIcon = t("diIcon");
		xingIcon = t("xingIcon"); xingIcon2 = t("xingIcon2"); upgradeIcon = t("upgradeIcon");
		critIconSmall = t("critIconSmall"); stunIconSmall = t("stunIconSmall"); pierceIconSmall = t("pierceIconSmall");
		// Read as a whole texture, with no region made.
		redCap = t("redCap"); dividerLine = t("dividerLine"); gunAttributeBar = texture("gunAttributeBar");
		largePanelTexture = t("largePanelTexture"); unlockTextLabel = t("unlockTextLabel");
		questGoldIcon = t("questGoldIcon"); questDiamondIcon = t("questDiamondIcon");
		weaponSelectBackground = t("weaponSelectBackground"); haveEquipButton = t("haveEquipButton");
		lockedCircleIcon = t("lockedCircleIcon"); purchaseButton = t("purchaseButton"); equipButton = t("equipButton");
		gunFrameUnequipped = t("gunFrameUnequipped"); goumaiButtonUnlock = t("goumaiButtonUnlock");
		yuanIcon = t("yuanIcon"); normalButton = t("normalButton"); ultraButton = t("ultraButton");
		weaponBigIcons = t("weaponBigIcon", 16);
		skillCursorRegion = t("skillCursor"); skillFrameEmpty = t("skillFrameEmpty"); skillFrameOwned = t("skillFrameOwned");
		skillFrameMaxed = t("skillFrameMaxed"); hintRegion = t("hint"); shopBackground = t("shopBackground");
		shopFrameRegion = t("shopFrame"); shopTitleRegion = t("shopTitle"); shopTabRegion = t("shopTab");
		upgradeButtonUp = t("upgradeButtonUp"); upgradeButtonDown = t("upgradeButtonDown");
		resetButtonUp = t("resetButtonUp"); resetButtonDown = t("resetButtonDown"); nextButtonUp = t("nextButtonUp");
		nextButtonDown = t("nextButtonDown"); glowRegion = t("glow"); backButtonUp = t("backButtonUp");
		backButtonDown = t("backButtonDown"); coinBarRegion = t("coinBar"); plusRegion = t("plus");
		gemBarRegion = t("gemBar"); coinCostRegion = t("coinCost"); gemCostRegion = t("gemCost");
		bottomBarRegion = t("bottomBar"); skillGridBackground = t("skillGridBackground");
		highlightRegion = t("highlight"); maskRegion = t("skillMask"); dialogBackLeft = t("dialogBackLeft");
		dialogBackRight = t("dialogBackRight"); dialogFrontLeft = t("dialogFrontLeft");
		dialogFrontRight = t("dialogFrontRight"); dialogCaptionPrimary = t("dialogCaptionPrimary");
		dialogCaptionSecondary = t("dialogCaptionSecondary"); dialogCloseRegion = t("dialogClose");
		// These two fields are static, so their regions outlive dispose() and carry over to a new
		// instance.
		payForMaxLevelLabel = t("payForMaxLevelLabel"); unlockSkillToMaxLevelLabel = t("unlockSkillToMaxLevelLabel");
		lockedIconRegions = grid("lockedIcon"); unlockedIconRegions = grid("unlockedIcon");
		levelBadgeRegions = grid("levelBadge"); skillIconRegions = grid("skillIcon"); lockMarkRegions = grid("lockMark");
	}

	private void loading(int m) {
		mode = m;
		dir = "loading";
		loadingBackground = t("loadingBackground"); loadingBarBackground = t("loadingBarBackground");
		loadingBarImage = texture("loadingBarImage"); loadingImages = t("loadingImage", 3); loadingTexts = t("loadingText", 3);
	}

	private void battle(int m) {
		mode = m;
		dir = "battle";
		// These three paths are written out in full, in the same folder that dir names.
		gunAndBulletsAtlas = asset("temp/battle/gunAndBullets.atlas", TextureAtlas.class);
		bunkerAtlas = asset("temp/battle/bunker.atlas", TextureAtlas.class);
		heroAtlas = asset("temp/battle/hero.atlas", TextureAtlas.class);
		// Counts must match the files on disk: enemy1..16, boss1..4 and bossBullet1..4.
		enemyAtlases = atlases("enemy", 16); bossAtlases = atlases("boss", 4); bossBulletAtlases = atlases("bossBullet", 4);
		bottomBackground = t("bottomBackground"); heroHpBackground = t("heroHpBackground");
		heroHpBarImage = texture("heroHpBarImage"); diamondBackground = t("diamondBackground");
		progressBackground = t("progressBackground"); progressBarImage = t("progressBarImage");
		stageIndexBackground = t("stageIndexBackground"); hpRecoverIcon = t("hpRecoverIcon");
		gemBackground = t("gemBackground"); gemXIcon = t("gemXIcon"); changeGunLeftIdle = t("changeGunLeftIdle");
		changeGunLeftPressed = t("changeGunLeftPressed"); changeGunRightIdle = t("changeGunRightIdle");
		changeGunRightPressed = t("changeGunRightPressed"); pauseButtonIdle = t("pauseButtonIdle");
		pauseButtonPressed = t("pauseButtonPressed"); autoIcon1 = t("autoIcon1"); autoIcon2 = t("autoIcon2");
		guideHighlight = t("guideHighlight"); hurtEffect = t("hurtEffect"); crosshairIcon = t("crosshairIcon");
		itemIcon2 = t("itemIcon2"); skillCooldownBar = texture("skillCooldownBar"); skillLockIcon = t("skillLockIcon");
		pauseTitle = t("pauseTitle"); quitButtonIdle = t("quitButtonIdle"); quitButtonPressed = t("quitButtonPressed");
		continueButtonIdle = t("continueButtonIdle"); continueButtonPressed = t("continueButtonPressed");
		// Only the top-left 700x400 of the file is used for the result panel.
		finishBackground = sized(texture("finishBackground"), 700, 400); gameWinBackground = t("gameWinBackground"); winTitle = t("winTitle");
		loseTitle = t("loseTitle"); retryButtonIdle = t("retryButtonIdle"); retryButtonPressed = t("retryButtonPressed");
		selectMapButtonIdle = t("selectMapButtonIdle"); selectMapButtonPressed = t("selectMapButtonPressed");
		gradeBackground = t("gradeBackground"); ammoConditionLabel = t("ammoConditionLabel");
		percentNumbers = t("percentNumbers"); killTextLabel = t("killTextLabel");
		resultPurchaseBackground = t("resultPurchaseBackground"); resultConfirmYesButton = t("resultConfirmYesButton");
		resultConfirmNoButton = t("resultConfirmNoButton"); reviveButtons = t("reviveButton", 3);
	}

	/** Loops the track (0 menu, 1 battle, 2 victory), replacing the current one; silent while music is off. */
	public void playMusic(int track) {
		musicTrack = track;
		// musicTrack keeps the request even while music is off; then only playingTrack is -1.
		playingTrack = GameSettings.isMusicOn() ? track : -1;
	}

	public void stopMusic() {
		musicTrack = -1;
		playingTrack = -1;
	}

	public void playSound(int id) {
		// With sound off the call is dropped and lastSoundId keeps the previous id.
		if (GameSettings.isSoundOn()) {
			lastSoundId = id;
		}
	}

	public void dispose() {
		// Music is stopped before the manager is disposed. The instance is cleared last so
		// getInstance() builds a new one. Regions still held in the old fields refer to disposed
		// textures.
		stopMusic();
		assetManager.dispose();
		instance = null;
	}
}
