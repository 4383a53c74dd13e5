/*
 * Builds and runs the skill upgrade shop. init assembles one full-size window holding currency
 * bars, buttons and a nested grid of eleven skill slots laid out in rows of 3, 3 and 5; each slot
 * is paired with a level badge, a level label, two marks and a tap area, all tagged with the same
 * "row,col" string. The selection lives in the static selectedRow and selectedCol, which
 * selectSkill sets and draw reads every frame to refresh costs and the current and next stat text
 * from GameProgress. upgradeSelected spends stars and raises the selected level. The static
 * showHighlight and hideHighlights drive a guide overlay whose images only exist after init has
 * run.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.UpgradeGuide;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.WindowScreen;
import com.ralrino.android_projecta28.engine.WidgetFactory;

public final class SkillShopPanel extends BaseScreen {
	/**
	 * Set by init, so getInstance returns null until the first init call and afterwards returns
	 * the most recently initialised panel.
	 */
	private static SkillShopPanel instance;

	/** 当前选中的技能行和列 */
	public static int selectedRow, selectedCol;
	
	/**
	 * Static and shared by every panel; init disposes any previous guideHand before creating a new
	 * one, and dispose clears it back to null.
	 */
	private static SpineActor guideHand;
	/**
	 * Index 0 is the highlight image and indexes 1 to 4 are the mask pieces that showHighlight
	 * sizes around it; created in init, so showHighlight and hideHighlights need init to have run
	 * first.
	 */
	private static Image[] highlightImages;
	
	/**
	 * Jagged like slots (3, 3 and 5 entries per row); draw rewrites the text of each entry every
	 * frame from GameProgress.getLevel.
	 */
	private com.ralrino.android_projecta28.Actor.LabelActor[][] levelLabels;
	/**
	 * Slots 0 and 1 show the coin and star totals, 2 and 3 the coin and star cost of the selected
	 * skill, and 6 and 7 its current and next stat value, all refreshed in draw.
	 */
	private com.ralrino.android_projecta28.Actor.LabelActor[] statLabels = new com.ralrino.android_projecta28.Actor.LabelActor[8];
	
	/**
	 * Every grid here is indexed [row][col] with rows of 3, 3 and 5 entries, matching the layout
	 * of slots.
	 */
	public Image[][] lockedIcons, unlockedIcons, levelBadges, unlockMarks, lockMarks, clickAreas;
	
	SpineActor skillUpgradeEffect = new SpineActor("skillUpgradeSuccess");
	public SpineActor giftBoxEffect = new SpineActor("giftBoxIcon");
	SpineActor payboardEffect = new SpineActor("payboard");
	
	private Window w;
	/**
	 * True when upgradeButton and gemUpgradeButton were last passed to w.c by selectSkill;
	 * selectSkill uses it to call w.d on them first before passing them to w.c again.
	 */
	private boolean buttonsAttached;
	Stage shopStage;
	Image coinIcon;
	
	/**
	 * Must run before draw, selectSkill or updateUpgradeHints, since slots, cursor, the buttons
	 * and the labels they touch are all created here; the call to selectSkill near the end depends
	 * on everything built above it.
	 */
	public final void init(Stage stage) {
		instance = this;
		shopStage = stage;
		// Called before any level or stat is read below, so the values shown come after
		// GameProgress.refreshMaxHealth has run.
		GameProgress.refreshMaxHealth();
		buttonsAttached = false;
		skillUpgradeEffect.a(400, 240);
		// Starts not ready; upgradeSelected passes true after starting the animation.
		skillUpgradeEffect.setReady(false);
		skillUpgradeEffect.setTimeScale(1.0F);
		
		cursor = new Image(GameAssets.getInstance().skillCursorRegion);
		
		emptyFrame = new Image(GameAssets.getInstance().skillFrameEmpty);
		ownedFrame = new Image(GameAssets.getInstance().skillFrameOwned);
		maxedFrame = new Image(GameAssets.getInstance().skillFrameMaxed);
		lockedIcons = new Image[3][];
		lockedIcons[0] = new Image[3];
		lockedIcons[0][0] = new Image(GameAssets.getInstance().lockedIconRegions[0][0]);
		lockedIcons[0][1] = new Image(GameAssets.getInstance().lockedIconRegions[0][1]);
		lockedIcons[0][2] = new Image(GameAssets.getInstance().lockedIconRegions[0][2]);
		lockedIcons[1] = new Image[3];
		lockedIcons[1][0] = new Image(GameAssets.getInstance().lockedIconRegions[1][0]);
		lockedIcons[1][1] = new Image(GameAssets.getInstance().lockedIconRegions[1][1]);
		lockedIcons[1][2] = new Image(GameAssets.getInstance().lockedIconRegions[1][2]);
		lockedIcons[2] = new Image[5];
		lockedIcons[2][0] = new Image(GameAssets.getInstance().lockedIconRegions[2][0]);
		lockedIcons[2][1] = new Image(GameAssets.getInstance().lockedIconRegions[2][1]);
		lockedIcons[2][2] = new Image(GameAssets.getInstance().lockedIconRegions[2][2]);
		lockedIcons[2][3] = new Image(GameAssets.getInstance().lockedIconRegions[2][3]);
		lockedIcons[2][4] = new Image(GameAssets.getInstance().lockedIconRegions[2][4]);
		// Only columns 1 and up are filled in each row here, unlike the other icon grids.
		unlockedIcons = new Image[3][];
		unlockedIcons[0] = new Image[3];
		unlockedIcons[0][1] = new Image(GameAssets.getInstance().unlockedIconRegions[0][1]);
		unlockedIcons[0][2] = new Image(GameAssets.getInstance().unlockedIconRegions[0][2]);
		unlockedIcons[1] = new Image[3];
		unlockedIcons[1][1] = new Image(GameAssets.getInstance().unlockedIconRegions[1][1]);
		unlockedIcons[1][2] = new Image(GameAssets.getInstance().unlockedIconRegions[1][2]);
		unlockedIcons[2] = new Image[5];
		unlockedIcons[2][1] = new Image(GameAssets.getInstance().unlockedIconRegions[2][1]);
		unlockedIcons[2][2] = new Image(GameAssets.getInstance().unlockedIconRegions[2][2]);
		unlockedIcons[2][3] = new Image(GameAssets.getInstance().unlockedIconRegions[2][3]);
		unlockedIcons[2][4] = new Image(GameAssets.getInstance().unlockedIconRegions[2][4]);
		levelBadges = new Image[3][];
		levelBadges[0] = new Image[3];
		levelBadges[0][0] = new Image(GameAssets.getInstance().levelBadgeRegions[0][0]);
		levelBadges[0][1] = new Image(GameAssets.getInstance().levelBadgeRegions[0][1]);
		levelBadges[0][2] = new Image(GameAssets.getInstance().levelBadgeRegions[0][2]);
		levelBadges[1] = new Image[3];
		levelBadges[1][0] = new Image(GameAssets.getInstance().levelBadgeRegions[1][0]);
		levelBadges[1][1] = new Image(GameAssets.getInstance().levelBadgeRegions[1][1]);
		levelBadges[1][2] = new Image(GameAssets.getInstance().levelBadgeRegions[1][2]);
		levelBadges[2] = new Image[5];
		levelBadges[2][0] = new Image(GameAssets.getInstance().levelBadgeRegions[2][0]);
		levelBadges[2][1] = new Image(GameAssets.getInstance().levelBadgeRegions[2][1]);
		levelBadges[2][2] = new Image(GameAssets.getInstance().levelBadgeRegions[2][2]);
		levelBadges[2][3] = new Image(GameAssets.getInstance().levelBadgeRegions[2][3]);
		levelBadges[2][4] = new Image(GameAssets.getInstance().levelBadgeRegions[2][4]);
		unlockMarks = new Image[3][];
		unlockMarks[0] = new Image[3];
		unlockMarks[0][0] = new Image(GameAssets.getInstance().skillIconRegions[0][0]);
		unlockMarks[0][1] = new Image(GameAssets.getInstance().skillIconRegions[0][1]);
		unlockMarks[0][2] = new Image(GameAssets.getInstance().skillIconRegions[0][2]);
		unlockMarks[1] = new Image[3];
		unlockMarks[1][0] = new Image(GameAssets.getInstance().skillIconRegions[1][0]);
		unlockMarks[1][1] = new Image(GameAssets.getInstance().skillIconRegions[1][1]);
		unlockMarks[1][2] = new Image(GameAssets.getInstance().skillIconRegions[1][2]);
		unlockMarks[2] = new Image[5];
		unlockMarks[2][0] = new Image(GameAssets.getInstance().skillIconRegions[2][0]);
		unlockMarks[2][1] = new Image(GameAssets.getInstance().skillIconRegions[2][1]);
		unlockMarks[2][2] = new Image(GameAssets.getInstance().skillIconRegions[2][2]);
		unlockMarks[2][3] = new Image(GameAssets.getInstance().skillIconRegions[2][3]);
		unlockMarks[2][4] = new Image(GameAssets.getInstance().skillIconRegions[2][4]);
		lockMarks = new Image[3][];
		lockMarks[0] = new Image[3];
		lockMarks[0][0] = new Image(GameAssets.getInstance().lockMarkRegions[0][0]);
		lockMarks[0][1] = new Image(GameAssets.getInstance().lockMarkRegions[0][1]);
		lockMarks[0][2] = new Image(GameAssets.getInstance().lockMarkRegions[0][2]);
		lockMarks[1] = new Image[3];
		lockMarks[1][0] = new Image(GameAssets.getInstance().lockMarkRegions[1][0]);
		lockMarks[1][1] = new Image(GameAssets.getInstance().lockMarkRegions[1][1]);
		lockMarks[1][2] = new Image(GameAssets.getInstance().lockMarkRegions[1][2]);
		lockMarks[2] = new Image[5];
		lockMarks[2][0] = new Image(GameAssets.getInstance().lockMarkRegions[2][0]);
		lockMarks[2][1] = new Image(GameAssets.getInstance().lockMarkRegions[2][1]);
		lockMarks[2][2] = new Image(GameAssets.getInstance().lockMarkRegions[2][2]);
		lockMarks[2][3] = new Image(GameAssets.getInstance().lockMarkRegions[2][3]);
		lockMarks[2][4] = new Image(GameAssets.getInstance().lockMarkRegions[2][4]);
		clickAreas = new Image[3][];
		clickAreas[0] = new Image[3];
		clickAreas[1] = new Image[3];
		clickAreas[2] = new Image[5];
		
		// Each tap area gets the same "row,col" tag that the slot, badge and marks at that
		// position receive later, and all of them share one UpgradeHintTapListener type bound to
		// this panel.
		for (int z = 0; z < 3; z++)
			for (int x = 0; x < clickAreas[z].length; x++) {
				clickAreas[z][x] = new Image(GameAssets.getInstance().hintRegion);
				clickAreas[z][x].a(z + "," + x);
				clickAreas[z][x].a(new UpgradeHintTapListener(this));
			}
		
		// A window left by an earlier init call is handed to w.g() and dropped before a new one is
		// built, so the field only ever refers to the latest window.
		if (w != null) {
			w.g();
			w = null;
		}
		
		WindowStyle ws = new WindowStyle();
		ws.b = new BitmapFont();
		w = new Window("", ws);
		w.d(true);
		w.a(0, 0, 800, 480);
		Image m = new Image(GameAssets.getInstance().shopBackground);
		w.c(m);
		
		Window w4 = w;
		Image m2 = new Image(GameAssets.getInstance().shopFrameRegion);
		Image m3 = new Image(GameAssets.getInstance().shopTitleRegion);
		m3.a(93, 413);
		Image m4 = new Image(GameAssets.getInstance().shopTabRegion);
		m4.a(216, 413);
		m4.a(new ShopWeaponListener(this));
		
		// Both upgrade buttons go into the window here, but selectSkill later passes them to w.d
		// or w.c again depending on whether the selected skill can still be upgraded.
		upgradeButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().upgradeButtonUp, GameAssets.getInstance().upgradeButtonDown);
		upgradeButton.a(420, 50);
		upgradeButton.a(new CoinUpgradeListener(this));
		gemUpgradeButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().resetButtonUp, GameAssets.getInstance().resetButtonDown);
		gemUpgradeButton.a(420, 5);
		gemUpgradeButton.a(new GemUpgradeListener(this));
		
		ImageButton b3 = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().nextButtonUp, GameAssets.getInstance().nextButtonDown);
		b3.a(630, 5);
		b3.a(new LoadingButtonListener(this, b3));
		
		// giftBoxEffect loops its "animation" track; it only joins the window below when
		// WeaponData.isUnlocked(2) is false.
		giftBoxEffect.playAnimation("animation", true);
		giftBoxEffect.a(375, 440);
		Image glowEffect = new Image(GameAssets.getInstance().glowRegion);
		glowEffect.g(1.5F);
		glowEffect.b(0, 0, 0, 0);
		// The glow is placed relative to giftBoxEffect: its n() and p() minus half of the glow's
		// own r() and s(), minus a further 18 on each axis.
		glowEffect.a(giftBoxEffect.n() - (glowEffect.r() / 2) - 18, giftBoxEffect.p() - (glowEffect.s() / 2) - 18);
		glowEffect.a(new ShowDetailListener(this));
		
		// maxLevelButton and unlockButton take the same position and both start with false;
		// selectSkill passes true to at most one of them, based on the selected skill's state.
		maxLevelButton = new Image(GameAssets.getInstance().payForMaxLevelLabel);
		maxLevelButton.a(530, 10);
		maxLevelButton.a(false);
		maxLevelButton.a(new MaxLevelDialogListener(this, shopStage));
		unlockButton = new Image(GameAssets.getInstance().unlockSkillToMaxLevelLabel);
		unlockButton.a(530, 10);
		unlockButton.a(false);
		unlockButton.a(new UnlockDialogListener(this, shopStage));
		ImageButton b6 = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().backButtonUp, GameAssets.getInstance().backButtonDown);
		b6.a(5, 413);
		b6.a(new SkillShopBackListener(this));
		Image b7 = new Image(GameAssets.getInstance().coinBarRegion);
		b7.a(414, 416);
		Image b8 = new Image(GameAssets.getInstance().plusRegion);
		b8.a(614, 435, 20);
		b8.a(new SkillShopGoldListener(this, shopStage));
		Image b9 = new Image(GameAssets.getInstance().gemBarRegion);
		b9.a(614, 416);
		Image b10 = new Image(GameAssets.getInstance().plusRegion);
		b10.a(794, 435, 20);
		b10.a(new SkillShopMoneyListener(this, shopStage));
		Image b11 = new Image(GameAssets.getInstance().coinCostRegion);
		b11.a(285, 60);
		Image b12 = new Image(GameAssets.getInstance().gemCostRegion);
		b12.a(278, 15);
		
		// Initial totals only; draw overwrites statLabels[0] and [1] from GameProgress every
		// frame.
		statLabels[0] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot1);
		statLabels[0].setText(String.valueOf(GameProgress.getCoinCount()));
		statLabels[0].setAlignRight();
		statLabels[0].a(584, 463);
		statLabels[1] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot2);
		statLabels[1].setText(String.valueOf(GameProgress.getStarCount()));
		statLabels[1].setAlignRight();
		statLabels[1].a(765, 463);
		
		statLabels[2] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot1);
		statLabels[2].setText(" ");
		statLabels[2].a(315, 84);
		statLabels[3] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot2);
		statLabels[3].setText(" ");
		statLabels[3].a(315, 42);
		statLabels[4] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot14);
		statLabels[4].setText(" ");
		statLabels[4].a(325, 42);
		
		statLabels[5] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot14);
		
		statLabels[6] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot14);
		statLabels[6].setAlignCenter();
		statLabels[6].setText("");
		statLabels[6].a(100, 32);
		statLabels[7] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot14);
		statLabels[7].setAlignCenter();
		statLabels[7].setText("");
		statLabels[7].a(230, 32);
		
		// The y value is 98 minus the icon's s(), the same formula selectSkill applies to
		// whichever icon it picks.
		selectedIcon = new Image(GameAssets.getInstance().glowRegion);
		selectedIcon.a(18, 98 - lockedIcons[0][0].s());
		Image b13 = new Image(GameAssets.getInstance().shopBackground);
		w4.c(m2);
		w4.c(b13);
		w4.c(m3);
		w4.c(m4);
		w4.c(upgradeButton);
		w4.c(gemUpgradeButton);
		w4.c(b3);
		// 礼包图标只在技能 2 未解锁时显示
		if (!WeaponData.isUnlocked(2)) {
			w4.c(giftBoxEffect);
			w4.c(glowEffect);
		}
		w4.c(maxLevelButton);
		w4.c(unlockButton);
		w4.c(b6);
		w4.c(b9);
		w4.c(b7);
		w4.c(b8);
		w4.c(b10);
		w4.c(selectedIcon);
		w4.c(statLabels[0]);
		w4.c(statLabels[1]);
		w4.c(statLabels[2]);
		w4.c(statLabels[3]);
		w4.c(statLabels[4]);
		w4.c(statLabels[0]);
		
		w4.c(statLabels[6]);
		w4.c(statLabels[7]);
		upgradeHint = new Image(GameAssets.getInstance().hintRegion);
		upgradeHint.a(175, 440);
		upgradeHint.a(false);
		w4.c(upgradeHint);
		freeIcon = new Image(GameAssets.getInstance().hintRegion);
		freeIcon.a(305, 440);
		freeIcon.a(false);
		w4.c(freeIcon);
		
		// A second window, offset by 13 and 100 inside w, holds the skill grid; every grid actor
		// below goes into w5, not w.
		Window w5 = new Window("", ws);
		w5.d(false);
		w5.a(13, 100, 774, 286);
		w.c(w5);
		
		// bottomBar, goldBarIcon and gemBarIcon are kept as fields because draw passes true or
		// false to them each frame depending on the selected skill's level.
		bottomBar = new Image(GameAssets.getInstance().bottomBarRegion);
		bottomBar.a(18, 5);
		w.c(bottomBar);
		goldBarIcon = new Image(GameAssets.getInstance().coinCostRegion);
		goldBarIcon.a(285, 59);
		w.c(goldBarIcon);
		gemBarIcon = new Image(GameAssets.getInstance().gemCostRegion);
		gemBarIcon.a(280, 14);
		w.c(gemBarIcon);
		
		Image m5 = new Image(GameAssets.getInstance().skillGridBackground);
		w5.c(m5);
		
		slots = new Image[3][];
		slots[0] = new Image[3];
		slots[1] = new Image[3];
		slots[2] = new Image[5];
		levelLabels = new com.ralrino.android_projecta28.Actor.LabelActor[3][];
		levelLabels[0] = new com.ralrino.android_projecta28.Actor.LabelActor[3];
		levelLabels[1] = new com.ralrino.android_projecta28.Actor.LabelActor[3];
		levelLabels[2] = new com.ralrino.android_projecta28.Actor.LabelActor[5];
		// Row z runs over slots[z].length, so rows 0 and 1 get 3 slots and row 2 gets 5; each
		// slot's badge, marks and label are placed relative to that slot.
		for (int z = 0; z < 3; z++) {
			for (int x = 0; x < slots[z].length; x++) {
				slots[z][x] = new Image(emptyFrame.I());

				// Slot (0,0) starts with the cursor's region; other slots get ownedFrame only when
				// the skill can be upgraded and its level is above 0. selectSkill recomputes every
				// frame once init calls it.
				if ((z == 0) && (x == 0)) {
					slots[z][x].a(cursor.I());
				} else if (GameProgress.canUpgrade(z, x) && (GameProgress.getLevel(z, x) > 0)) {
					slots[z][x].a(ownedFrame.I());
				} else {
					slots[z][x].a(emptyFrame.I());
				}
				
				slots[z][x].a(z + "," + x);
				// Rows 0 and 1 use x = 156 + 212 * col, for example col 2 gives 156 + 424 = 580 at
				// y 207 or 147; row 2 uses fixed positions for each of its five columns.
				switch (z) {
				case 0:
					slots[z][x].a(156 + 212 * x, 207f);
					break;
				case 1:
					slots[z][x].a(156 + 212 * x, 147);
					break;
				case 2:
					switch (x) {
					case 0:
						slots[z][x].a(156, 60);
						break;
					case 1:
						slots[z][x].a(369, 88);
						break;
					case 2:
						slots[z][x].a(581, 88);
						break;
					case 3:
						slots[z][x].a(369, 29);
						break;
					case 4:
						slots[z][x].a(581, 29);
						break;
					}
					break;
				}
				
				slots[z][x].a(new SkillSlotTapListener(this));
				
				levelBadges[z][x].a(z + "," + x);
				// The badge sits at the slot's n() plus 52 and its p() plus 15 (25 - 10).
				levelBadges[z][x].a(slots[z][x].n() + 52, slots[z][x].p() + 25 - 10);
				levelBadges[z][x].a(new LevelBadgeTapListener(this));
				
				unlockMarks[z][x].a(z + "," + x);
				unlockMarks[z][x].a(slots[z][x].n() + 3, slots[z][x].p() + 3);
				unlockMarks[z][x].a(new SkillIconTapListener(this));
				
				unlockMarks[z][x].a(false);
				lockMarks[z][x].a(z + "," + x);
				lockMarks[z][x].a(slots[z][x].n() + 3, slots[z][x].p() + 3);
				lockMarks[z][x].a(new LockMarkTapListener(this));
				
				lockMarks[z][x].a(false);
				levelLabels[z][x] = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot15);
				levelLabels[z][x].setText(String.valueOf(GameProgress.getLevel(z, x)));
				// The label's x is 5 + slot n() + 52 + badge r(), so for a slot at 156 and a badge
				// whose r() is 30 it is 243.
				levelLabels[z][x].a(5 + (slots[z][x].n() + 52 + levelBadges[z][x].r()), slots[z][x].p() + 40);
				levelLabels[z][x].a(false);
				w5.c(slots[z][x]);
				w5.c(levelBadges[z][x]);
				w5.c(levelLabels[z][x]);
				w5.c(unlockMarks[z][x]);
				w5.c(lockMarks[z][x]);

				// Exactly one of the two marks receives true: unlockMarks for a skill with a level
				// above 0, lockMarks otherwise.
				if (GameProgress.getLevel(z, x) > 0) {
					unlockMarks[z][x].a(true);
				} else {
					lockMarks[z][x].a(true);
				}
			}
		}
		cursor.a(slots[0][0].n(), slots[0][0].p());
		w5.c(cursor);
		
		// Each tap area is offset by 80 and 10 from its level badge's n() and p(), so its position
		// depends on the badges having been placed in the loop above.
		for (int i, y = 0; y < 3; y++) {
			i = 0;
			while (i < clickAreas[y].length) {
				clickAreas[y][i].a(80 + levelBadges[y][i].n(), 10 + levelBadges[y][i].p());
				clickAreas[y][i].a(100);
				w5.c(clickAreas[y][i]);
				i++;
			}
		}
		
		shopStage.a(w);
		// Runs only after the grid, cursor and buttons exist; besides moving the cursor, it raises
		// any upgradable skill still at level 0.
		selectSkill(0, 0);
		if (guideHand != null) {
			guideHand.dispose();
		}
		// Recreated on every init, after the old one is disposed, so only one guideHand is ever
		// held at a time.
		guideHand = new SpineActor("guideHand");
		guideHand.playAnimation("animation", true);
		highlightImages = new Image[5];
		highlightImages[0] = new Image(GameAssets.getInstance().highlightRegion);
		highlightImages[1] = new Image(GameAssets.getInstance().maskRegion);
		highlightImages[2] = new Image(GameAssets.getInstance().maskRegion);
		highlightImages[3] = new Image(GameAssets.getInstance().maskRegion);
		highlightImages[4] = new Image(GameAssets.getInstance().maskRegion);
		// The highlight images are passed to shopStage.a before w is passed again on the next
		// step, and each starts with false until showHighlight runs.
		for (int y = 0; y < 5; y++) {
			shopStage.a(highlightImages[y]);
			highlightImages[y].a(false);
		}
		shopStage.a(w);
		// While the guide is unfinished, showDefenseGift is used when all of levels (1,0) < 99,
		// (1,1) < 29 and (1,2) < 29 hold, and returns early; otherwise showPromotion is used.
		if (!GameSettings.isGuideFinished()) {
			if ((GameProgress.getLevel(1, 0) < 99) && (GameProgress.getLevel(1, 1) < 29) && (GameProgress.getLevel(1, 2) < 29)) {
				
				WindowScreen.getInstance().showDefenseGift(shopStage);
				return;
			}
			WindowScreen.getInstance().showPromotion(shopStage);
		}
	}
	
	private Image cursor;
	private Image emptyFrame;
	private Image ownedFrame;
	private Image maxedFrame;
	private Image selectedIcon;
	
	private Image goldBarIcon, gemBarIcon;
	private Image bottomBar;
	private Image[][] slots;
	private ImageButton upgradeButton, gemUpgradeButton;
	
	@Override
	public final void draw(Batch batch) {
		// Runs every frame: refreshes level labels, totals and the selected skill's cost and stat
		// texts, draws the effects, then updates the upgrade hints and the free icon.
		super.draw(batch);
		Batch b = RalriNoMain.batch;
		b.a();
		skillUpgradeEffect.a(b, 1);
		if (slots != null) {
			for (int y = 0; y < 3; y++) {
				for (int x = 0; x < slots[y].length; x++) {
					// A label gets true and fresh text only for a skill whose level is above 0 and
					// not at max; otherwise it gets false.
					if ((GameProgress.isMaxLevel(y, x)) || (GameProgress.getLevel(y, x) <= 0)) {
						levelLabels[y][x].a(false);
					} else {
						levelLabels[y][x].a(true);
						levelLabels[y][x].setText(String.valueOf(GameProgress.getLevel(y, x)));
					}
				}
			}
		}
		
		statLabels[0].setText(String.valueOf(GameProgress.getCoinCount()));
		statLabels[1].setText(String.valueOf(GameProgress.getStarCount()));
		// At level 0 the cost and stat widgets all receive false; otherwise costs appear only
		// below max level, while both stat labels and the bottom bar always get true.
		if (GameProgress.getLevel(selectedRow, selectedCol) == 0) {
			goldBarIcon.a(false);
			gemBarIcon.a(false);
			bottomBar.a(false);
			statLabels[6].a(false);
			statLabels[7].a(false);
			statLabels[2].a(false);
			statLabels[3].a(false);
		} else {
			if (!GameProgress.isMaxLevel(selectedRow, selectedCol)) {
				statLabels[2].setText(String.valueOf(GameProgress.getUpgradeCost(selectedRow, selectedCol)));
				statLabels[3].setText(String.valueOf(GameProgress.getUpgradeStarCost(selectedRow, selectedCol)));
				statLabels[2].a(true);
				statLabels[3].a(true);
				goldBarIcon.a(true);
				gemBarIcon.a(true);
			} else {
				statLabels[2].a(false);
				statLabels[3].a(false);
			}
			statLabels[6].a(true);
			statLabels[7].a(true);
			com.ralrino.android_projecta28.Actor.LabelActor label = statLabels[6];
			String label1 = "";
			// The current value of the selected skill, chosen by row and column; a pair outside
			// these cases leaves the text empty.
			switch (selectedRow) {
			case 0:
				switch (selectedCol) {
				case 0:
					label1 = String.valueOf(GameProgress.getBombCount());
					break;
				case 1:
					label1 = (int) GameProgress.getFreezeSeconds() + "s";
					break;
				case 2:
					label1 = String.valueOf(GameProgress.getHomingStrength());
					break;
				}
				break;
			case 1:
				switch (selectedCol) {
				case 0:
					label1 = String.valueOf(GameProgress.getBunkerLevel());
					break;
				case 1:
					label1 = GameProgress.getDodgeChance() + "%";
					break;
				case 2:
					label1 = String.valueOf(GameProgress.getCounterDamage());
					break;
				}
				break;
			case 2:
				switch (selectedCol) {
				case 0:
					label1 = GameProgress.getArmorLimit() + "%";
					break;
				case 1:
					label1 = GameProgress.getFireDelayReduction() + "%";
					break;
				case 2:
					label1 = GameProgress.getDamageBonus() + "%";
					break;
				case 3:
					label1 = GameProgress.getStunChance() + "%";
					break;
				case 4:
					label1 = GameProgress.getPierceChance() + "%";
					break;
				}
				break;
			}
			label.setText(label1);
			com.ralrino.android_projecta28.Actor.LabelActor label2 = statLabels[7];
			String label3 = "";
			// The next-level preview adds a fixed step to each current value, for example a bomb
			// count of 3 shows 4, dodge at 10% shows 11%, and fire-delay reduction at 6% shows 8%.
			if (GameProgress.isMaxLevel(selectedRow, selectedCol)) {
				label3 = "MAX";
			} else {
				switch (selectedRow) {
				case 0:
					switch (selectedCol) {
					case 0:
						label3 = String.valueOf(GameProgress.getBombCount() + 1);
						break;
					case 1:
						// The cast truncates after adding 0.33, so 2.8 seconds shows "2s" now and
						// "3s" next (3.13), while 2.5 seconds shows "2s" both times (2.83).
						label3 = (int) (GameProgress.getFreezeSeconds() + 0.33F) + "s";
						break;
					case 2:
						label3 = String.valueOf(GameProgress.getHomingStrength() + 5);
						break;
					}
					break;
				case 1:
					switch (selectedCol) {
					case 0:
						label3 = String.valueOf(GameProgress.getBunkerLevel() + 5);
						break;
					case 1:
						label3 = (GameProgress.getDodgeChance() + 1) + "%";
						break;
					case 2:
						label3 = String.valueOf(GameProgress.getCounterDamage() + 1);
						break;
					}
					break;
				case 2:
					switch (selectedCol) {
					case 0:
						label3 = (GameProgress.getArmorLimit() + 1) + "%";
						break;
					case 1:
						label3 = (GameProgress.getFireDelayReduction() + 2) + "%";
						break;
					case 2:
						label3 = (GameProgress.getDamageBonus() + 2) + "%";
						break;
					case 3:
						label3 = (GameProgress.getStunChance() + 1) + "%";
						break;
					case 4:
						label3 = (GameProgress.getPierceChance() + 1) + "%";
						break;
					}
					break;
				}
			}
			label2.setText(label3);
			bottomBar.a(true);
		}
		if (highlightImages[0].m()) {
			guideHand.a(b, 1);
		}
		b.b();
		// Passing true lets the hint images follow affordability every frame; the returned flag is
		// not used here.
		updateUpgradeHints(true);
		// freeIcon follows the weapon panel's alert state, checked with false so that updateAlert
		// runs in the same mode as this panel's hint check.
		if (ScreenShop.getWeaponPanel().updateAlert(false)) {
			freeIcon.a(true);
		} else {
			freeIcon.a(false);
		}
		// Runs after the panel's own updates, once per frame.
		UpgradeGuide.update();
	}
	private Image upgradeHint, freeIcon;
	@Override
	public final void dispose() {
		super.dispose();
		giftBoxEffect.dispose();
		skillUpgradeEffect.dispose();
		payboardEffect.dispose();
		if (guideHand != null) {
			guideHand.dispose();
			guideHand = null;
		}
	}
	/**
	 * Stores the selection in the static fields read by draw and the dialogs, then rebuilds every
	 * slot frame, not just the selected one.
	 */
	public final void selectSkill(final int row, final int col) {
		selectedRow = row;
		selectedCol = col;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < slots[i].length; j++) {
				if ((i == row) && (j == col)) 
					cursor.a(slots[i][j].n(), slots[i][j].p());
				
				// Any upgradable skill still at level 0 is raised through upgradeLevel(i, j, true)
				// and its marks are swapped, so selecting any slot can change several levels at
				// once.
				if (GameProgress.canUpgrade(i, j)) {
					if (GameProgress.getLevel(i, j) == 0) {
						GameProgress.upgradeLevel(i, j, true);
						unlockMarks[i][j].a(true);
						lockMarks[i][j].a(false);
					}
					slots[i][j].a(ownedFrame.I());
				} else if (GameProgress.isMaxLevel(i, j)) {
					slots[i][j].a(maxedFrame.I());
				} else {
					slots[i][j].a(emptyFrame.I());
				}
			}
		}
		// Upgradable skills get both upgrade buttons plus maxLevelButton; maxed skills get neither
		// button nor label; all other skills get only unlockButton.
		if (GameProgress.canUpgrade(row, col)) {
			if (buttonsAttached) {
				w.d(upgradeButton);
				w.d(gemUpgradeButton);
			}
			w.c(upgradeButton);
			w.c(gemUpgradeButton);
			maxLevelButton.a(true);
			unlockButton.a(false);
			buttonsAttached = true;
		} else if (GameProgress.isMaxLevel(row, col)) {
			w.d(upgradeButton);
			w.d(gemUpgradeButton);
			maxLevelButton.a(false);
			unlockButton.a(false);
			buttonsAttached = false;
		} else {
			w.d(upgradeButton);
			w.d(gemUpgradeButton);
			maxLevelButton.a(false);
			unlockButton.a(true);
			buttonsAttached = false;
		}
		
		// Skills above level 0 take their region from lockedIcons and those at level 0 from
		// unlockedIcons, with the y value again 98 minus the icon's s().
		if (GameProgress.getLevel(selectedRow, selectedCol) > 0) {
			selectedIcon.a(lockedIcons[selectedRow][selectedCol].I());
			selectedIcon.c(lockedIcons[selectedRow][selectedCol].r(), lockedIcons[selectedRow][selectedCol].s());
			selectedIcon.a(18.0F, 98 - lockedIcons[selectedRow][selectedCol].s());
		} else {
			selectedIcon.a(unlockedIcons[selectedRow][selectedCol].I());
			selectedIcon.c(unlockedIcons[selectedRow][selectedCol].r(), unlockedIcons[selectedRow][selectedCol].s());
			selectedIcon.a(18.0F, 98 - unlockedIcons[selectedRow][selectedCol].s());
		}
		
		GameAssets.getInstance().playSound(GameAssets.skillSelectedSoundId);
	}
	/**
	 * Returns true when at least one upgradable skill is affordable in coins or in stars. With
	 * flag false it only computes this answer and leaves the tap areas and upgradeHint untouched.
	 */
	public final boolean updateUpgradeHints(boolean flag) {
		// When called before init has built clickAreas, empty rows of 3, 3 and 5 are created so
		// the loop bounds still work.
		if (clickAreas == null) {
			clickAreas = new Image[3][];
			clickAreas[0] = new Image[3];
			clickAreas[1] = new Image[3];
			clickAreas[2] = new Image[5];
		}
		boolean m = false;
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < clickAreas[y].length; x++)
				if (GameProgress.canUpgrade(y, x)) {
					boolean m2;
					// A skill counts as affordable if either currency covers its cost; for
					// example, 500 coins against a cost of 800 with enough stars still marks it
					// affordable through the star check.
					if (GameProgress.hasCoins(GameProgress.getUpgradeCost(y, x))) {
						m2 = true;
						if (flag) {
							clickAreas[y][x].a(true);
						}
						m = true;
					} else
						m2 = false;
					if (GameProgress.hasStars(GameProgress.getUpgradeStarCost(y, x))) {
						m2 = true;
						if (flag) {
							clickAreas[y][x].a(true);
						}
						m = true;
					}
					// Only a skill affordable in neither currency has its tap area set to false,
					// and non-upgradable skills always get false when flag is set.
					if (!m2 && flag)
						clickAreas[y][x].a(false);
				} else if (flag) {
					clickAreas[y][x].a(false);
				}
		if (m) {
			if (flag) {
				upgradeHint.a(true);
			}
		} else if (flag){
			upgradeHint.a(false);
		}
		return m;
	}
	private Image maxLevelButton;
	private Image unlockButton;
	/**
	 * Charges the star cost without checking the balance here, then raises the level and starts
	 * the upgrade effect.
	 */
	public final void upgradeSelected() {
		Analytics.logUpgradeWithGems(selectedRow, selectedCol);
		// The cost is read before upgradeLevel runs, so the price charged is the one for the
		// current level; swapping these two lines would charge the next level's price.
		GameProgress.addStars(-GameProgress.getUpgradeStarCost(selectedRow, selectedCol), false);
		GameProgress.upgradeLevel(selectedRow, selectedCol, false);
		// The listener is attached before the animation starts so that its completion reaches
		// AnimationCompleteListener.
		skillUpgradeEffect.setListener(new AnimationCompleteListener(this));
		skillUpgradeEffect.playAnimation("animation", true);
		skillUpgradeEffect.setReady(true);
	}

	/**
	 * Builds a new full-size window on every call, with a dimmed mask, the payboard effect, two
	 * copies of the selected skill's icon and its current level, then passes it to stage.a.
	 */
	public final void showMaxLevelDialog(Stage stage) {
		Image tmp;
		// payboardEffect is one field shared with showUnlockDialog, which plays "unlock" on the
		// same actor.
		payboardEffect.playAnimation("maxlevel", true);
		WindowStyle style = new WindowStyle();
		style.b = new BitmapFont();
		final Window w = new Window("", style);
		w.d(true);
		w.a(0, 0, 800, 480);
		tmp = new Image(GameAssets.getInstance().maskRegion);
		tmp.b(1.0F, 1.0F, 1.0f, 0.6F);
		w.c(tmp);
		payboardEffect.a(400, 240);
		w.c(payboardEffect);
		tmp = new Image(GameAssets.getInstance().skillIconRegions[selectedRow][selectedCol]);
		tmp.a(283, 243);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().skillIconRegions[selectedRow][selectedCol]);
		tmp.a(453, 243);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().dialogBackLeft);
		tmp.a(277, 228);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().dialogBackRight);
		tmp.a(435, 228);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().dialogFrontLeft);
		tmp.a(283, 233);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().dialogFrontRight);
		tmp.a(443, 233);
		w.c(tmp);
		com.ralrino.android_projecta28.Actor.LabelActor tmpNum = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot31);
		// Shows the level from the static selection, so the dialog reflects whatever selectSkill
		// last set.
		tmpNum.setText(String.valueOf(GameProgress.getLevel(selectedRow, selectedCol)));
		tmpNum.a(308, 248);
		w.c(tmpNum);
		// languageType 1 picks the primary caption and every other value the secondary; coinIcon
		// is overwritten on each call.
		if (GameSettings.languageType == 1) {
			coinIcon = new Image(GameAssets.getInstance().dialogCaptionPrimary);
		} else {
			coinIcon = new Image(GameAssets.getInstance().dialogCaptionSecondary);
		}
		coinIcon.a(310, 110);
		w.c(coinIcon);
		tmp = new Image(GameAssets.getInstance().dialogCloseRegion);
		tmp.a(144, 365);
		// The close image and the window both get listeners bound to this particular window and
		// stage, so each dialog is handled on its own.
		tmp.a(new CloseWindowListener(this, w, stage));
		w.c(tmp);
		stage.a(w);
		w.a(new OpenWindowListener(this, stage, w));
	}

	// 与 showMaxLevelDialog 相同的弹窗，但播放解锁动画
	static void showUnlockDialog(SkillShopPanel panel, Stage stage) {
		Image tmp;
		// Static but reads the static selectedRow and selectedCol, and writes payboardEffect and
		// coinIcon on the panel passed in; it uses DismissWindowListener and WindowTapListener in
		// place of the listeners used by showMaxLevelDialog.
		panel.payboardEffect.playAnimation("unlock", true);
		WindowStyle style = new WindowStyle();
		style.b = new BitmapFont();
		Window w = new Window("", style);
		w.d(true);
		w.a(0, 0, 800, 480);
		tmp = new Image(GameAssets.getInstance().maskRegion);
		tmp.b(1.0F, 1.0F, 1.0f, 0.6F);
		w.c(tmp);
		panel.payboardEffect.a(400, 240);
		w.c(panel.payboardEffect);
		tmp = new Image(GameAssets.getInstance().skillIconRegions[selectedRow][selectedCol]);
		tmp.a(283, 243);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().skillIconRegions[selectedRow][selectedCol]);
		tmp.a(453, 243);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().dialogBackLeft);
		tmp.a(277, 228);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().dialogBackRight);
		tmp.a(435, 228);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().dialogFrontLeft);
		tmp.a(283, 233);
		w.c(tmp);
		tmp = new Image(GameAssets.getInstance().dialogFrontRight);
		tmp.a(443, 233);
		w.c(tmp);
		com.ralrino.android_projecta28.Actor.LabelActor tmpNum = new com.ralrino.android_projecta28.Actor.LabelActor(FontRegistry.fontSlot31);
		tmpNum.setText(String.valueOf(GameProgress.getLevel(selectedRow, selectedCol)));
		tmpNum.a(308, 248);
		w.c(tmpNum);
		if (GameSettings.languageType == 1) {
			panel.coinIcon = new Image(GameAssets.getInstance().dialogCaptionPrimary);
		} else {
			panel.coinIcon = new Image(GameAssets.getInstance().dialogCaptionSecondary);
		}
		panel.coinIcon.a(310, 110);
		w.c(panel.coinIcon);
		tmp = new Image(GameAssets.getInstance().dialogCloseRegion);
		tmp.a(144, 365);
		tmp.a(new DismissWindowListener(panel, w, stage));
		w.c(tmp);
		stage.a(w);
		w.a(new WindowTapListener(panel, stage, w));
	}
	
	/**
	 * Returns null until init has run, and the last initialised panel after that.
	 */
	public static SkillShopPanel getInstance() {
		return instance;
	}
	/**
	 * Centres highlightImages[0] on (x, y), attaches e to it, then places up to four mask pieces
	 * around the rectangle it covers, checking against the bounds 800 and 480.
	 */
	public static void showHighlight(int x, int y, EventListener e) {
		// guideHand is offset by 32 and -17 from the point it is given.
		guideHand.a(x + 32, y - 17);
		highlightImages[0].a(x - (highlightImages[0].r() / 2), y - (highlightImages[0].s() / 2));
		highlightImages[0].a(true);
		highlightImages[0].a(100);
		highlightImages[0].b(1, 1, 1, 0.55F);
		highlightImages[0].e();
		highlightImages[0].a(e);
		// The highlight rectangle as integers, taken from highlightImages[0] after it has been
		// centred, so the masks line up with it.
		int left = (int) highlightImages[0].n(), top = (int) highlightImages[0].p(), width = (int) highlightImages[0].r(), height = (int) highlightImages[0].s();
		// Each mask piece is skipped when the rectangle already touches that edge. For left 100,
		// top 200, width 64 and height 64, piece 2 gets 700 and 200 then 100 and 1, piece 3 gets
		// 636 and 280 then 164 and 201, and piece 4 gets 64 and 216 then 100 and 264.
		if (left > 0) {
			highlightImages[1].c(left, 480);
			highlightImages[1].a(true);
			highlightImages[1].a(100);
			highlightImages[1].b(1, 1, 1, 0.5F);
		}
		if (top > 0) {
			highlightImages[2].c(800 - left, top);
			highlightImages[2].a(left, 1);
			highlightImages[2].a(true);
			highlightImages[2].a(100);
			highlightImages[2].b(1, 1, 1, 0.5F);
		}
		if (left + width < 800) {
			highlightImages[3].c(800 - left - width, 480 - top);
			highlightImages[3].a(left + width, top + 1);
			highlightImages[3].a(true);
			highlightImages[3].a(100);
			highlightImages[3].b(1, 1, 1, 0.5F);
		}
		if (top + height < 480) {
			highlightImages[4].c(width, 480 - top - height);
			highlightImages[4].a(left, top + height);
			highlightImages[4].a(true);
			highlightImages[4].a(100);
			highlightImages[4].b(1, 1, 1, 0.5F);
		}
	}
	/**
	 * Passes false to all five highlight images; like showHighlight, this needs init to have
	 * created the array first.
	 */
	public static void hideHighlights() {
		for (int i = 0; i < highlightImages.length; i++) {
			highlightImages[i].a(false);
		}
	}
}
