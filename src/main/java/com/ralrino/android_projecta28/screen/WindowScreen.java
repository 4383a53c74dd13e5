/*
 * Builds the game's modal dialogs from GameAssets textures and fonts: weapon detail and upgrade,
 * gift offers, gold and money shops, promotions, reward confirmation, quests, pending drops,
 * victory and a card flip. Most show methods nest a content Window inside a full-screen 800 by 480
 * Window that holds the screenFillTexture image. Each builds listener objects, passing them this
 * instance and the windows or widgets they need, and calls stage.a with the outer window once the
 * content is built. Some methods store the stage and windows in shared fields while others keep
 * them local, so getStage and getContentWindow reflect only the last method that assigned them.
 * showShopGold and showShopMoney both end by calling showPromotion, so a promotion dialog is built
 * right after the shop.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.CoinBadge;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.RewardBoxGroup;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.battle.QuestPanel;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.TextureCache;
import com.ralrino.android_projecta28.engine.WidgetFactory;

/**
 * Used as one shared instance through getInstance. Its fields carry widgets between a show call
 * and the later calls that need them.
 */
public final class WindowScreen { 
	
	private Image itemImage;
	private Label itemLabel;

	/**
	 * Six labels for populateItem: indices 0 to 2 hold current-level values and 3 to 5 the
	 * next-level values for the same three rows.
	 */
	private Label[] statLabels = new Label[6];
	/**
	 * Three labels that showDetail fills from column 5 of WeaponData.levelScores, one per stat
	 * row.
	 */
	private Label[] priceLabels = new Label[3];
	/**
	 * Created on the first getInstance call and returned by every later one.
	 */
	private static WindowScreen instance;
	/**
	 * Picks the row of the itemList passed to showRewards, and so which badge is shown. It is
	 * never assigned in this class and must be a valid row index.
	 */
	public int selectedIndex;
	/**
	 * Set to false when showShopGold opens; nothing else in this class sets it.
	 */
	public boolean dirty;
	/**
	 * Set only by showQuestWindow and cleared by closeQuestWindow.
	 */
	ImageButton closeButton;
	/**
	 * Assigned by showPopup, showQuestWindow, showMaterialList, showVictory and showCardFlip. The
	 * other show methods use a local variable of the same name and leave this field untouched.
	 */
	Window mainWindow;
	/**
	 * Assigned by the same five methods as mainWindow; getContentWindow returns it.
	 */
	Window contentWindow;
	/**
	 * Set by setStage, showDetail, showQuestWindow, showMaterialList, showVictory and
	 * showCardFlip. showPicture and showNewbieGift read it instead of taking a stage, so one of
	 * these must have run first.
	 */
	Stage stage;
	/**
	 * Rebuilt by refreshBackground before each use, so it holds the image of the latest offer
	 * dialog.
	 */
	Image background;
	/**
	 * Replaced by showPopup, showShopGold and showShopMoney with the close image of the latest
	 * dialog.
	 */
	Image backButton;
	/**
	 * Holds the shop skeleton actor from the most recent showShopGold or showShopMoney call.
	 */
	SpineActor animation;
	
	/**
	 * Lazily creates the instance with no locking; the first call decides the one object that all
	 * callers share.
	 */
	public static WindowScreen getInstance() {
		if (instance == null) {
			instance = new WindowScreen();
		}
		return instance;
	}
	
