/*
 * Runs the player's turret: it builds and draws the bunker, the hero's legs and body, sixteen
 * weapon sprites with their muzzle flashes, a pool of projectiles and the boss block animations.
 * Most state is static, so the static slot and gun-selection helpers work on images and timers
 * that the constructor creates, and they rely on an instance having been built first. Each draw
 * aims at the ViewOffset point, clamps the angle, picks a body pose, advances the fire state
 * machine, launches projectiles and passes the pool to Level.update. act only steps the block
 * animation, and draw paints its frames over the group.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.GameConfig;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.GuideController;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.CountdownTimer;
import com.ralrino.android_projecta28.engine.GameMath;
import com.ralrino.android_projecta28.game.ViewOffset;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;

public final class GameGun extends Group {

	/**
	 * Design-screen point that the weapon, flash, legs and body rotate around; projectiles start
	 * from this point minus recoilX/recoilY.
	 */
	public static int pivotX = 400, pivotY = 30;
	private Image[] bunkerImages = new Image[7];
	public Group bunkerGroup;
	/**
	 * Set on each draw as the negated GameMath.rotateX/rotateY of the aim angle, after
	 * GameMath.setOffsetY(105), so pivot minus these is the muzzle position.
	 */
	public static float recoilX, recoilY;
	/**
	 * 3 while the last draw fired, otherwise 0; it shifts the weapon sprite down without moving
	 * its rotation point.
	 */
	public static int recoilOffset;
	private static Image weaponImages[], flashImages[];
	/**
	 * Indexed [pose][frame]: five aim poses, each with a four-frame body loop.
	 */
	private Image[][] bodyImages = new Image[5][4];
	private Image legImages[];
	private Group gunGroup, bulletGroup;
	private Projectile[] bullets;

	private static boolean firing, triggerHeld, shooting;

	/**
	 * bodyFrame cycles 0..3, advancing once every 6 setPose calls counted by frameTick.
	 */
	private static int slotIndex, currentGun, bodyFrame, frameTick;
	private static float angle;

	/**
	 * Cooldown after a burst, shots per burst and the wait between burst shots; applyGunStats
	 * overwrites all three.
	 */
	private static float fireInterval = 8, burstCount = 4, burstDelay = 2;
	private static CountdownTimer shotTimer, fireTimer;
	/**
	 * Starts in READY so the first trigger press fires at once.
	 */
	private static int state = 3, stateTimer;
	// 발사 상태: 쿨다운, 발사, 점사 대기, 준비
	private static final int IDLE = 0, FIRE = 1, WAIT = 2, READY = 3;

	/**
	 * Per-gun row; applyGunStats reads column 1 as burst count and column 2 as burst delay. Every
	 * row holds 1 and 0 there, so each gun fires single shots.
	 */
	private static float[][] gunStats = new float[][] {
			{ 0.12F, 1, 0 }, { 0.09F, 1, 0 },
			{ 0.07F, 1, 0 }, { 0.33F, 1, 0 },
			{ 0.08F, 1, 0 }, { 0.3F, 1, 0 },
			{ 0.45F, 1, 0 }, { 0.06F, 1, 0 },
			{ 0.044F, 1, 0 }, { 0.3F, 1, 0 },
			{ 0.36F, 1, 0 }, { 0.35F, 1, 0 },
			{ 0.025F, 1, 0 }, { 0.13F, 1, 0 },
			{ 0.33F, 1, 0 }, { 0.022F, 1, 0 } };

	/**
	 * 16 guns by 3 stats; hasLevel treats any value above zero as present.
	 */
	private static final int[][] gunLevels = {

			{ 0, 0, 0 }, { 30, 0, 0 },

			{ 0, 0, 0 }, { 0, 30, 0 },

			{ 0, 0, 30 }, { 0, 0, 100 },

			{ 30, 0, 0 }, { 20, 0, 10 },

			{ 30, 30, 30 }, { 0, 30, 0 },

			{ 0, 30, 0 }, { 30, 0, 100 },

			{ 0, 0, 30 }, { 0, 30, 0 },

			{ 0, 30, 0 }, { 30, 30, 30 }

	};

	/**
	 * Stat index whose cost does not get the base value added again in getCost.
	 */
	private static final int RECOIL = 2;

	/**
	 * Base cost per gun (rows) and stat (columns), scaled in getCost.
	 */
	private static final int[][] gunBaseStats = {

			{ 6, 3, 0 }, { 9, 9, 6 },

			{ 27, 42, 0 }, { 18, 3, 12 },

			{ 24, 12, 18 }, { 30, 12, 50 },

			{ 18, 24, 12 }, { 12, 18, 6 },

			{ 18, 18, 18 }, { 45, 18, 18 },

			{ 48, 18, 18 }, { 18, 30, 50 },

			{ 50, 36, 18 }, { 42, 18, 30 },

			{ 50, 24, 42 },
			{ 50, 30, 50 }

	};

	/**
	 * Integer math: base * levelScores / 100, plus base for every stat except RECOIL. Example:
	 * base 9 with score 50 gives 9*50/100 = 4, then 4+9 = 13; a RECOIL base of 6 with score 50
	 * gives only 3.
	 */
	public static int getCost(int gun, int stat) {
		int cost = gunBaseStats[gun][stat]
				* WeaponData.levelScores[stat][WeaponData.getProgress(gun)]
				/ 100;
		switch (stat) {
		case RECOIL:
			break;

		default:
			cost += gunBaseStats[gun][stat];
			break;
		}

		return cost;
	}

	/**
	 * blockImages is indexed (bossType - 31) * 2 + side, so boss types 31..34 and sides 0 or 1;
	 * blockCopies, indexed by bossType - 31, tells whether frames are drawn as a left/right pair
	 * (2) or singly (1).
	 */
	private static boolean blockAnimating;
	private static int blockAnimBossType, blockAnimSide;
	private static Image[][] blockImages = new Image[8][];
	private static int blockFrameIndex, blockFrameCount;
	private static int[] blockCopies = { 2, 2, 2, 1 };
	private static int blockTick;
	/**
	 * True when at least one equipped slot holds -1, the empty marker.
	 */
	public static boolean hasEmptySlot() {
		boolean any = false;
		for (int i = 0; i < WeaponData.equippedSlots.length; i++)
			if (WeaponData.equippedSlots[i] == -1) {
				any = true;
				break;
			}
		return any;
	}

	/** 무기 교체할때 쓰는 메소드 */
	public static void swapGunSlot(int slot, int toGun) {
		// Empties every other slot already holding toGun first, so a gun stays equipped in at most
		// one slot, then assigns it, updates the panel and saves.
		for (int i = 0; i < WeaponData.equippedSlots.length; i++)
			if (WeaponData.equippedSlots[i] == toGun) {
				WeaponData.equippedSlots[i] = -1;		// 슬롯을 비운다
				WeaponUpgradePanel.setWeaponLevel(i, -1);	
			}
		WeaponData.equippedSlots[slot] = toGun;	// 슬롯 번호에 교체할 무기번호 지정
		WeaponUpgradePanel.setWeaponLevel(slot, toGun);
		GameSettings.save();
	}
	/**
	 * Does not check for -1 or update slotIndex; callers pick an equipped slot. Setting READY
	 * drops any pending cooldown.
	 */
	public static void selectGun(int slot) {
		currentGun = WeaponData.equippedSlots[slot];
		applyGunStats(WeaponData.equippedSlots[slot]);
		state = READY;
	}
	/** 전 무기로 변경 */
	public static void selectPrevGun() {
		// Steps backwards with wrap-around until a non-empty slot; at least one slot must be
		// equipped or this never ends.
		do {
			if (slotIndex - 1 >= 0)
				slotIndex--;
			else
				slotIndex = WeaponData.equippedSlots.length - 1;
		} while (WeaponData.equippedSlots[slotIndex] == -1);
		selectGun(slotIndex);
	}
	/** 다음무기로 변경 */
	public static void selectNextGun() {
		if (slotIndex + 1 < WeaponData.equippedSlots.length)
			slotIndex++;
		else
			slotIndex = 0;
		// Empty slots are skipped by recursing, which advances again; as with selectPrevGun, one
		// equipped slot is required.
		if (WeaponData.equippedSlots[slotIndex] != -1)
			selectGun(slotIndex);
		else
			selectNextGun();
		GuideController.getInstance().markConfirmed();
	}
	/** 블럭 애니메이션 시작 */
	public static void startBlockAnim(int bossType, int side, int offset) {
		// Ignored while a block animation is already running. For paired types the first half of
		// the frames is placed offset to the left of x=400 and the second half to the right; e.g.
		// bossType 32, side 1 gives id 3 with 4 images, so blockFrameCount is 2.
		if (!blockAnimating) {
			int id = side + (bossType - 31) * 2;
			blockAnimating = true;
			if (blockCopies[bossType - 31] == 2) {
				blockFrameCount = blockImages[id].length / 2;
				for (int i = 0; i < blockImages[id].length; i++) {
					if (i < blockImages[id].length / 2)
						blockImages[id][i].setPosition(400 - offset
								- blockImages[id][i].getWidth() / 2, 50
								- blockImages[id][i].getHeight() / 2);
					else
						blockImages[id][i].setPosition(400 + offset
								- blockImages[id][i].getWidth() / 2, 50
								- blockImages[id][i].getHeight() / 2);
				}
			} else {
				blockFrameCount = blockImages[id].length;
				for (int i = 0; i < blockImages[id].length; i++)
					blockImages[id][i]
							.setPosition(400 - blockImages[id][i].getWidth()
									/ 2 + 0, 50
									- blockImages[id][i].getHeight() / 2);
			}

			blockTick = 0;
			blockFrameIndex = 0;
			blockAnimBossType = bossType;
			blockAnimSide = side;

		}
	}

	/**
	 * Fills only the first empty slot and does nothing if none is free; it does not check whether
	 * id is already equipped.
	 */
	public static void addGun(int id) {
		for (int i = 0; i < WeaponData.equippedSlots.length; i++) {
			if (WeaponData.equippedSlots[i] == -1) {
				WeaponData.equippedSlots[i] = id;
				WeaponUpgradePanel.setWeaponLevel(i, id);
				GameSettings.save();
				break;
			}
		}
	}

	/**
	 * Unlike clearSlot, this neither saves nor updates the upgrade panel.
	 */
	public static void setSlotGun(int slot, int gunid) {
		WeaponData.equippedSlots[slot] = gunid;
	}

	public static int getSlotGun(int slot) {
		return WeaponData.equippedSlots[slot];
	}

	public static boolean hasLevel(int gun, int level) {
		return gunLevels[gun][level] > 0;
	}
	public static int getLevel(int gun, int level) {
		return gunLevels[gun][level];
	}

	public static void clearSlot(int slot) {
		WeaponData.equippedSlots[slot] = -1;
		GameSettings.save();
	}

	public static void setTriggerHeld(boolean a) {
		triggerHeld = a;
	}

	public static void setShooting(boolean a) {
		shooting = a;
	}

	public static int getCurrentGun() {
		return currentGun;
	}

	public static boolean isShooting() {
		return shooting;
	}

	public static int getSlotIndex() {
		return slotIndex;
	}

	/**
	 * Only READY counts as idle; IDLE is the cooldown state despite the name.
	 */
	private static boolean isIdle() {
		return state == READY;
	}

	/** 발사 상태를 진행시키고, 이번 프레임에 발사했으면 true */
	private static boolean updateState() {
		boolean fire = false;
		// With burstCount 1: FIRE makes stateTimer 1, reaches the count, goes to IDLE and reports
		// a shot; IDLE then waits until shotTimer.tick() returns true before READY.
		switch (state) {
		case IDLE:
			if (shotTimer.tick())
				state = READY;
			break;
		case READY:
			break;
		case FIRE:
			stateTimer++;
			if (stateTimer >= burstCount) {
				state = IDLE;
				stateTimer = 0;
			} else
				state = WAIT;
			fire = true;
			break;
		case WAIT:
			if (fireTimer.tick())
				state = FIRE;
			break;
		}
		return fire;

	}

	/**
	 * Draws left for the current muzzle flash to stay visible.
	 */
	private static int flashTimer;

	public GameGun() {
		bunkerGroup = new Group();
		bulletGroup = new Group();
		gunGroup = new Group();

		// Timers must exist before applyGunStats(0) below sets their durations.
		shotTimer = new CountdownTimer(1);
		fireTimer = new CountdownTimer(1);

		for (int i = 0; i < 6; i++) {
			bunkerImages[i] = new Image(GameAssets.getInstance().bunkerAtlas
					.findRegion("bunker", i + 1));
			bunkerImages[i].setPosition(
					400 - bunkerImages[i].getWidth() / 2, 0);
		}
		bunkerImages[6] = new Image(GameAssets.getInstance().bunkerAtlas
				.findRegion("bunkerSpike", -1));
		// The spike sits lower for low bunker levels: level 0 puts it at y = -30, level 5 at y =
		// 0.
		bunkerImages[6].setPosition(400 - bunkerImages[6].getWidth() / 2, 0
				- (30 - GameProgress.getBunkerLevel() * 6));

		weaponImages = new Image[16];
		for (int i = 0; i < weaponImages.length; i++) {
			// Sprite mapping: index 2 uses weapon_8, indexes 3..7 use weapon_3..weapon_7, and all
			// others use weapon_(i+1).
			switch (i) {
			case 2:
				weaponImages[i] = new Image(getWeaponRegion(7));
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				weaponImages[i] = new Image(getWeaponRegion(i - 1));
				break;
			default:
				weaponImages[i] = new Image(getWeaponRegion(i));
				break;

			}
			weaponImages[i].setPosition(pivotX - weaponImages[i].getWidth()
					/ 2 - 0, pivotY + 45 - weaponImages[i].getHeight());
			weaponImages[i].setOrigin(weaponImages[i].getWidth() / 2, -45
					+ weaponImages[i].getHeight());

			gunGroup.addActor(weaponImages[i]);
		}

		flashImages = new Image[16];
		for (int i = 0; i < flashImages.length; i++) {
			int type;
			// Several guns share a flash sprite, e.g. gun 11 maps to type 4 and loads wfire_5.
			switch (i) {
			case 0:
			case 1:
			case 2:
			case 7:
			case 8:
				type = 0;
				break;
			case 3:
			case 4:
			case 6:
				type = i - 1;
				break;
			case 5:
			case 11:
				type = 4;
				break;
			case 9:
			case 13:
				type = 9;
				break;
			default:
				type = i;
				break;
			}
			flashImages[i] = new Image(GameAssets.getInstance().gunAndBulletsAtlas.findRegion("wfire_"
					+ (type + 1), 1));

			flashImages[i]
					.setPosition(pivotX - flashImages[i].getWidth() / 2, pivotY
							+ 90);
			flashImages[i].setOrigin(flashImages[i].getWidth() / 2, -45
					+ flashImages[i].getHeight());

			gunGroup.addActor(flashImages[i]);
		}

		// Frames per block id; each array holds frames times copies, and j % numFrames repeats the
		// same frames for the second copy. Boss types 1 and 3 pick blockB_ for side 1.
		int[] numFrames = { 2, 2, 2, 2, 2, 2, 6, 2 };
		for (int i = 0; i < blockImages.length; i++) {
			blockImages[i] = new Image[numFrames[i] * blockCopies[i / 2]];
			for (int j = 0; j < blockImages[i].length; j++) {
				String fileName = null;
				int technique = i / 2;
				switch (technique) {
				case 0:
				case 2:
					fileName = "blockA_";
					break;
				case 1:
				case 3:
					fileName = i % 2 == 0 ? "blockA_" : "blockB_";
					break;
				}
				blockImages[i][j] = new Image(
						GameAssets.getInstance().bossBulletAtlases[i / 2].findRegion(
								fileName, (j % numFrames[i]) + 1));
			}
		}

		// Fixed pool of 50; only inactive projectiles are launched.
		bullets = new Projectile[50];
		for (int i = 0; i < bullets.length; i++) {
			bullets[i] = new Projectile();
			bulletGroup.addActor(bullets[i]);
		}

		// The spike is added before the bunker so it is drawn behind it; the bunker level must be
		// 0..5 to pick a bunker image.
		if (GameProgress.getCounterDamage() > 0)
			bunkerGroup.addActor(bunkerImages[6]);
		bunkerGroup.addActor(bunkerImages[GameProgress.getBunkerLevel()]);

		// Legs and bodies are scaled to 80% before being centred on the pivot.
		legImages = new Image[5];
		for (int i = 0; i < 5; i++) {
			legImages[i] = new Image(GameAssets.getInstance().heroAtlas
					.findRegion("leg", i));
			legImages[i].setSize(legImages[i].getWidth() * 80 / 100,
					legImages[i].getHeight() * 80 / 100);
			legImages[i].setPosition(
					pivotX - legImages[i].getWidth() / 2, pivotY - 20);
			gunGroup.addActor(legImages[i]);

			for (int j = 0; j < 4; j++) {
				bodyImages[i][j] = new Image(GameAssets.getInstance().heroAtlas
						.findRegion("body_" + i, j + 1));
				bodyImages[i][j].setSize(
						bodyImages[i][j].getWidth() * 80 / 100,
						bodyImages[i][j].getHeight() * 80 / 100);
				bodyImages[i][j].setPosition(pivotX
						- bodyImages[i][j].getWidth() / 2, pivotY - 8);
				gunGroup.addActor(bodyImages[i][j]);
			}
		}

		// Pose 2 is the straight-ahead pose.
		setPose(2);

		applyGunStats(0);
		slotIndex = 0;

		// Initial aim point straight above the pivot.
		ViewOffset.setOffset(400, 480);

		// Order sets drawing: bunker, then projectiles, then the hero and gun.
		addActor(bunkerGroup);
		addActor(bulletGroup);
		addActor(gunGroup);

	}

	/** 선택한 무기만 보이게 하고 발사 간격을 적용 */
	private static void applyGunStats(int gun) {
		for (int i = 0; i < weaponImages.length; i++) {
			weaponImages[i].setColor(0, 0, 0, 0);
			flashImages[i].setColor(0, 0, 0, 0);
		}
		weaponImages[gun].setColor(1, 1, 1, 1);
		fireInterval = WeaponData.recoil[gun][WeaponData.getProgress(gun)]
				- WeaponData.recoil[gun][WeaponData.getProgress(gun)]
				* GameProgress.getFireDelayReduction() / 100.0F;
		burstCount = (int) gunStats[gun][1];
		burstDelay = gunStats[gun][2];
		shotTimer.setDuration(fireInterval);
		fireTimer.setDuration(burstDelay);
	}

	/**
	 * Shows only the chosen pose's leg and the current body frame; it also advances the animation,
	 * so it runs once per draw for a 24-draw loop.
	 */
	private void setPose(int index) {
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {

				if (i == index) {
					if (bodyFrame == j) {
						legImages[i].setColor(1, 1, 1, 1);
						bodyImages[i][j].setColor(1, 1, 1, 1);
					} else
						bodyImages[i][j].setColor(0, 0, 0, 0);
				} else {
					legImages[i].setColor(0, 0, 0, 0);
					bodyImages[i][j].setColor(0, 0, 0, 0);
				}
			}
		}
		frameTick++;
		if (frameTick == 6) {
			if (bodyFrame + 1 < 4)
				bodyFrame++;
			else
				bodyFrame = 0;
			frameTick = 0;
		}
	}

	private static TextureRegion getWeaponRegion(int index) {
		return GameAssets.getInstance().gunAndBulletsAtlas.findRegion("weapon_" + (index + 1),
				1);
	}

	public final void dispose() {
		for (int i = 0; i < bullets.length; i++)
			bullets[i] = null;
		bullets = null;
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// Each frame lasts 3 acts; after the last one the index resets and the animation stops.
		if (blockAnimating) {
			blockTick++;
			if (blockTick == 3) {
				if (blockFrameIndex + 1 < blockFrameCount)
					blockFrameIndex++;
				else {
					blockFrameIndex = 0;
					blockAnimating = false;
				}
				blockTick = 0;
			}
		}
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (firing)
			recoilOffset = 3;
		else
			recoilOffset = 0;

		// The origin offsets cancel the position offsets, so the rotation point stays at pivotY
		// whatever the recoil.
		for (int j = 0; j < weaponImages.length; j++) {
			weaponImages[j].setPosition(pivotX - weaponImages[j].getWidth()
					/ 2, pivotY + 100 - weaponImages[j].getHeight()
					- recoilOffset);
			weaponImages[j].setOrigin(weaponImages[j].getWidth() / 2, -100
					+ weaponImages[j].getHeight() + recoilOffset);

			flashImages[j].setPosition(pivotX - flashImages[j].getWidth() / 2,
					pivotY + 90);
			flashImages[j].setOrigin(flashImages[j].getWidth() / 2, -90);
		}

		// Both y values are flipped to y-up before measuring. Clamping maps -120 to -75 and 170 to
		// 75.
		angle = GameMath.angleBetween(pivotX, GameConfig.designHeight - pivotY,
				(int) ViewOffset.getOffsetX(), (int) (GameConfig.designHeight - ViewOffset.getOffsetY()));

		if (angle < -75 && angle > -180)
			angle = -75;
		if (angle > 75 || angle <= -180)
			angle = 75;
		for (int j = 0; j < weaponImages.length; j++) {
			weaponImages[j].setRotation(angle);
			flashImages[j].setRotation(angle);
		}

		GameMath.setOffsetY(105);

		recoilX = -GameMath.rotateX(angle);
		recoilY = -GameMath.rotateY(angle);

		// bodyImages.length (5) also bounds legImages; legs turn by only two thirds of the aim
		// angle.
		for (int j = 0; j < bodyImages.length; j++) {
			legImages[j].setOrigin(legImages[j].getWidth() / 2, -29
					+ legImages[j].getHeight());
			legImages[j].setRotation(angle * 2 / 3);
			for (int k = 0; k < 4; k++) {
				bodyImages[j][k].setOrigin(bodyImages[j][k].getWidth() / 2, -80
						+ bodyImages[j][k].getHeight());
				bodyImages[j][k].setRotation(angle);
			}
		}
		// Bands: |angle| < 22 gives pose 2, 22..45 gives pose 1, 45 and up gives pose 0, and the
		// negative side uses poses 3 and 4.
		if (angle < 22 && angle > -22)
			setPose(2);
		else if (angle >= 45)
			setPose(0);
		else if (angle <= -45)
			setPose(4);
		else if (angle >= 22)
			setPose(1);
		else if (angle <= -22)
			setPose(3);

		// No firing logic runs while a panel is shown; Level.update still runs.
		if (!ScreenStandard.isPanelState()) {
			boolean fired;
			if (triggerHeld) {
				if (isIdle()) {
					// Guns 0 and 2 spend no ammo, and none is spent while SkillEffects is waiting.
					// When tryUse fails, the gun falls back to slot 0 and the bank opens, but FIRE
					// is still set, so this press fires with gun 0.
					if (currentGun != 0
							&& currentGun != 2
							&& !SkillEffects.isWaiting()) {
						if (!WeaponData.tryUse(WeaponData.magazineSizes[currentGun][WeaponData.getProgress(currentGun)])) {
							selectGun(0);
							slotIndex = 0;
							ScreenStandard.getInstance().setState(STATE.BANK);
						}
					}
					state = FIRE;
					stateTimer = 0;
				}
				fired = firing = updateState();
			} else if (!isIdle()) {
				fired = firing = updateState();
			} else
				fired = false;

			if (fired) {
				flashTimer = 3;
				flashImages[currentGun].setColor(1, 1, 1, 1);
				// Sound ids are laid out consecutively per gun from fire1SoundId.
				GameAssets.getInstance().playSound(GameAssets.fire1SoundId + currentGun);
			}

			if (flashTimer > 0) {
				flashTimer--;
				if (flashTimer == 0)
					flashImages[currentGun].setColor(0, 0, 0, 0);
			}

			switch (currentGun) {

			// Six projectiles fanned 10 degrees apart, from angle-25 to angle+25; fewer if the
			// pool runs short.
			case 10: {
				int index = 0;
				for (int i = 0; i < bullets.length; i++) {
					if (fired && !bullets[i].isActive()) {
						bullets[i].launch(currentGun, pivotX - recoilX,
								pivotY - recoilY, angle - 25 + index * 10,
								false);
						index++;
						if (index == 6)
							break;
					}
				}
			}
				break;
			// Three projectiles at angle-25, angle and angle+25.
			case 3: {
				int index = 0;
				for (int i = 0; i < bullets.length; i++) {
					if (fired && !bullets[i].isActive()) {
						bullets[i].launch(currentGun, pivotX - recoilX,
								pivotY - recoilY, angle - 25 + index * 25,
								false);
						index++;
						if (index == 3)
							break;
					}
				}
			}
				break;
			default: {
				for (int i = 0; i < bullets.length; i++) {
					if (fired && !bullets[i].isActive()) {
						bullets[i].launch(currentGun, pivotX - recoilX, pivotY
								- recoilY, angle, true);
						break;
					}
				}
			}
				break;
			}
		}
		Level.update(bullets);

		// Paired types draw frame i from the left half and frame i + blockFrameCount from the
		// right half together.
		if (blockAnimating) {
			if (blockCopies[blockAnimBossType - 31] == 2) {
				blockImages[(blockAnimBossType - 31) * 2 + blockAnimSide][blockFrameIndex]
						.draw(batch, parentAlpha);

				blockImages[(blockAnimBossType - 31) * 2 + blockAnimSide][blockFrameIndex
						+ blockFrameCount].draw(batch, parentAlpha);
			} else {

				blockImages[(blockAnimBossType - 31) * 2 + blockAnimSide][blockFrameIndex]
						.draw(batch, parentAlpha);
			}
		}

	}

	public enum GUNS {
		UMP,
		UZI
	}

}
