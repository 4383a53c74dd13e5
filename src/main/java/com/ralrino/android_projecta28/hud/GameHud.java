/*
 * Builds and runs the in-game HUD inside a fixed 800 by 480 group. The constructor fills parallel
 * slot arrays of images, buttons, labels, Spine animations and progress bars at hard-coded
 * positions. It records slot numbers in static fields that listeners pass back as a type and index
 * pair, and adds everything in an order that fixes layering. Each frame, draw refreshes the
 * counters and HP bar from GameProgress and plays pooled particle effects. Image slot 17 is a
 * screen-wide overlay: while it is visible, canInteract refuses items beneath it, and
 * highlightItem raises one item above it behind a dimmed frame to walk a guided step.
 */
package com.ralrino.android_projecta28.hud;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.GuideHand;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.Actor.ProgressImage;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.GuideController;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.engine.WidgetFactory;
import com.ralrino.android_projecta28.game.ViewOffset;

public final class GameHud extends Group {
	/**
	 * Slot numbers are static and are reassigned on every construction. Numbering restarts at 0 in
	 * each array, so one number names different items in different arrays. A slot is only
	 * meaningful together with its type code: 0 images, 1 buttons, 2 labels, 3 animations, 4
	 * progress bars.
	 */
	public static int hpLabelIndex, moneyLabelIndex, diamondLabelIndex;
	public static int gemLabelIndex;
	public static int levelLabelIndex;
	public static int levelDashIndex;
	public static int levelNumberIndex;
	public static int gemAnimIndex;
	public static int payLifeIndex;
	public static int bankButtonIndex;
	public static int closeButtonIndex;
	/**
	 * Holds the most recently constructed HUD, which getInstance returns.
	 */
	private static GameHud current;
	public static int goldIconIndex;
	public static int priceIconIndex;
	public static int ticketIndex;
	public static int progressIndex;
	public static int hpBackgroundIndex;
	public static int hpBarIndex;
	public static int bankIconIndex;
	public static int rightPanelIndex;
	public static int rightStripIndex;
	/**
	 * Each array has a fixed 100 slots. Unused slots stay null, and the add, dispose and draw
	 * loops skip nulls.
	 */
	Image[] images = new Image[100];
	private ImageButton[] buttons = new ImageButton[100];
	private LabelActor[] labels = new LabelActor[100];
	private SpineActor[] animations = new SpineActor[100];
	private ProgressImage[] progressBars = new ProgressImage[100];
	/**
	 * spawnParticle fills these slots, and draw empties a slot once its effect completes.
	 */
	private ParticleEffect[] particles = new ParticleEffect[100];

	private int mode;
	private int slotCount;
	private SpineActor payboardAnim;
	private SpineActor guideHandAnim;
	/**
	 * Its finished flag chooses whether act and draw use this guide step or guideHandAnim.
	 */
	private GuideHand guide;

	/**
	 * These flags are shared through the static accessors, and the end of the constructor resets
	 * them because static state outlives any one HUD.
	 */
	private static boolean tutorialShown;
	private static boolean gunLocked;
	private static boolean bankOpen;