	/**
	 * Fills targetWindow with the price icon, price label and six stat labels for selectedItem at
	 * its current WeaponData progress. It keeps those widgets in fields so the next call can clear
	 * them first. Callers must pass an item whose progress plus one is still a column of
	 * levelScores, because the second half of the labels reads that column.
	 */
	void populateItem(int selectedItem,Window targetWindow) {

		// remove the widgets of the previously shown item
		if (itemImage != null) {
			// The stat labels are handled only inside this branch. itemImage is set earlier in the
			// same call that fills the stat labels, so a non-null itemImage is taken to mean the
			// labels exist.
			itemImage.a();
			itemLabel.a();
			itemImage = null;
			itemLabel = null;
			
			for (int i = 0; i < statLabels.length; i++) {
				statLabels[i].a();
				statLabels[i] = null;
			}
		}
		
		// prepare item icon and price
		String priceText = "" + WeaponData.getRequirementValue(selectedItem, WeaponData.getProgress(selectedItem));
		// Requirement type 0 pairs the gold icon with font slot 1, and type 1 the diamond icon
		// with font slot 2. The two icons also get slightly different first values, 610 and 605.
		switch (WeaponData.getRequirementType(selectedItem, WeaponData.getProgress(selectedItem))) {
		case 0:
			itemImage = new Image(GameAssets.getInstance().resultGoldIcon);
			itemLabel = WidgetFactory.createLabel(GameAssets.getInstance().fonts[FontRegistry.fontSlot1], priceText);
			itemImage.a(610, 260);
			break;

		case 1:
			itemImage = new Image(GameAssets.getInstance().resultDiamondIcon);
			itemLabel = WidgetFactory.createLabel(GameAssets.getInstance().fonts[FontRegistry.fontSlot2], priceText);
			itemImage.a(605, 260);
			break;
		}
		itemImage.g(0.75f);
		targetWindow.c (itemImage);
		itemLabel.a((CharSequence) priceText);
		itemLabel.a(638, 282);
		targetWindow.c (itemLabel);
		
		// current level values in the first column, next level values in the second
		for (int painter = 0; painter < statLabels.length; painter++) {
			String levelText;
			// With six labels the half is 3. Indices 0 to 2 read column getProgress(selectedItem)
			// and use Color.b; indices 3 to 5 read the next column at row painter minus 3 and use
			// Color.l.
			if (painter < statLabels.length / 2) {
				levelText = WeaponData.levelScores[painter][WeaponData.getProgress(selectedItem)] + "%";
				statLabels[painter] = WidgetFactory.createLabel(GameAssets.getInstance().fonts[FontRegistry.fontSlot16], "");
				statLabels[painter].a(Color.b);
			} else {
				levelText = WeaponData.levelScores[painter - statLabels.length / 2][WeaponData.getProgress(selectedItem) + 1] + "%";
				statLabels[painter] = WidgetFactory.createLabel(GameAssets.getInstance().fonts[FontRegistry.fontSlot16], "");
				statLabels[painter].a(Color.l);
			}

			statLabels[painter].a((CharSequence) levelText);
			statLabels[painter].b(1);
			// painter / 3 picks the column and painter % 3 the row. For painter 4 the values are
			// 407 + 1 * 90 = 497 and 299 - 1 * 43 = 256, so it shares the second value with index
			// 1 (407, 256) and differs only in the first, by 90.
			statLabels[painter].a(407 + (painter / (statLabels.length / 2)) * 90, 299 - (painter % (statLabels.length / 2)) * 43);
			
			targetWindow.c (statLabels[painter]);
		}
	}

	/**
	 * Discards any earlier background, then picks the getLabel texture when
	 * GameSettings.languageType is 1 and buyLabel otherwise. Every caller dereferences background
	 * right after, so this must run before each use.
	 */
	private void refreshBackground() {
		if (background != null) {
			background.a();
			background = null;
		}
		if (GameSettings.languageType == 1) {
			background = new Image(GameAssets.getInstance().getLabel);
		} else {
			background = new Image(GameAssets.getInstance().buyLabel);
		}
	}
	
	// hides the quest panel and drops the quest close button
	void closeQuestWindow() {
		QuestPanel.dismiss();
		// closeButton is non-null only after showQuestWindow and is cleared here, so this must run
		// once per quest window shown.
		closeButton.g();
		closeButton = null;
	}
	
	/**
	 * Builds the gift offer for giftIndex, which must be a valid index into both giftTextures04
	 * and giftIcons. It uses the stored stage, so setStage or another stage-storing method must
	 * have run before. Analytics.newbieGiftPending is marked before any widget is built.
	 */
	public void showPicture(int giftIndex) {
		Analytics.logPaymentTrigger();
		Analytics.newbieGiftPending = true;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		Window mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);

