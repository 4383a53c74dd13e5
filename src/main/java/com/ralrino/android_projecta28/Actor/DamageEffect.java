/*
 * Short-lived battle popups plus the shared combo counter. Each instance gets a type code at
 * construction, and EffectManager then calls draw once per frame until 180 draws have passed;
 * after that isAlive turns false and the pool slot can be reused. A type code selects a plain
 * image from the static numberImages table, one of three Spine skeletons (ingame effect, pierce,
 * miss), or text drawn through FontRegistry. The three skeletons are loaded once per class from
 * files under temp/spine. The static drawNumbers paints the kill-combo badge from KillReward state
 * and needs loadImages to have filled numberImages first.
 */
package com.ralrino.android_projecta28.Actor;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.KillReward;

public final class DamageEffect {
	private boolean alive = true;
	/**
	 * frame counts draws starting at 1 and drives both the fade and the 180-draw lifetime. value
	 * and count are read only by type 14.
	 */
	private int type, x, y, frame, value, count;
	/**
	 * The atlas, json and skeleton-data triples are static, so each file is read once when the
	 * class initialises. Every instance then builds its own Skeleton and AnimationState over that
	 * shared data.
	 */
	private static TextureAtlas ingameAtlas = new TextureAtlas(
			Gdx.e.b("temp/spine/ingameEffect.atlas"));
	private static SkeletonJson ingameJson = new SkeletonJson(ingameAtlas);
	private static SkeletonData ingameData = ingameJson
			.a(Gdx.e.b("temp/spine/ingameEffect.json"));
	private SkeletonRenderer renderer;
	private Skeleton skeleton;
	private AnimationStateData stateData;
	private AnimationState state;

	private static TextureAtlas pierceAtlas = new TextureAtlas(
			Gdx.e.b("temp/spine/fx_pierce_.atlas"));
	private static SkeletonJson pierceJson = new SkeletonJson(pierceAtlas);
	private static SkeletonData pierceData = pierceJson
			.a(Gdx.e.b("temp/spine/fx_pierce_.json"));
	private SkeletonRenderer pierceRenderer;
	private Skeleton pierceSkeleton;
	private AnimationStateData pierceStateData;
	private AnimationState pierceState;

	private static TextureAtlas missAtlas = new TextureAtlas(
			Gdx.e.b("temp/spine/miss.atlas"));
	private static SkeletonJson missJson = new SkeletonJson(missAtlas);
	private static SkeletonData missData = missJson
			.a(Gdx.e.b("temp/spine/miss.json"));
	private SkeletonRenderer missRenderer;
	private Skeleton missSkeleton;
	private AnimationStateData missStateData;
	private AnimationState missState;

	/**
	 * The array has 20 slots, but loadImages fills only slots 8 to 15, 18 and 19; every other slot
	 * stays null.
	 */
	private static Image[] numberImages;

	private static TweenManager tweenManager = new TweenManager();
	/**
	 * tweenScale is divided by 10000 before use. At its starting value of 1 the argument is
	 * 0.0001, and after resetScale it is 1.0.
	 */
	private static int tweenScale = 1;

	/**
	 * Passed twice to getFontAtPosition for the combo count. resetScale sets it to 1.30, and each
	 * drawNumbers call lowers it by Gdx.b.c() down to a floor of 0.9.
	 */
	public static float scale = 1.0f;

	/**
	 * Must run before drawNumbers, and before any draw that reaches the default image branch,
	 * because both index numberImages.
	 */
	public static void loadImages() {
		numberImages = new Image[20];
		numberImages[8] = new Image(GameAssets.getInstance().comboKillBackground);
		numberImages[9] = new Image(GameAssets.getInstance().comboTextLabel);
		numberImages[18] = new Image(GameAssets.getInstance().comboText1Label);
		numberImages[19] = new Image(GameAssets.getInstance().comboText2Label);
		numberImages[10] = new Image(GameAssets.getInstance().criticalEffect);
		numberImages[11] = new Image(GameAssets.getInstance().comboCooldownBackground);
		numberImages[12] = new Image(GameAssets.getInstance().comboCooldownBar);
		numberImages[13] = new Image(GameAssets.getInstance().spreeTextLabel);
		numberImages[14] = new Image(GameAssets.getInstance().comboKillEffect);
		numberImages[15] = new Image(GameAssets.getInstance().battleGoldIcon);
	}

