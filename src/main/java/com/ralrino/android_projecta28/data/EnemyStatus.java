package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ralrino.android_projecta28.Actor.EffectManager;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;

/**
 * The stats of one enemy: health, walking speed, damage to the fortress and
 * kill bounty. Types 1..16 walk to the fortress (13 teleports, 16 carries a
 * gem), types 31..34 are the shooting bosses.
 */
public final class EnemyStatus {
	/** Walkers 1..16: {health, speed px/s, damage per attack, bounty}. */
	private static final int[][] WALKERS = {
		{40, 30, 1, 10},
		{60, 32, 1, 12},
		{90, 28, 2, 15},
		{120, 35, 2, 20},
		{160, 30, 2, 25},
		{220, 38, 3, 30},
		{300, 32, 3, 40},
		{380, 40, 3, 50},
		{480, 34, 4, 60},
		{600, 42, 4, 70},
		{750, 36, 4, 85},
		{900, 44, 5, 100},
		{1500, 30, 6, 200},
		{1100, 40, 5, 120},
		{1300, 45, 6, 150},
		{250, 50, 1, 100},
	};
	/** Bosses 31..34: {health, speed px/s, damage per attack, bounty}; they hurt by their shots. */
	private static final int[][] BOSSES = {
		{3000, 40, 0, 1000},
		{5000, 40, 0, 2000},
		{8000, 40, 0, 3000},
		{12000, 40, 0, 5000},
	};
	/** Frames a hit keeps the enemy flashing (and standing). */
	private static final int HURT_FRAMES = 2;

	private static Texture barTexture;
	private static TextureRegion barRegion;

	private final int type;
	private int maxHealth;
	private int health;
	private int speed;
	private int damage;
	private int hurtFrames;
	private float mixFactor;

	public EnemyStatus(int type) {
		this.type = type;
		int[] stats;
		if (type >= 31) {
			stats = BOSSES[type - 31];
		} else {
			stats = WALKERS[type - 1];
		}
		maxHealth = stats[0];
		speed = stats[1];
		damage = stats[2];
		health = maxHealth;
	}

	public int getSpeed() {
		return speed;
	}

	public int getDamage() {
		return damage;
	}

	public boolean isHurt() {
		return hurtFrames > 0;
	}

	/**
	 * Bounty for a kill: walkers are looked up by their type (1..16),
	 * bosses by their boss number (1..4).
	 */
	public int getReward(int idx) {
		if (type >= 31) {
			return BOSSES[idx - 1][3];
		}
		return WALKERS[idx - 1][3];
	}

	/**
	 * A hit of the given damage. kind 1 is a normal hit; kind 2 (the gold
	 * gun) shows the critical effect at (x, y). kind is also the bounty
	 * multiplier when the hit kills.
	 */
	public void checkHit(SpriteEnemy enemy, int damage, int x, int y, int kind) {
		health -= damage;
		hurtFrames = HURT_FRAMES;
		if (kind == 2) {
			EffectManager.addDamageEffect(10, x, y);
		}
		if (health <= 0) {
			health = 0;
			enemy.die(kind);
		}
	}

	public void setMixFactor(float mixFactor) {
		this.mixFactor = mixFactor;
	}

	/**
	 * Red (1) mutants are fast and hit hard but are frail; green (2) ones
	 * are slow, tough and hit hard.
	 */
	public void applyElement(int attr) {
		switch (attr) {
		case 1:
			speed = speed * 3 / 2;
			damage = damage * 3 / 2 + 1;
			maxHealth = maxHealth / 2;
			break;
		case 2:
			speed = speed * 3 / 5;
			damage = damage * 3 / 2 + 1;
			maxHealth = maxHealth * 2;
			break;
		default:
			break;
		}
		health = maxHealth;
	}

	public void drawHealthBar(Batch batch, int x, int y) {
		drawBar(batch, x, y, 40, 4);
	}

	public void drawBossHealthBar(Batch batch, int x, int y) {
		drawBar(batch, x, y, 120, 8);
	}

	/**
	 * Draws the bar centred on x, and counts down the hit flash (the bar is
	 * drawn once a frame while the enemy is on the field).
	 */
	private void drawBar(Batch batch, int x, int y, int width, int height) {
		if (hurtFrames > 0) {
			hurtFrames--;
		}
		if (barRegion == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.a(Color.b);
			pixmap.a();
			barTexture = new Texture(pixmap);
			barRegion = new TextureRegion(barTexture);
		}
		int left = x - width / 2;
		batch.a(0.2f, 0.2f, 0.2f, 1f);
		batch.a(barRegion, left, y, 0, 0, width, height, 1, 1, 0);
		batch.a(1f, 0.1f, 0.1f, 1f);
		batch.a(barRegion, left, y, 0, 0, width * health / maxHealth, height, 1, 1, 0);
		batch.a(1f, 1f, 1f, 1f);
	}

	/**
	 * Frees the bar image; the next bar drawn makes it again.
	 */
	public static void disposeShared() {
		if (barTexture != null) {
			barTexture.f();
			barTexture = null;
			barRegion = null;
		}
	}
}