		// prepare background window
		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);
		
		Window contentWindow;
		
		// prepare main content window
		contentWindow = new Window("", windowStyle);
		contentWindow.d(true);
		contentWindow.a(75, 35, 650, 410);

		// add main background picture
		Image backPicture = new Image(GameAssets.getInstance().rmbShopBackground);
		contentWindow.c(backPicture);
		
		Image giftIcon =  new Image(GameAssets.getInstance().giftIcon02);
		// giftIcon and picture receive the same three values: half the content width, 340 and 1.
		// giftIcon1 follows the same pattern, 8 less in the first value and at 215.
		giftIcon.a(contentWindow.r() / 2, 340, 1);		
		contentWindow.c(giftIcon);
		System.out.println("index"+giftIndex);
		Image picture =  new Image(GameAssets.getInstance().giftTextures04[giftIndex]);
		picture.a(contentWindow.r() / 2, 340, 1);	
		Image giftIcon1 =  new Image(GameAssets.getInstance().giftIcons[giftIndex]);
		giftIcon1.a(contentWindow.r() / 2 - 8, 215, 1);
		contentWindow.c(picture);
	    contentWindow.c(giftIcon1);
		// background is rebuilt here because the field may still hold an image from another
		// dialog.
		refreshBackground();
		background.e(background.r() / 2, background.s() / 2);
		background.a(235, 13);
		contentWindow.c(background);
			
		
		// add tool close button
		Image itemCloseButton = new Image(GameAssets.getInstance().giftCloseButton);
		itemCloseButton.e(itemCloseButton.r()/2,itemCloseButton.s()/2);
		// CloseWindowListener receives both windows along with the button itself.
		itemCloseButton.a(new CloseWindowListener (this,itemCloseButton,contentWindow,mainWindow));
		itemCloseButton.a(20, 400 - itemCloseButton.s());
		contentWindow.c(itemCloseButton);
		
		// GiftRewardListener is given the whole content window and keeps giftIndex, so the reward
		// it handles is tied to the picture shown.
		contentWindow.a(new GiftRewardListener(this, mainWindow, contentWindow, giftIndex));
		mainWindow.c(contentWindow);
		stage.a(mainWindow);
	}	
	
	/**
	 * Lets showPicture and showNewbieGift, which take no stage parameter, use a stage.
	 */
	public void setStage(Stage stage) {
		this.stage = stage;
	}
	
	/**
	 * Shows the detail and upgrade panel for selectedItem on the given stage and stores that
	 * stage. Its windows are local, so other code reaches them through the RalriNoMain fields set
	 * at the end, not through getContentWindow.
	 */
	public void showDetail(Stage stage,int selectedItem) {
		this.stage = stage;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		Window mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);
	
		// prepare background window
		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);
		
		Window contentWindow;
		
		// prepare main content window		
		contentWindow = new Window("", windowStyle);
		contentWindow.d(true);
		float contentY = 26;
		contentWindow.a(35, contentY, 730, 428);

		// add main background
		contentWindow.c(new Image(GameAssets.getInstance().pauseBackground));
		
		// Each of the three labels reads levelScores[down][5], a fixed column that does not depend
		// on progress. down 0, 1 and 2 get second values 149, 102 and 55, which are 47 apart.
		for (int down = 0; down < priceLabels.length; down++) {
			String downText = WeaponData.levelScores[down][5] + "%";
			priceLabels[down] = WidgetFactory.createLabel(GameAssets.getInstance().fonts[FontRegistry.fontSlot16], downText);
			priceLabels[down].a((CharSequence) downText);
			priceLabels[down].a(423,149-47*down);
			priceLabels[down].a(Color.l);
			contentWindow.c(priceLabels[down]);
		}
		// populateItem puts the current and next level columns and the upgrade price into this
		// same content window.
		populateItem(selectedItem,contentWindow);
		
		Image unlockLabel = new Image(GameAssets.getInstance().goumaiButtonUnlock);
		unlockLabel.a(625,115,16);
		contentWindow.c(unlockLabel);
		Image yuan = new Image(GameAssets.getInstance().yuanIcon);
		yuan.a(685,115,16);
		contentWindow.c(yuan);
		// Unlike populateItem, this price reads requirement level 5 directly rather than the
		// current progress.
		String text = "" + WeaponData.getRequirementValue(selectedItem,5);
		Label price = WidgetFactory.createLabel(GameAssets.getInstance().fonts[FontRegistry.fontSlot1], text);
		price.a((CharSequence) text);
		price.a(633,122);
		contentWindow.c(price);
		
			Image normalButton = new Image(GameAssets.getInstance().normalButton);
			normalButton.a(580, 200);
		
		Image ultraButton = new Image(GameAssets.getInstance().ultraButton);
			ultraButton.a(580, 25);
			
			Image weaponImage = new Image(GameAssets.getInstance().weaponBigIcons[selectedItem]);
			weaponImage.a(180 - weaponImage.r() / 2, 185 - weaponImage.s() / 2);
			weaponImage.e(weaponImage.r()/2,weaponImage.s()/2);
			weaponImage.g(0.8f);
			contentWindow.c(weaponImage);
			// The upgrade listener gets the item, both windows and the stage. The max listener
			// gets everything except the item index.
			normalButton.a(new UpgradeClickListener (this,normalButton,selectedItem,contentWindow,mainWindow,stage));
			contentWindow.c(normalButton);
			ultraButton.a(new UpgradeMaxListener (this,ultraButton,stage,mainWindow,contentWindow));
			contentWindow.c(ultraButton);
			
			// add tool close button
			Image itemCloseButton = new Image(GameAssets.getInstance().settingCloseButton);
			itemCloseButton.e(itemCloseButton.r()/2,itemCloseButton.s()/2);
			// WeaponDetailCloseListener receives selectedItem together with both windows.
			itemCloseButton.a(new WeaponDetailCloseListener (this,itemCloseButton,selectedItem,contentWindow,mainWindow));
			itemCloseButton.a(730-itemCloseButton.r(), 423-itemCloseButton.s());
			contentWindow.c(itemCloseButton);
		
		mainWindow.c(contentWindow);
		stage.a(mainWindow);
		// These statics let code outside this class reach the open detail dialog's stage and
		// windows.
		RalriNoMain.stage = stage;
		RalriNoMain.dialogWindow =mainWindow;
		RalriNoMain.sideWindow = contentWindow;
	}
	
	/**
	 * Builds the poster offer dialog and sets GuideScreen.returnShown after logging the payment
	 * trigger. isNovice decides whether the content window gets its entrance actions, and it is
	 * also handed to GoldGunCloseListener.
	 */
	public void showPopup(Stage stage, boolean isNovice) {
		Analytics.logPaymentTrigger();
		GuideScreen.returnShown = true;
		// randomizeAnimations runs before enterAnimation. Every method here that calls
		// enterAnimation first calls randomizeAnimations with its own pair of values.
		WindowTransitions.randomizeAnimations(5, 3);
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);

		// prepare background window
		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);
		
		
		// prepare main content window
		contentWindow = new Window("", windowStyle);
		contentWindow.d(true);
		contentWindow.a(30, 26, 740, 427);

		// add main background picture
		Image backPicture = new Image(GameAssets.getInstance().superSoldierPoster);
		contentWindow.c(backPicture);
		
		// contentWindow.e gets half of r() and s(). It runs before any actions are set and whether
		// or not isNovice is true.
		contentWindow.e(contentWindow.r() / 2, contentWindow.s() / 2);
		if (isNovice) {
		contentWindow.a(WindowTransitions.enterAnimation(contentWindow));
		Action action = Actions.a(Actions.c(0,0,0),Actions.c(1.1f, 1.1f, 0.5f),Actions.c(1f, 1f, 0.15f));
		contentWindow.a(Actions.a(1, action));
		}
		refreshBackground();
		background.a(297, 13);
		contentWindow.c(background);
			
		// add tool close button
		backButton = new Image(GameAssets.getInstance().giftCloseButton);
		backButton.e(backButton.r()/2,backButton.s()/2);
		backButton.a(new GoldGunCloseListener (this,isNovice,stage));
		backButton.a(84 - backButton.r(), 151 + (254 - backButton.s()));
		contentWindow.c(backButton);
		
		mainWindow.c(contentWindow);
		
		stage.a(mainWindow);
		
		// GoldGunPayListener is passed to mainWindow.a, not to contentWindow, and it is created
		// only after stage.a has run.
		GoldGunPayListener hider = new GoldGunPayListener(this,stage);
		mainWindow.a(hider);
	
}
	/**
	 * Shows one reward from itemList, with the row chosen by selectedIndex. The fill image goes
	 * straight to stage.a instead of into a window. It is handed to RewardConfirmListener along
	 * with the dialog, the list and the stage.
	 */
	public void showRewards(Stage stage, int[][] itemList) {
		WindowTransitions.randomizeAnimations(5, 4);

		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.5f);
		stage.a(alphaLayer);
		
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		Window dialogWindow = new Window("", windowStyle);
		dialogWindow.d(true);
		dialogWindow.a(270, 100, 258, 279);

		dialogWindow.a(WindowTransitions.enterAnimation(dialogWindow));
		dialogWindow.c(new Image(GameAssets.getInstance().rewardDialogBackground));
		Image dialog = new Image(GameAssets.getInstance().dayConfirmTitle);
		dialog.a(67, 192);
		dialogWindow.c(dialog);
		Image itemFrameImage = new Image(GameAssets.getInstance().dayItemFrameWaiting);
		itemFrameImage.a(91, 93);
		dialogWindow.c(itemFrameImage);
		ImageButton confirmBtn = WidgetFactory
				.createImageButtonWithPressed(
						GameAssets.getInstance().dayConfirmButtonIdle,
						GameAssets.getInstance().dayConfirmButtonPressed);
		confirmBtn.a(72, 32);
		confirmBtn.a(new RewardConfirmListener(this, confirmBtn, dialogWindow,
				itemList, stage, alphaLayer));
		dialogWindow.c(confirmBtn);

		CoinBadge badge;
		// Types 0 to 5 get a badge with the amount text from column 1, and any other type gets
		// only its type. A row {3, 200} yields CoinBadge(3, "200"); a row {7, 1} yields
		// CoinBadge(7).
		switch (itemList[selectedIndex][0]) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			badge = new CoinBadge(itemList[selectedIndex][0], String.valueOf(itemList[selectedIndex][1]));
			break;
		default:
			badge = new CoinBadge(itemList[selectedIndex][0]);
			break;
		}
		badge.a(91, 93);
		dialogWindow.c(badge);
		stage.a(dialogWindow);
	}
	
	public Stage getStage() {
		return stage;
	}

	/**
	 * Opens the gold shop: logs the payment trigger, sets the shop guide and return flags, and
	 * clears dirty. It then builds three purchase images, each with its own listener and the
	 * stage, and finally opens showPromotion on the same stage.
	 */
	public void showShopGold(Stage stage) {
		Analytics.logPaymentTrigger();
		Analytics.shopGuidePending = true;
		GuideScreen.returnShown = true;
		dirty = false;
		WindowTransitions.randomizeAnimations(5, 5);
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		Window dialogWindow = new Window("", windowStyle);
		dialogWindow.d(true);
		dialogWindow.a(0, 0, 800, 480);

		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		dialogWindow.c(alphaLayer);
		
		Window contentWindow = new Window("", windowStyle);
		contentWindow.d(true);
		contentWindow.a(0, 0, 650, 410);

		contentWindow.a(WindowTransitions.enterAnimation(contentWindow));
		Image title = new Image(GameAssets.getInstance().rmbShopBackground);
		contentWindow.c(title);
		
		backButton = new Image(GameAssets.getInstance().settingCloseButton);
		backButton.e(backButton.r()/2,backButton.s()/2);
		backButton.a(new ShopGoldCloseListener (this,contentWindow,dialogWindow,stage));
		backButton.a(610 - backButton.r(), 410 - backButton.s());
		contentWindow.c(backButton);
		
		// The shop skeleton plays "gold" here. showShopMoney uses the same skeleton with "money",
		// and both keep it in the animation field.
		animation = new SpineActor("shop");
		animation.a(5 + contentWindow.r()/2, 8 + contentWindow.s()/2);
		animation.playAnimation("gold", true);
		contentWindow.c(animation);
		
		// The three items share the second value 88 and are 200 apart in the first: 60, 260 and
		// 460.
		Image item1 = new Image(GameAssets.getInstance().bankMoney2Icon);
		item1.a(60, 88);
		item1.a(new GoldPurchaseListener (this, item1,stage));

		Image item2 = new Image(GameAssets.getInstance().bankMoney4Icon);
		item2.a(260, 88);
		item2.a(new ShopGoldListener (this, item2,stage));

		Image item3 = new Image(GameAssets.getInstance().bankMoney6Icon);
		item3.a(460, 88);
		item3.a(new ShopGoldBuyListener (this, item3,stage));
		
		contentWindow.c(item1);
		contentWindow.c(item2);
		contentWindow.c(item3);

		dialogWindow.c(contentWindow);
		
		stage.a(dialogWindow);
		// showPromotion is called after stage.a, so the promotion dialog reaches the stage after
		// the shop.
		showPromotion(stage);
	}

	public Window getContentWindow() {
		return contentWindow;
	}
	
	/**
	 * Same layout as showShopGold, but with the money icons, the "money" animation and a separate
	 * set of listeners. dirty is left unchanged here.
	 */
	public void showShopMoney(Stage stage) {
		Analytics.logPaymentTrigger();
		Analytics.shopGuidePending = true;
		GuideScreen.returnShown = true;
		WindowTransitions.randomizeAnimations(5, 5);
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		Window dialogWindow = new Window("", windowStyle);
		dialogWindow.d(true);
		dialogWindow.a(0, 0, 800, 480);

		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		dialogWindow.c(alphaLayer);
		
		Window contentWindow = new Window("", windowStyle);
		contentWindow.d(true);
		contentWindow.a(0, 0, 650, 410);

		contentWindow.a(WindowTransitions.enterAnimation(contentWindow));
		Image title = new Image(GameAssets.getInstance().rmbShopBackground);
		contentWindow.c(title);
		
		backButton = new Image(GameAssets.getInstance().settingCloseButton);
		backButton.e(backButton.r()/2,backButton.s()/2);
		backButton.a(new ShopMoneyCloseListener (this,contentWindow,dialogWindow,stage));
		backButton.a(610 - backButton.r(), 410 - backButton.s());
		contentWindow.c(backButton);
		
		animation = new SpineActor("shop");
		animation.a(5 + contentWindow.r()/2, 8 + contentWindow.s()/2);
		animation.playAnimation("money", true);
		contentWindow.c(animation);

		Image item1 = new Image(GameAssets.getInstance().bankMoney5Icon);
		item1.a(60, 88);
		item1.a(new ShopMoneyItemListener (this, item1,stage));

		Image item2 = new Image(GameAssets.getInstance().bankMoney10Icon);
		item2.a(260, 88);
		item2.a(new ShopMoneyBuyListener (this, item2,stage));

		Image item3 = new Image(GameAssets.getInstance().bankMoney20Icon);
		item3.a(460, 88);
		item3.a(new RechargeClickListener (this, item3,stage));
		
		contentWindow.c(item1);
		contentWindow.c(item2);
		contentWindow.c(item3);

		dialogWindow.c(contentWindow);
		
		stage.a(dialogWindow);
		showPromotion(stage);
	}
	
	/**
	 * Builds the newbie gift panel on the stored stage with local windows. Its one button uses the
	 * getLabel texture and a PayWeaponListener that is given both windows.
	 */
	public void showNewbieGift() {
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		Window mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);

		// prepare background window
		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);
		
		Window contentWindow;
		contentWindow = new Window("", windowStyle);
		contentWindow.d(true);
		contentWindow.a(158, 79, 483, 321);

		// add main background picture
		Image backPicture = new Image(GameAssets.getInstance().newbieGiftTexture);
		contentWindow.c(backPicture);
		
			// add tool close button
			Image itemCloseButton = new Image(GameAssets.getInstance().getLabel);
			itemCloseButton.e(itemCloseButton.r()/2,itemCloseButton.s()/2);
			// The three-argument call gets half the backPicture width, 7 plus half the button
			// height, and 1.
			itemCloseButton.a(backPicture.r() / 2 , 7+itemCloseButton.s() / 2,1);
			itemCloseButton.a(new PayWeaponListener (this,itemCloseButton,contentWindow,mainWindow));
			contentWindow.c(itemCloseButton);
		
		mainWindow.c(contentWindow);
		stage.a(mainWindow);
		
	}
	
	/**
	 * Shows the promotion over the given stage and sets GuideScreen.returnShown. The shared
	 * background image comes from refreshBackground, PromoCloseListener goes on the close image
	 * and PromoGiftListener on the outer window.
	 */
	public void showPromotion(Stage stage) {
		GuideScreen.returnShown = true;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		Window mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);
		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);
		Image promotion = new Image(GameAssets.getInstance().promotionTexture);
		promotion.a(400, 240,1);
		mainWindow.c(promotion);
		
		refreshBackground();
		background.a(310, 81);
		mainWindow.c(background);
		
		Image itemCloseButton = new Image(GameAssets.getInstance().giftCloseButton);
		itemCloseButton.a(171, 350);
		itemCloseButton.a(new PromoCloseListener (this,mainWindow,stage));
		mainWindow.c(itemCloseButton);
		
		stage.a(mainWindow);
		// PromoGiftListener is created with the outer window only after stage.a has run.
		mainWindow.a(new PromoGiftListener (this, stage, mainWindow));
	}
	
	/**
	 * Same layout as showPromotion but with the defense gift texture. It differs in the background
	 * values (310, 42), the close image values (85, 408) and its listeners, WindowDismissListener
	 * and UltimateGiftListener. It does not set GuideScreen.returnShown.
	 */
	public void showDefenseGift(Stage stage) {
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		Window mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);

		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);
		
		Image promotion = new Image(GameAssets.getInstance().defenseGiftTexture);
		promotion.a(400, 240,1);
		mainWindow.c(promotion);
		
		refreshBackground();
		background.a(310, 42);
		mainWindow.c(background);
		
		Image itemCloseButton = new Image(GameAssets.getInstance().giftCloseButton);
		itemCloseButton.a(85, 408);
		itemCloseButton.a(new WindowDismissListener (this,mainWindow,stage));
		mainWindow.c(itemCloseButton);
		
		stage.a(mainWindow);
		mainWindow.a(new UltimateGiftListener (this, stage, mainWindow));
	}
	
	/**
	 * Builds the quest dialog on the given stage and stores the stage, both windows and
	 * closeButton. The button's up drawable comes from TextureCache and its down drawable from a
	 * generated pixmap. QuestCloseListener is given this instance only.
	 */
	public void showQuestWindow(Stage stage) {
		WindowTransitions.randomizeAnimations(3, 4);
		this.stage = stage;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);

		// prepare background window
		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);

		contentWindow = new Window("", windowStyle);
		contentWindow.d(false);
		contentWindow.a(188, 61, 425, 358);
		contentWindow.a(WindowTransitions.enterAnimation(contentWindow));
		
		Image questWindowBackground = new Image(TextureCache.loadTexture("temp/quest/QuestMainBg.png").getTexture());

		TextureRegionDrawable btnUp = new TextureRegionDrawable(new TextureRegion(TextureCache.loadTexture("temp/slot/btnCloseWait.png").getTexture()));
		Color btnColor =  Color.d;
		// A 51 by 51 RGB565 pixmap, given btnColor through map.a, backs the down drawable. map.f()
		// is called only after new Texture(map) has used it.
		Pixmap map = new Pixmap(51, 51, Pixmap.Format.RGB565);
		map.a(btnColor);
		map.a();
		TextureRegionDrawable btnDown =  new TextureRegionDrawable(new TextureRegion(new Texture(map)));
		map.f();
		closeButton = new ImageButton(btnUp, btnDown);
		closeButton.a(new QuestCloseListener(this));
		closeButton.a(373, 287);
		
		contentWindow.c(questWindowBackground);
		contentWindow.c(closeButton);
		
		mainWindow.c(contentWindow);
		
		this.stage.a(mainWindow);
	}
	
	/**
	 * Lists pending gem drops in six slots inside a scroll pane. With 4 drops, slots 0 to 3 hold
	 * CoinBadges and slots 4 and 5 hold placeholder images. With more than 6 drops, only the first
	 * six are built and the later coinBadges entries stay null.
	 */
	public void showMaterialList(Stage stage) {
		WindowTransitions.randomizeAnimations(1, 4);
		this.stage = stage;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);

		// prepare background window
		Image alphaLayer = new Image(GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);

		contentWindow = new Window("", windowStyle);
		contentWindow.d(true);
		contentWindow.a(0, 0, 557, 411);
		contentWindow.a(WindowTransitions.enterAnimation(contentWindow));
		
		Image background = new Image(GameAssets.getInstance().chestBackground);
		ImageButton backButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().dayBonusButtonIdle, GameAssets.getInstance().dayBonusButtonPressed);
		backButton.a(222, 21);
		backButton.a(new CollectDropsListener (this));
		
		contentWindow.c(background);
		contentWindow.c(backButton);
		
		Window chestWindow = new Window("", windowStyle);
		chestWindow.d(false);
		chestWindow.a(106, 112, 340, 170);
		
		// six slots in two rows, empty slots filled with transparent placeholders
		Table chestTable = new Table();
		CoinBadge[] coinBadges;
		Image[] nullBadges = new Image[6];
		coinBadges = new CoinBadge[GemDrops.getPendingDrops().b];
		for (int i = 0; i < 6; i++) {
			if (i < coinBadges.length) {
				// Each drop is read through its string form and parsed as an int, so a drop whose
				// text is not an integer throws NumberFormatException.
				coinBadges[i] = new CoinBadge(Integer.parseInt(GemDrops.getPendingDrops().a(i).toString()));
				chestTable.e(coinBadges[i]);
			} else {
				// Placeholders are created only for slots past the drop count, so nullBadges stays
				// null at each index a badge took.
				nullBadges[i] = new Image(GameAssets.getInstance().squareIconTexture);
				nullBadges[i].c(75, 70);
				nullBadges[i].b(1, 1, 1, 0);
				chestTable.e(nullBadges[i]);
			}
			if (i == 2) {
				chestTable.X();
			}
		}
		
		ScrollPane chestPane = new ScrollPane(chestTable, new ScrollPane.ScrollPaneStyle());
		chestPane.a(0, 0, 340, 170);
		chestPane.a(false, true);
		chestWindow.c(chestPane);
		
		contentWindow.c(chestWindow);

		// add main window to screen
		mainWindow.c(contentWindow);
		
		this.stage.a(mainWindow);
	}

	/**
	 * Releases the held trigger through GameGun first, then shows the victory skeleton on the
	 * stored stage. Music 2 plays only after the dialog has gone to stage.a.
	 */
	public void showVictory(Stage stage) {
		GameGun.setTriggerHeld(false);
		this.stage = stage;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);

		// prepare background window
		Image alphaLayer = new Image(
				GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);

		contentWindow = new Window("", windowStyle);
		contentWindow.d(false);
		contentWindow.a(0, 0, 800, 480);
		
		
		SpineActor actor = new SpineActor("victory");
		actor.playAnimation("ani1", false);
		actor.setAnimation("ani2");
		actor.a(400, 240);
		contentWindow.c(actor);
		
		// SequenceAction runs its steps in order, so RewardAction, which gets this screen and the
		// victory actor, starts only after the Actions.a(2f) step completes.
		contentWindow.a(new SequenceAction(Actions.a(2f), new RewardAction(this, actor)));
		
		mainWindow.c(contentWindow);

		this.stage.a(mainWindow);
		
		GameAssets.getInstance().playMusic(2);
	}
	
	/**
	 * Builds the card flip dialog on the given stage and stores the stage and windows.
	 * RewardBoxGroup receives the lock, back and two front images before the back and lock images
	 * go to contentWindow.c, and each of those two carries its own listener, FlipAllListener or
	 * WinListener.
	 */
	public void showCardFlip(Stage stage) {
		this.stage =  stage;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.b = new BitmapFont();
		mainWindow = new Window("", windowStyle);
		mainWindow.d(true);
		mainWindow.a(0, 0, 800, 480);
		
		Image alphaLayer = new Image(
				GameAssets.getInstance().screenFillTexture);
		alphaLayer.b(1, 1, 1, 0.6f);
		mainWindow.c(alphaLayer);
		
		contentWindow = new Window("", windowStyle);
		contentWindow.d(true);
		contentWindow.a(75, 35, 650, 410);
		Image frameImage = new Image(GameAssets.getInstance().rmbShopBackground);
		contentWindow.c(frameImage);
		
		Image image1 = new Image(GameAssets.getInstance().cardIcon01);
		image1.a(197, 292);
		contentWindow.c(image1);
		
		Image lockImage = new Image(GameAssets.getInstance().cardIcon03);
		lockImage.a(595, 364);
		lockImage.a(new WinListener (this));
		Image backImage = new Image(GameAssets.getInstance().cardIcon02);
		backImage.a(235, 12);
		Image frontImage1 = new Image(GameAssets.getInstance().cardText1);
		frontImage1.a(255, 90);
		contentWindow.c(frontImage1);
		
		Image frontImage2 = new Image(GameAssets.getInstance().cardText2);
		frontImage2.a(false);
		frontImage2.a(72, 87);
		contentWindow.c(frontImage2);
		
		RewardBoxGroup rewardGroup = new RewardBoxGroup(stage, lockImage, backImage, frontImage1, frontImage2);
		contentWindow.c(rewardGroup);
		
		// FlipAllListener is given rewardGroup as well as the back image it is set on.
		backImage.a(new FlipAllListener (this, backImage, rewardGroup));
		backImage.a(false);
		contentWindow.c(backImage);
		lockImage.a(false);
		contentWindow.c(lockImage);
		mainWindow.c(contentWindow);

		this.stage.a(mainWindow);
		
	}
}