	/**
	 * Draws nothing unless KillReward reports the combo enabled or a bonus active, and draws
	 * nothing for kill counts under 3. The three branches differ only in label image and font: 3
	 * to 9 kills use slot 9 with fontSlot5, 10 to 29 use slot 18 with fontSlot6, and 30 or more
	 * use slot 19 with fontSlot35.
	 */
	public static void drawNumbers(Batch spriteBatch) {
		if (KillReward.isEnabled() || KillReward.isBonusActive()) {
			scale -= Gdx.b.c();
			if (scale <= 0.9f) {
				scale = 0.9f;
			}
			if (KillReward.getKillCount() >= 3 && KillReward.getKillCount() < 10) {
				numberImages[8].a(40, 150);
				numberImages[8].a(spriteBatch, 1);
				numberImages[9].a(73, 190);
				numberImages[9].a(spriteBatch, 1);
				tweenManager.a(Gdx.b.c());
				FontRegistry.getFont(FontRegistry.fontSlot5).a(tweenScale / 10000.0f);
				// The x argument is 110 minus half the measured width of the count. A count string
				// 30 wide therefore starts at 95, and the number stays centred on 110 as digits
				// are added.
				FontRegistry.getFontAtPosition(scale, scale,
						FontRegistry.fontSlot5).a(
						spriteBatch,
						String.valueOf(KillReward.getKillCount()),
						110
								- FontRegistry.measureWidth(
										FontRegistry.fontSlot5,
										String.valueOf(KillReward
												.getKillCount())) / 2, 190);
				// While the bonus runs, the first c() argument for the bar is
				// getBonusTimer()*83/120, so a timer of 120 gives the full 83 and 0 gives 0.
				// tickBonus is called once per drawNumbers call from whichever branch runs.
				if (KillReward.isBonusActive()) {
					numberImages[11].a(83, 185);
					numberImages[11].a(spriteBatch, 1);
					numberImages[12].a(83, 185);
					numberImages[12].c(KillReward.getBonusTimer() * 83 / 120, 5);
					numberImages[12].a(spriteBatch, 1);
					KillReward.tickBonus();
				}
			} else if (KillReward.getKillCount() >= 10 && KillReward.getKillCount() < 30) {
				numberImages[8].a(40, 150);
				numberImages[8].a(spriteBatch, 1);
				numberImages[18].a(73, 190);
				numberImages[18].a(spriteBatch, 1);
				tweenManager.a(Gdx.b.c());
				FontRegistry.getFont(FontRegistry.fontSlot6).a(tweenScale / 10000.0f);
				FontRegistry.getFontAtPosition(scale, scale,
						FontRegistry.fontSlot6).a(
						spriteBatch,
						String.valueOf(KillReward.getKillCount()),
						110
								- FontRegistry.measureWidth(FontRegistry.fontSlot6,
										String.valueOf(KillReward
												.getKillCount())) / 2, 190);
				if (KillReward.isBonusActive()) {
					numberImages[11].a(83, 185);
					numberImages[11].a(spriteBatch, 1);
					numberImages[12].a(83, 185);
					numberImages[12].c(KillReward.getBonusTimer() * 83 / 120, 5);
					numberImages[12].a(spriteBatch, 1);
					KillReward.tickBonus();
				}
			} else if (KillReward.getKillCount() >= 30) {
				numberImages[8].a(40, 150);
				numberImages[8].a(spriteBatch, 1);
				numberImages[19].a(73, 190);
				numberImages[19].a(spriteBatch, 1);
				tweenManager.a(Gdx.b.c());
				FontRegistry.getFont(FontRegistry.fontSlot35).a(tweenScale / 10000.0f);
				FontRegistry.getFontAtPosition(scale, scale,
						FontRegistry.fontSlot35).a(
						spriteBatch,
						String.valueOf(KillReward.getKillCount()),
						110
								- FontRegistry.measureWidth(
										FontRegistry.fontSlot35,
										String.valueOf(KillReward
												.getKillCount())) / 2, 190);
				if (KillReward.isBonusActive()) {
					numberImages[11].a(83, 185);
					numberImages[11].a(spriteBatch, 1);
					numberImages[12].a(83, 185);
					numberImages[12].c(KillReward.getBonusTimer() * 83 / 120, 5);
					numberImages[12].a(spriteBatch, 1);
					KillReward.tickBonus();
				}
			}
		}
	}

	public static void resetScale() {
		tweenScale = 10000;
		scale = 1.30f;
	}