	public GameHud() {
		// Every position below is an absolute coordinate inside this 800 by 480 area.
		this.setSize(800, 480);
		current = this;
		mode = 1;
		slotCount = 0;
		payboardAnim = new SpineActor("payboard");
		guideHandAnim = new SpineActor("guideHand");
		guideHandAnim.playAnimation("animation", true);
		guide = new GuideHand();

		images[0] = new Image(GameAssets.getInstance().bottomBackground);

		hpBackgroundIndex = 1;
		images[hpBackgroundIndex] = new Image(GameAssets.getInstance().heroHpBackground);
		images[hpBackgroundIndex].setPosition(5, 393);

		hpBarIndex = 2;
		progressBars[hpBarIndex] = new ProgressImage(GameAssets.getInstance().heroHpBarImage);
		progressBars[hpBarIndex].setPosition(79, 415);

		bankIconIndex = 3;
		images[bankIconIndex] = new Image(GameAssets.getInstance().diamondBackground);
		images[bankIconIndex].setPosition(565, 410);
		// Tapping the bank icon opens the bank through BankClickListener.
		images[bankIconIndex].addListener(new BankClickListener(this));
		shopButton = WidgetFactory.createImageButton(GameAssets.getInstance().plusIcon);
		shopButton.setPosition(680, 420);
		shopButton.addListener(new BankMoneyPlusListener(this));

		// The three skill slots are fully transparent but still receive touches, so they act as
		// hit areas for the skill listeners attached further down.
		images[4] = new Image(GameAssets.getInstance().squareIconTexture);
		images[4].setColor(0, 0, 0, 0);
		images[4].setPosition(44, 5);
		images[5] = new Image(GameAssets.getInstance().squareIconTexture);
		images[5].setColor(0, 0, 0, 0);
		images[5].setPosition(125, 5);
		images[6] = new Image(GameAssets.getInstance().squareIconTexture);
		images[6].setColor(0, 0, 0, 0);
		images[6].setPosition(206, 5);

		goldIconIndex = 7;
		images[goldIconIndex] = new Image(GameAssets.getInstance().progressBackground);
		images[goldIconIndex].setPosition(300, 420);
		ticketIndex = 8;
		images[ticketIndex] = new Image(GameAssets.getInstance().progressBarImage);
		images[ticketIndex].setPosition(303, 421);
		priceIconIndex = 9;
		images[priceIconIndex] = new Image(GameAssets.getInstance().stageIndexBackground);
		// Centered horizontally on x 400, with its top edge at y 427.
		images[priceIconIndex].setPosition(400 - images[priceIconIndex].getWidth() / 2, 427 - images[priceIconIndex].getHeight());
		progressIndex = 10;
		images[progressIndex] = new Image(GameAssets.getInstance().progressTab);
		images[progressIndex].setPosition(300, 417);
		payLifeIndex = 13;
		images[payLifeIndex] = new Image(GameAssets.getInstance().hpRecoverIcon);
		// This call comes after the image is stored, because setPayLifeAlpha does nothing while
		// the slot is null.
		setPayLifeAlpha(0.6f);
		images[payLifeIndex].setPosition(200, 407);
		images[payLifeIndex].addListener(new PayLifeListener(this));
		images[4].addListener(new SkillOneListener(this));
		images[5].addListener(new SkillTwoListener(this));
		images[6].addListener(new SkillThreeListener(this));

		rightPanelIndex = 14;
		images[rightPanelIndex] = new Image(GameAssets.getInstance().gemBackground);
		// Right-aligned against the 800-wide edge.
		images[rightPanelIndex].setPosition(800 - images[rightPanelIndex].getWidth(), 340);
		rightStripIndex = 15;
		images[rightStripIndex] = new Image(GameAssets.getInstance().gemXIcon);
		images[rightStripIndex].setPosition(758, 356);

		// Slot 17 is the full-screen overlay. It stays visible only in guide mode.
		images[17] = new Image(GameAssets.getInstance().screenFillTexture);
		slotCount = 0;
		// slotCount restarts at 0, so the button slots run from 0 to 4 in the order assigned here.
		prevGunIndex = slotCount++;
		buttons[prevGunIndex] = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().changeGunLeftIdle, GameAssets
			.getInstance().changeGunLeftPressed);
		buttons[prevGunIndex].setPosition(281, 5);

