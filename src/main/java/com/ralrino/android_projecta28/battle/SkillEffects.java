/*
 * Runs the three battle skills from static state, and init must run before anything else here.
 * requestSkill only queues a type, and the next update spends it with GameProgress.useSkill and
 * starts the effect. Type 0 scatters pooled Spine bombs around the aim point, type 1 starts an ice
 * overlay and freezes enemies, and type 2 starts a timed wave of particle effects. render,
 * drawIcons and drawEffects draw and advance these each frame, while SkillAnimListener uses the
 * package-visible effectActors and timers to end each bomb.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.engine.CountdownTimer;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.game.ViewOffset;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class SkillEffects {

	private static Texture atlasTexture;
	private static boolean active;
	private static CountdownTimer timer;
	private static Image lockIcon;
	private static Image targetMarker;
	/**
	 * A pool of 35 bomb actors reused on every type 0 use; bomb i always uses effectActors[i], so
	 * the bomb count must stay at or below 35.
	 */
	static SpineActor[] effectActors;
	private static float[] posX;
	private static float[] posY;
	private static float[] heights;
	private static int[] delays;
	private static boolean waiting;
	/**
	 * Set by requestSkill and cleared by update, so each request is acted on once, at the next
	 * update.
	 */
	private static boolean pendingAction;
	private static boolean effectActive;
	private static int pendingType;
	private static float fadeAlpha;
	private static Image rangeImage;
	private static Image cooldownImage;
	private static int countdown;
	static float[] timers;

	private static ParticleEffect iceEffect = new ParticleEffect();
	private static ParticleEffect[] skillEffects = new ParticleEffect[3];
	private static ParticleEffect smokeEffect = new ParticleEffect();
	private static SpineActor[] idleIcons = new SpineActor[3];
	private static SpineActor[] activeIcons = new SpineActor[3];

	public static void init() {
		timer = new CountdownTimer(1);
		lockIcon = new Image(GameAssets.getInstance().skillLockIcon);
		effectActors = new SpineActor[35];
		for (int i = 0; i < effectActors.length; i++) {
			effectActors[i] = new SpineActor("jineng1");
		}
		idleIcons[0] = new SpineActor("skill1_icon");
		idleIcons[0].setPosition(65, 21);
		idleIcons[0].playAnimation("daiji", true);
		idleIcons[1] = new SpineActor("skill2_icon");
		idleIcons[1].setPosition(154, 6);
		idleIcons[1].playAnimation("daiji", true);
		idleIcons[2] = new SpineActor("skill3_icon");
		idleIcons[2].setPosition(235, 10);
		idleIcons[2].playAnimation("animation", true);
		activeIcons[0] = new SpineActor("skill1_icon");
		activeIcons[0].setPosition(65, 21);
		activeIcons[0].playAnimation("yundong", true);
		activeIcons[1] = new SpineActor("skill2_icon");
		activeIcons[1].setPosition(154, 6);
		activeIcons[1].playAnimation("donghua", true);
		activeIcons[2] = new SpineActor("skill3_icon");
		activeIcons[2].setPosition(235, 10);
		activeIcons[2].playAnimation("animation", true);
		targetMarker = new Image(GameAssets.getInstance().crosshairIcon);
		rangeImage = new Image(GameAssets.getInstance().itemIcon2);
		atlasTexture = GameAssets.getInstance().skillCooldownBar;
		iceEffect = new ParticleEffect();
		iceEffect.load(Gdx.files.internal("temp/particle/skill2/iceFlower.p"), Gdx.files.internal("temp/particle/skill2"));
		smokeEffect = new ParticleEffect();
		smokeEffect.load(Gdx.files.internal("temp/particle/skill3/smoke.p"), Gdx.files.internal("temp/particle/skill3"));
	}

	public static void startSmoke(float x, float y) {
		effectActive = true;
		smokeEffect.setPosition(x, y);
		smokeEffect.start();
	}

	public static void requestSkill(int type) {
		pendingType = type;
		pendingAction = true;
	}

	public static void update() {
		if (pendingAction) {
			pendingAction = false;
			// The charge is spent when the queued request is processed, not when it is made.
			GameProgress.useSkill(pendingType);
			switch (pendingType) {
			case 0:
				GameAssets.getInstance().playSound(GameAssets.skill1SoundId);
				int cx = (int) ViewOffset.getOffsetX();
				int cy = (int) ViewOffset.getOffsetY();
				// a target on the skill icons falls back to a fixed point
				if(cx > 35 && cx < 115 && cy < 90){
					cx = 400;
					cy = 120;
				}
				active = true;
				posX = new float[GameProgress.getBombCount()];
				posY = new float[GameProgress.getBombCount()];
				heights = new float[GameProgress.getBombCount()];
				delays = new int[GameProgress.getBombCount()];
				timers = new float[GameProgress.getBombCount()];
				int delay = 0;
				for (int i = 0; i < GameProgress.getBombCount(); i++) {
					effectActors[i].setPosition(cx - 120 + GameUtil.nextRandomInt(240), cy - 80 + GameUtil.nextRandomInt(160));
					effectActors[i].e();
					effectActors[i].playAnimation("daoju1", true);
					effectActors[i].setReady(true);
					// The listener carries the bomb's index so it can clear that bomb and damage
					// enemies around its position.
					effectActors[i].setListener(new SkillAnimListener(i));
					posX[i] = cx - 60 + GameUtil.nextRandomInt(120);
					posY[i] = cy - 40 + GameUtil.nextRandomInt(80);
					heights[i] = 20;
					timers[i] = 0;
					delays[i] = delay;
					// Start delays accumulate, so the bombs go off one after another; if the
					// random draws are 0 and then 10, the first three bombs wait 0, 5 and 20
					// render calls.
					delay += 5 + GameUtil.nextRandomInt(25);
				}
				break;
			case 1:
				GameAssets.getInstance().playSound(GameAssets.skill2SoundId);
				fadeAlpha = 1;
				iceEffect.setPosition(400f, 240f);
				iceEffect.start();
				ZombieStage.getInstance().freezeEnemies(GameProgress.getFreezeSeconds());
				break;
			case 2:
				GameAssets.getInstance().playSound(GameAssets.skill3SoundId);
				waiting = true;
				// The duration is 5 plus half the level of upgrade (0, 2), so level 4 gives 7. The
				// countdown of 40 means the first wave is added on the 41st drawEffects call.
				timer.setDuration(5 + GameProgress.getLevel(0, 2) * .5f);
				countdown = 40;
				break;
			}
		}
	}

	/**
	 * Opens and closes its own batch, so it must be called outside begin/end; drawIcons and
	 * drawEffects instead need a batch the caller has already begun.
	 */
	public static void render(Batch batch) {
		if (active) {
			batch.begin();
			boolean done = true;
			for (int i = 0; i < GameProgress.getBombCount(); i++) {
				if (delays[i] != 0) {
					done = false; // an effect still to start keeps the skill going
				}
				if (delays[i] == 0) {
					if (effectActors[i].isReady()) {
						effectActors[i].draw(batch, 1);
						done = false;
					}
				} else if (!ScreenStandard.isPanelState()) {
					// Delays count down only while no panel state is active, so opening a panel
					// pauses the bomb sequence.
					delays[i]--;
				}
			}
			// The bomb skill ends once every delay is 0 and no bomb is still marked ready.
			if (done) {
				active = false;
			}
			batch.end();
		}
		// The overlay stays at full alpha while the freeze lasts and then loses 1/60 per call,
		// which takes about 60 calls to go from 1 to 0.
		if (GameProgress.isFreezeActive() || fadeAlpha > 0) {
			batch.begin();
			rangeImage.setPosition(0,0);
			rangeImage.draw(batch, fadeAlpha);
			iceEffect.draw(batch, Gdx.graphics.getDeltaTime());
			batch.end();
			if (!GameProgress.isFreezeActive()) {
				fadeAlpha -= .016666668f;
			}
		}
		if (waiting) {
			if (timer.tick()) {
				waiting = false;
			}
		}
	}

	public static void drawIcons(Batch batch) {
		for (int i = 0; i < 3; i++) {
			if (GameProgress.isUnlocked(i)) {
				// The bar width is the spent share of the charges, multiplied before dividing so
				// integer division keeps the ratio: a 60-wide texture with 3 maximum charges and 1
				// left gives 60 * 2 / 3 = 40.
				cooldownImage = new Image(new TextureRegion(atlasTexture,0,0,
						atlasTexture.getWidth() * (GameProgress.getMaxCharges(i) - GameProgress.getCharges(i)) /
						GameProgress.getMaxCharges(i),
						atlasTexture.getHeight()));
				cooldownImage.setPosition(i * 81 + 42, 72);
				cooldownImage.draw(batch, 1);
				if (GameProgress.isReady(i)) {
					activeIcons[i].draw(batch, 1);
				} else {
					idleIcons[i].draw(batch, 1);
				}
				// Cooldown advances once per drawIcons call for each unlocked skill, so cooldowns
				// only progress while the icons are drawn.
				GameProgress.tickCooldown(i);
			} else {
				lockIcon.setPosition(i * 81 + 49, 10);
				lockIcon.draw(batch, 1);
			}
		}
		// While a type 0 request waits for update, a crosshair marks the current aim point.
		if (pendingAction && pendingType == 0) {
			targetMarker.setPosition(ViewOffset.getOffsetX(), ViewOffset.getOffsetY() - targetMarker.getHeight() / 2f);
			targetMarker.draw(batch, 1);
		}
	}

	public static void drawEffects(Batch batch) {
		if (effectActive) {
			smokeEffect.draw(batch, Gdx.graphics.getDeltaTime());
			if (smokeEffect.isComplete()) {
				effectActive = false;
			}
		}
		// Up to three type 2 effects run at once. Finished effects are disposed and their slots
		// freed, and every 41 calls a new one fills the first free slot; nothing is added if all
		// three slots are busy.
		if (waiting) {
			for (int i = 0; i < 3; i++) {
				if (skillEffects[i] != null) {
					skillEffects[i].draw(batch, Gdx.graphics.getDeltaTime());
					if (skillEffects[i].isComplete()) {
						skillEffects[i].dispose();
						skillEffects[i] = null;
					}
				}
			}
			if (countdown == 0) {
				countdown = 40;
				for (int i = 0; i < 3; i++) {
					if (skillEffects[i] == null) {
						skillEffects[i] = new ParticleEffect();
						skillEffects[i].load(Gdx.files.internal("temp/particle/skill3/skill3Active.p"), Gdx.files.internal("temp/particle/skill3"));
						skillEffects[i].start();
						skillEffects[i].setPosition(400f, 0);
						break;
					}
				}
			} else {
				countdown--;
			}
		}
	}

	public static boolean isWaiting() {
		return waiting;
	}

	public static void stopEffects() {
		waiting = false;
		if (smokeEffect != null) {
			smokeEffect.dispose();
		}
		for (int i = 0; i < 3; i++) {
			if (skillEffects[i] != null) {
				skillEffects[i].dispose();
				skillEffects[i] = null;
			}
		}
	}

	/**
	 * Releases the icon actors, the bomb pool and the ice effect, then everything that stopEffects
	 * releases.
	 */
	public static void dispose() {
		if (idleIcons != null) {
			for (int i = 0; i < idleIcons.length; i++) {
				idleIcons[i].dispose();
				activeIcons[i].dispose();
			}
		}
		for (int i = 0; i < effectActors.length; i++) {
			effectActors[i].dispose();
		}
		iceEffect.dispose();
		stopEffects();
	}
}