	/**
	 * All three skeletons are built for every type, but only the one that matches the type gets an
	 * animation. Types 3 to 6 also play the coin sound once, at creation.
	 */
	public DamageEffect(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
		frame = 1;
		renderer = new SkeletonRenderer();
		skeleton = new Skeleton(ingameData);
		stateData = new AnimationStateData(ingameData);
		state = new AnimationState(stateData);
		state.b(1.0f);

		pierceRenderer = new SkeletonRenderer();
		pierceSkeleton = new Skeleton(pierceData);
		pierceStateData = new AnimationStateData(pierceData);
		pierceState = new AnimationState(pierceStateData);
		pierceState.b(1.0f);

		missRenderer = new SkeletonRenderer();
		missSkeleton = new Skeleton(missData);
		missStateData = new AnimationStateData(missData);
		missState = new AnimationState(missStateData);
		missState.b(1.0f);

		switch (type) {
		case 10:
			state.a("critical", false);
			break;
		case 3:
			GameAssets.getInstance().playSound(GameAssets.coinsSoundId);
			state.a("40", false);
			break;
		case 4:
			GameAssets.getInstance().playSound(GameAssets.coinsSoundId);
			state.a("50", false);
			break;
		case 5:
			GameAssets.getInstance().playSound(GameAssets.coinsSoundId);
			state.a("70", false);
			break;
		case 6:
			GameAssets.getInstance().playSound(GameAssets.coinsSoundId);
			state.a("100", false);
			break;
		case 16:
			pierceState.a("animation", false);
			break;
		case 17:
			missState.a("animation", false);
			break;
		}
	}

	public void draw(Batch spriteBatch) {
		// Every type not listed here draws a fading numberImages[type], including 13 and 14, whose
		// text the second switch then adds. The alpha is 1 - frame/180, so frame 90 gives 0.5.
		switch (type) {
		case 3: // 40 bonus
		case 4: // 50 bonus
		case 5: // 70 bonus
		case 6: // 100 bonus
		case 10: // critical
		case 16:
		case 17:
			break;
		default:
			numberImages[type].a(x - numberImages[type].r() / 2, y
					- numberImages[type].s() / 2);
			numberImages[type].a(spriteBatch, 1 - frame / 180f);
		}
		switch (type) {
		case 3: // 40 bonus
		case 4: // 50 bonus
		case 5: // 70 bonus
		case 6: // 100 bonus
		case 10: // critical
			// Each skeleton branch follows the same order: set the position, advance the state by
			// Gdx.b.c(), apply the state to the skeleton, call the skeleton's a(), then render.
			skeleton.a(x, y);
			state.a(Gdx.b.c());
			state.a(skeleton);
			skeleton.a();
			renderer.a(spriteBatch, skeleton);
			break;
		// Type 14 shows value right-aligned 20 left of x, the gold icon from slot 15 beside it,
		// and count right-aligned 20 right of x.
		case 14:
			int valueWidth = FontRegistry.measureWidth(
					FontRegistry.fontSlot7, String.valueOf(value));
			FontRegistry.getFontScaled(spriteBatch, FontRegistry.fontSlot7)
					.a(spriteBatch,
							String.valueOf(value),
							x
									- 20
									- valueWidth, y + 35);
			numberImages[15].a(x + 25, y - 25);
			numberImages[15].a(spriteBatch, 1 - frame / 180f);
			int countWidth = FontRegistry.measureWidth(
					FontRegistry.fontSlot9, String.valueOf(count));
			FontRegistry.getFontScaled(spriteBatch, FontRegistry.fontSlot9)
					.a(spriteBatch,
							String.valueOf(count),
							x
									+ 20
									- countWidth, y + 2);
			break;
		case 13:
			// Type 13 always prints the fixed number 200, centred on x + 32.
			int enemyHealthVal = 200;
			int healthWidth = FontRegistry.measureWidth(
					FontRegistry.fontSlot7, String.valueOf(enemyHealthVal));
			FontRegistry.getFontScaled(spriteBatch, FontRegistry.fontSlot7)
					.a(spriteBatch,
							String.valueOf(enemyHealthVal),
							x
									+ 32
									- healthWidth / 2,
							y - 1);
			break;
		case 16:
			pierceSkeleton.a(x, y);
			pierceState.a(Gdx.b.c());
			pierceState.a(pierceSkeleton);
			pierceSkeleton.a();
			pierceRenderer.a(spriteBatch, pierceSkeleton);
			break;
		case 17:
			missSkeleton.a(x, y);
			missState.a(Gdx.b.c());
			missState.a(missSkeleton);
			missSkeleton.a();
			missRenderer.a(spriteBatch, missSkeleton);
			break;
		}
		// frame starts at 1, so the effect is drawn 180 times. After the 180th draw frame is 181
		// and alive turns false.
		frame++;
		if (frame > 180) {
			alive = false;
		}
	}

	public boolean isAlive() {
		return alive;
	}

	/**
	 * Builds the type 14 gold popup at the fixed point 140,115. The Spine fields stay unset
	 * because type 14 never reaches them.
	 */
	public DamageEffect(int value, int count) {
		type = 14;
		x = 140;
		y = 115;
		frame = 1;
		this.value = value;
		this.count = count;
	}
}