		nextGunIndex = slotCount++;
		buttons[nextGunIndex] = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().changeGunRightIdle, GameAssets
			.getInstance().changeGunRightPressed);
		buttons[nextGunIndex].setPosition(449, 5);

		pauseIndex = slotCount++;
		buttons[pauseIndex] = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().pauseButtonIdle, GameAssets
			.getInstance().pauseButtonPressed);
		buttons[pauseIndex].setPosition(725, 397);

		bankButtonIndex = slotCount++;
		buttons[bankButtonIndex] = WidgetFactory.createImageButton(GameAssets.getInstance().addGoldIcon);
		buttons[bankButtonIndex].setPosition(697, 2);
		closeButtonIndex = slotCount++;
		buttons[closeButtonIndex] = WidgetFactory.createImageButton(GameAssets.getInstance().plusIcon);
		buttons[closeButtonIndex].setPosition(767, 20);

		buttons[pauseIndex].addListener(new PauseButtonListener(this));
		buttons[closeButtonIndex].addListener(new BankListener(this));
		buttons[prevGunIndex].addListener(new PrevGunListener(this));
		buttons[nextGunIndex].addListener(new NextGunListener(this));
		// toggleOn and toggleOff share one center at (650, 90). Only toggleOff starts visible, and
		// the mode listeners swap the two.
		toggleOn = WidgetFactory.createImageButton(GameAssets.getInstance().autoIcon1);
		toggleOn.setPosition(650, 90, Align.center);
		toggleOn.setVisible(false);
		toggleOn.addListener(new ModeOffListener(this));
		toggleOff = WidgetFactory.createImageButton(GameAssets.getInstance().autoIcon2);
		toggleOff.setPosition(650, 90, Align.center);
		toggleOff.addListener(new ModeOnListener(this));

		slotCount = 0;
		hpLabelIndex = slotCount++;
		labels[hpLabelIndex] = new LabelActor(FontRegistry.fontSlot0);
		// Centered on x 127 by subtracting half the text width, measured with the same font.
		labels[hpLabelIndex].setPosition(127 - FontRegistry.measureWidth(FontRegistry.fontSlot0, String.valueOf(GameProgress.getHealth())) / 2,
			446);
		labels[hpLabelIndex].setText(String.valueOf(GameProgress.getHealth()));
		moneyLabelIndex = slotCount++;
		labels[moneyLabelIndex] = new LabelActor(FontRegistry.fontSlot1);

		// In guide mode the label shows the guide controller's coins instead of GameProgress
		// coins; draw makes the same choice every frame.
		if (GameSettings.isGuideMode()) {
			labels[moneyLabelIndex].setPosition(654 - FontRegistry.measureWidth(FontRegistry.fontSlot1,
				String.valueOf(GuideController.getInstance().getCoins())) / 2, 48);
			labels[moneyLabelIndex].setText(String.valueOf(GuideController.getInstance().getCoins()));
		} else {
			labels[moneyLabelIndex].setPosition(654 - FontRegistry.measureWidth(FontRegistry.fontSlot1,
				String.valueOf(GameProgress.getCoinCount())) / 2, 48);
			labels[moneyLabelIndex].setText(String.valueOf(GameProgress.getCoinCount()));
		}

		diamondLabelIndex = slotCount++;
		labels[diamondLabelIndex] = new LabelActor(FontRegistry.fontSlot2);
		labels[diamondLabelIndex].setPosition(654 - FontRegistry.measureWidth(FontRegistry.fontSlot2, String.valueOf(GameProgress.getStarCount())) / 2,
			449);
		labels[diamondLabelIndex].setText(String.valueOf(GameProgress.getStarCount()));
		// Tapping the diamond count opens the bank, the same as the bank icon does.
		labels[diamondLabelIndex].addListener(new BankMoneyListener(this));

		gemLabelIndex = slotCount++;
		labels[gemLabelIndex] = new LabelActor(FontRegistry.fontSlot7);
		labels[gemLabelIndex].setPosition(778, 366);
		labels[gemLabelIndex].setText("0");
		levelLabelIndex = slotCount++;
		labels[levelLabelIndex] = new LabelActor(FontRegistry.fontSlot3);
		// The three level labels are right-aligned at x 420, 410 and 403 by subtracting their full
		// text width. LevelManager values are shown one higher, so a 0 appears as 1.
		labels[levelLabelIndex].setPosition(420 - FontRegistry.measureWidth(FontRegistry.fontSlot3, String.valueOf(LevelManager.getLevel() + 1)),
			430);
		labels[levelLabelIndex].setText(String.valueOf(LevelManager.getLevel() + 1));
		levelDashIndex = slotCount++;
		labels[levelDashIndex] = new LabelActor(FontRegistry.fontSlot3);
		labels[levelDashIndex].setPosition(410 - FontRegistry.measureWidth(FontRegistry.fontSlot3, "-"), 430);
		labels[levelDashIndex].setText("-");
		levelNumberIndex = slotCount++;
		labels[levelNumberIndex] = new LabelActor(FontRegistry.fontSlot3);
		labels[levelNumberIndex].setPosition(403 - FontRegistry.measureWidth(FontRegistry.fontSlot3, String.valueOf(LevelManager
			.getWorld() + 1)), 430);
		labels[levelNumberIndex].setText(String.valueOf(LevelManager.getWorld() + 1));
		slotCount = 0;
		// Animation numbering also restarts, so the gem animation is slot 0.
		gemAnimIndex = slotCount++;
		animations[gemAnimIndex] = new SpineActor("gem_s");
		animations[gemAnimIndex].setPosition(735, 365);
		// The gun goes in first and the transparent full-screen touch image next, so both lie
		// beneath every control. Scene2d hit testing tries later children first, so only touches
		// that miss the controls reach GunTouchListener.
		gun = new GameGun();
		this.addActor(gun);
		Image freeTouchImage = new Image(GameAssets.getInstance().screenFillTexture);
		freeTouchImage.setColor(1, 1, 1, 0);
		freeTouchImage.addListener(new GunTouchListener(this));
		this.addActor(freeTouchImage);
		// Insertion order sets the layering: images, the shop button, progress bars, buttons,
		// labels, animations, then the mode toggles, with each group drawn over the ones before
		// it.
		for (int i = 0; i < images.length; i++) {
			if (images[i] != null) {
				this.addActor(images[i]);
			}
		}
		// In guide mode the shop button and the mode toggles are never added.
		if (!GameSettings.isGuideMode()) {
			this.addActor(shopButton);
		}
		for (int i = 0; i < progressBars.length; i++) {
			if (progressBars[i] != null) {
				this.addActor(progressBars[i]);
			}
		}
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				this.addActor(buttons[i]);
			}
		}
		for (int i = 0; i < labels.length; i++) {
			if (labels[i] != null) {
				this.addActor(labels[i]);
			}
		}
		for (int i = 0; i < animations.length; i++) {
			if (animations[i] != null) {
				this.addActor(animations[i]);
			}
		}
		if (!GameSettings.isGuideMode()) {
			this.addActor(toggleOn);
			this.addActor(toggleOff);
		}
		Level.init(this);
		// Raises the overlay to index 100, or to the top if there are fewer children. The dimming
		// images are added afterwards, so they start above it.
		images[17].setZIndex(100);
		dimImages = new Image[5];
		dimImages[0] = new Image(GameAssets.getInstance().guideHighlight);
		dimImages[1] = new Image(GameAssets.getInstance().screenFillTexture);
		dimImages[2] = new Image(GameAssets.getInstance().screenFillTexture);
		dimImages[3] = new Image(GameAssets.getInstance().screenFillTexture);
		dimImages[4] = new Image(GameAssets.getInstance().screenFillTexture);
		this.addActor(dimImages[0]);
		this.addActor(dimImages[1]);
		this.addActor(dimImages[2]);
		this.addActor(dimImages[3]);
		this.addActor(dimImages[4]);
		// The highlight starts hidden, so draw shows no pointer until highlightItem runs.
		hideDimming();
		bankOpen = false;
		tutorialShown = false;
		setGunLocked(false);
		// In guide mode the overlay stays visible on top, so canInteract refuses every item until
		// highlightItem raises one above it.
		if (GameSettings.isGuideMode()) {
			GuideController.getInstance().start();
		} else {
			images[17].setVisible(false);
		}

	}

	public static void centerCamera() {
		// The values equal half the HUD width and its full height, as set in the constructor.
		ViewOffset.setOffset(400, 480);
	}

	public static boolean isTutorialShown() {
		return tutorialShown;
	}

	public static boolean isGunLocked() {
		return gunLocked;
	}

	public static boolean isBankOpen() {
		return bankOpen;
	}

	public static void addCoins(int coins) {
		GameProgress.addCoins(coins, false);
	}

	public static void setTutorialShown(boolean shown) {
		tutorialShown = shown;
	}

	public static void setGunLocked(boolean locked) {
		// Locking also releases the trigger. Unlocking leaves it released, and ModeOnListener
		// checks the lock before holding it again.
		if (locked) {
			GameGun.setTriggerHeld(false);
		}
		gunLocked = locked;
	}

	public static GameHud getInstance() {
		return current;
	}

	public static void setBankOpen(boolean open) {
		bankOpen = open;
	}

	public final void hideOverlay() {
		// Moving the overlay to the bottom leaves it visible, but every other child's z index is
		// then above it, so canInteract stops refusing items.
		images[17].setZIndex(0);
	}

	public final void showOverlay() {
		// Alpha jumps to 0, then fades to 0.5 over three seconds.
		images[17].addAction(repeat(1, sequence(alpha(0, 0), alpha(0.5f, 3.0f))));
		images[17].setVisible(true);
	}

	public final void hideDimming() {
		// Hides the highlight and all four strips. Clearing guide.finished switches act and draw
		// back to guideHandAnim.
		for (int i = 0; i < dimImages.length; i++) {
			dimImages[i].setVisible(false);
		}
		guide.finished = false;
	}

	public final void stopGemAnimation() {
		// Plays the gem animation's "animation" once, without looping.
		animations[gemAnimIndex].playAnimation("animation", false);
	}

	public final void dispose() {
		// One index walks both particles and animations, which works because both arrays have 100
		// slots.
		for (int i = 0; i < particles.length; i++) {
			if (particles[i] != null) {
				particles[i].dispose();
			}
			if (animations[i] != null) {
				animations[i].dispose();
			}
		}
		gun.dispose();
		gun = null;
		guideHandAnim.dispose();
		guide.dispose();
		payboardAnim.dispose();
		a();
		g();
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		if (guide.finished) {
			guide.act(delta);
		}
	}

	/**
	 * The type codes match canInteract's. Showing an item fades it from alpha 0 to 1 over one
	 * second, hiding is immediate, and any other type code does nothing. The chosen slot must hold
	 * an item.
	 */
	public final void setItemVisible(int type, int index, boolean visible) {
		switch (type) {
		case 0:
			images[index].setVisible(visible);
			if (visible) {
				images[index].addAction(repeat(1, sequence(alpha(0, 0), alpha(1, 1))));
			}
			break;
		case 1:
			buttons[index].setVisible(visible);
			if (visible) {
				buttons[index].addAction(repeat(1, sequence(alpha(0, 0), alpha(1, 1))));
			}
			break;
		case 2:
			labels[index].setVisible(visible);
			if (visible) {
				labels[index].addAction(repeat(1, sequence(alpha(0, 0), alpha(1, 1))));
			}
			break;
		case 3:
			animations[index].setVisible(visible);
			if (visible) {
				animations[index].addAction(repeat(1, sequence(alpha(0, 0), alpha(1, 1))));
			}
			break;
		case 4:
			progressBars[index].setVisible(visible);
			if (visible) {
				progressBars[index].addAction(repeat(1, sequence(alpha(0, 0), alpha(1, 1))));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// Children are drawn first and the labels refreshed afterwards, so new values appear on
		// the next frame.
		super.draw(batch, parentAlpha);
		labels[hpLabelIndex].setText(String.valueOf(GameProgress.getHealth()));

		if (GameSettings.isGuideMode()) {
			labels[moneyLabelIndex].setText(String.valueOf(GuideController.getInstance().getCoins()));
		} else {
			labels[moneyLabelIndex].setText(String.valueOf(GameProgress.getCoinCount()));
		}
		labels[diamondLabelIndex].setText(String.valueOf(GameProgress.getStarCount()));
		labels[gemLabelIndex].setText(String.valueOf(GemDrops.getPendingDrops().b));
		// The HP bar gets a percentage: for example, health 60 of a 120 maximum gives 60 * 100 /
		// 120 = 50.
		progressBars[hpBarIndex].setProgress(GameProgress.getHealth() * 100 / GameProgress.getMaxHealth());
		if (GameSettings.isGuideMode()) {
			GuideController.getInstance().render(batch);
		}
		SkillEffects.drawIcons(batch);
		// A pointer is drawn only while the highlight is visible: the guide step for image slot 4,
		// the looping hand animation otherwise.
		if (dimImages[0].isVisible()) {
			if (guide.finished) {
				guide.draw(batch, parentAlpha);
			} else {
				guideHandAnim.draw(batch, 1);
			}
		}
		// Each effect advances by the frame time as it draws. A completed effect is disposed and
		// its slot set to null, so spawnParticle can reuse it.
		for (int i = 0; i < particles.length; i++) {
			if (particles[i] != null) {
				particles[i].draw(batch, Gdx.graphics.getDeltaTime());
				if (particles[i].isComplete()) {
					particles[i].dispose();
					particles[i] = null;
				}
			}
		}
	}

	/**
	 * Takes the first empty slot and loads temp/standard/<pData>.p with its images from
	 * temp/standard. When all 100 slots are busy, nothing is spawned.
	 */
	public final void spawnParticle(String pData, int pX, int pY) {
		int i = 0;
		while (i < particles.length) {
			if (particles[i] != null) {
				i++;
				continue;
			}
			particles[i] = new ParticleEffect();
			particles[i].load(Gdx.files.internal("temp/standard/" + pData + ".p"), Gdx.files.internal("temp/standard"));
			particles[i].start();
			particles[i].setPosition(pX, pY);
			break;
		}
	}

	/**
	 * timeOffset works as an alpha. Showing fades the overlay from 0 up to it over one second.
	 * Hiding jumps to it, fades to 0 over two seconds, then runs HideOverlayAction. Hiding leaves
	 * the image visible, so canInteract's check still applies during the fade.
	 */
	public final void slideOverlay(boolean pShow, float timeOffset) {
		if (pShow) {
			images[17].addAction(repeat(1, sequence(alpha(0, 0), alpha(timeOffset, 1))));
			images[17].setVisible(true);
		} else {
			images[17].addAction(repeat(1, sequence(alpha(timeOffset, 0), alpha(0, 2), new HideOverlayAction(this))));
		}
	}

	/**
	 * Returns false only when the overlay is visible and the image (type 0) or button (type 1)
	 * sits at or below it in z order. Other types, or a hidden overlay, always give true. For
	 * example, an item that highlightItem raised sits above the overlay and passes.
	 */
	public final boolean canInteract(int type, int index) {
		// While the overlay is shown, only items drawn above it can be used
		if (images[17].isVisible()) {
			switch (type) {
			case 0:
				if (images[index].getZIndex() <= images[17].getZIndex()) {
					return false;
				}
				break;
			case 1:
				if (buttons[index].getZIndex() <= images[17].getZIndex()) {
					return false;
				}
				break;
			default:
				break;
			}
		}
		return true;
	}

	/**
	 * Fades the overlay out and centers the highlight on the chosen image (type 0) or button (type
	 * 1). It then places the pointer, darkens the rest of the screen with four strips and raises
	 * the item above them. Other types skip placement, so the strips follow the highlight's
	 * previous position.
	 */
	public final void highlightItem(int type, int index) {
		slideOverlay(false, 0);
		switch (type) {
		case 0:
			dimImages[0].setPosition(images[index].getX() + images[index].getWidth() / 2 - dimImages[0].getWidth() / 2, images[index].getY() + images[index]
				.getHeight() / 2 - dimImages[0].getHeight() / 2);
			dimImages[0].setVisible(true);
			dimImages[0].setZIndex(100);
			// Skill slots 4 to 6 also start smoke at their center. These cases fall through to the
			// default break.
			switch (index) {
			case 4:
			case 5:
			case 6:
				SkillEffects.startSmoke(images[index].getX() + images[index].getWidth() / 2, images[index].getY() + images[index].getHeight() / 2);
			default:
				break;
			}
			// Slot 4 uses the guide step as its pointer. Any other image gets the hand animation,
			// 32 to the right of and 17 below its center.
			if (index == 4) {
				guide.finished = true;
			} else {
				guideHandAnim.setPosition(images[index].getX() + images[index].getWidth() / 2 + 32,
					images[index].getY() + images[index].getHeight() / 2 - 17);
			}
			break;
		case 1:
			dimImages[0].setPosition(buttons[index].getX() + buttons[index].getWidth() / 2 - dimImages[0].getWidth() / 2, buttons[index].getY()
				+ buttons[index].getHeight() / 2 - dimImages[0].getHeight() / 2);
			dimImages[0].setVisible(true);
			dimImages[0].setZIndex(100);
			guideHandAnim.setPosition(buttons[index].getX() + buttons[index].getWidth() / 2 + 32,
				buttons[index].getY() + buttons[index].getHeight() / 2 - 17);
			break;
		default:
			break;
		}
		// Darken the four screen areas around the highlight
		int dx = (int)dimImages[0].getX();
		// With the highlight at (dx, dy) and sized dw by dh, the strips cover: the left side from
		// x 0 to dx at full height; the band below, from dx rightward with height dy + 1; the area
		// to its right, from dy + 1 upward; and the column above, width dw from dy + dh. Example:
		// dx 200, dy 50, dw and dh 100 give 200x480, 600x51 at (200, 0), 501x430 at (300, 51) and
		// 100x331 at (200, 150). A strip whose edge the highlight touches is left unchanged, and
		// the +1 terms overlap neighbours by a pixel.
		int dy = (int)dimImages[0].getY();
		int dw = (int)dimImages[0].getWidth();
		int dh = (int)dimImages[0].getHeight();
		dimImages[0].setColor(1, 1, 1, 0.55f);
		if (dx > 0) {
			dimImages[1].setSize(dx, 480);
			dimImages[1].setVisible(true);
			dimImages[1].setZIndex(100);
			dimImages[1].setColor(1, 1, 1, 0.5f);
		}
		if (dy > 0) {
			dimImages[2].setSize(800 - dx, dy + 1);
			dimImages[2].setPosition(dx, 0);
			dimImages[2].setVisible(true);
			dimImages[2].setZIndex(100);
			dimImages[2].setColor(1, 1, 1, 0.5f);
		}
		if (dx + dw < 800) {
			dimImages[3].setSize(800 - dx - dw + 1, 480 - dy);
			dimImages[3].setPosition(dx + dw, dy + 1);
			dimImages[3].setVisible(true);
			dimImages[3].setZIndex(100);
			dimImages[3].setColor(1, 1, 1, 0.5f);
		}
		if (dy + dh + 1 < 480) {
			dimImages[4].setSize(dw, 480 - dy - dh + 1);
			dimImages[4].setPosition(dx, dy + dh);
			dimImages[4].setVisible(true);
			dimImages[4].setZIndex(100);
			dimImages[4].setColor(1, 1, 1, 0.5f);
		}
		// Raising the item above the overlay and the strips is what lets canInteract accept it
		// while the overlay is visible.
		switch (type) {
		case 0:
			images[index].setZIndex(100);
			break;
		case 1:
			buttons[index].setZIndex(100);
			break;
		default:
			break;
		}
	}

	public final void setProgress(float pProgress) {
		// Maps progress 0 to 1 onto 300 to 470 through b on the tab image. For example, 0.5 gives
		// 300 + 0.5 * 170 = 385, and 0 matches the tab's starting x of 300.
		images[progressIndex].b(300 + pProgress * 170);
	}

	public final void setPayLifeAlpha(float alpha) {
		// Keeps the current u, v and w color components and replaces only alpha. Before the image
		// exists, the call does nothing.
		if (images[payLifeIndex] != null) {
			images[payLifeIndex].setColor(images[payLifeIndex].getColor().u, images[payLifeIndex].getColor().v, images[payLifeIndex]
				.getColor().w, alpha);
		}
	}

	public static int prevGunIndex;
	public static int nextGunIndex;
	public static int pauseIndex;
	private ImageButton shopButton;
	/**
	 * Package-private so the mode listeners can swap their visibility.
	 */
	ImageButton toggleOn;
	ImageButton toggleOff;
	private GameGun gun;
	/**
	 * Slot 0 is the highlight; slots 1 to 4 are the left, lower, right and upper dimming strips.
	 */
	private Image[] dimImages;
}
