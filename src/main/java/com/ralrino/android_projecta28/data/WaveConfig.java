package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.Color;
import com.ralrino.android_projecta28.engine.GameUtil;

/**
 * One spawn wave, played frame by frame by a WaveSpawner: a number of
 * walkers drawn from a pool along one route, or a single boss.
 */
public final class WaveConfig {
	private final boolean boss;
	private final int[] enemies;
	private final int count;
	private final int interval;
	private final int route;
	private final int elementChance;
	private final float posX, posY;
	private final Color tint;
	private final float mixFactor;

	/**
	 * count walkers drawn from the pool, one every interval frames, along
	 * the route; each is a red or green mutant with elementChance percent.
	 */
	public WaveConfig(int[] enemies, int count, int interval, int route, int elementChance) {
		this.boss = false;
		// The array is kept as given, not copied; buildWaves shares one pool across waves, so it
		// must not be changed afterwards.
		this.enemies = enemies;
		this.count = count;
		this.interval = interval;
		this.route = route;
		this.elementChance = elementChance;
		this.posX = 0;
		this.posY = 0;
		this.tint = null;
		this.mixFactor = 0;
	}

	/**
	 * One boss of the given type entering at (x, y) after delay frames.
	 */
	public WaveConfig(int bossType, int delay, float x, float y, Color tint, float mixFactor) {
		this.boss = true;
		this.enemies = new int[] {bossType};
		this.count = 1;
		// A boss reuses the spawn delay as its start delay; with count 1 it spawns once after that
		// wait.
		this.interval = delay;
		this.route = 0;
		this.elementChance = 0;
		this.posX = x;
		this.posY = y;
		this.tint = tint;
		this.mixFactor = mixFactor;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Frames to wait before spawn i.
	 */
	public int getSpawnDelay(int i) {
		// i is not used: every spawn, the first included, waits the same interval.
		return interval;
	}

	public boolean isBoss() {
		return boss;
	}

	public int rollEnemy() {
		// Each spawn rolls again, so a wave mixes the pool's types.
		return enemies[GameUtil.nextRandomInt(enemies.length)];
	}

	public float getPosX() {
		return posX;
	}

	public float getPosY() {
		return posY;
	}

	public Color getTint() {
		return tint;
	}

	/**
	 * The strength of the boss tint (passed on as its mix factor).
	 */
	public float getMixFactor() {
		return mixFactor;
	}

	public int getRoute() {
		return route;
	}

	/**
	 * 0 = normal, 1 = red mutant, 2 = green mutant.
	 */
	public int rollMutant() {
		// elementChance 0 never yields a mutant; a mutant is red or green with even odds.
		if (GameUtil.nextRandomInt(100) < elementChance) {
			return 1 + GameUtil.nextRandomInt(2);
		}
		return 0;
	}
}
