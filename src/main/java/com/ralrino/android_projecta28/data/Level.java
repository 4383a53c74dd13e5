package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.ActorSprite;
import com.ralrino.android_projecta28.Actor.Projectile;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.engine.TextureCache;
import com.ralrino.android_projecta28.hud.GameHud;
import com.ralrino.android_projecta28.screen.ScreenStandard;

/**
 * A level: its map, the enemy routes, the wave schedule and the count of
 * enemies that have left the field. "w_l" is world 1..6 and level 1..6;
 * "1_0" is the tutorial battle.
 */
public final class Level {

	/**
	 * Routes by id: rows of way-points {x, y}; an enemy starts on one point of
	 * row 0 and walks to one point of each following row. A last row at
	 * y = 65 stands beside the fortress, any other last row in front of it.
	 */
	private static final int[][][][] ROUTES = {
		{{{340, 500}, {400, 500}, {460, 500}}, {{340, 330}, {400, 330}, {460, 330}}, {{350, 110}, {400, 110}, {450, 110}}},
		{{{120, 500}, {200, 500}}, {{150, 300}, {220, 300}}, {{270, 65}}},
		{{{600, 500}, {680, 500}}, {{580, 300}, {650, 300}}, {{530, 65}}},
		{{{40, 500}}, {{60, 380}}, {{250, 380}, {300, 380}}, {{250, 200}}, {{280, 65}}},
		{{{760, 500}}, {{740, 380}}, {{500, 380}, {550, 380}}, {{550, 200}}, {{520, 65}}},
		{{{200, 500}, {600, 500}}, {{400, 250}}, {{370, 110}, {430, 110}}},
	};
	/** Per row: 0 walks x and y one after the other, otherwise diagonally. */
	private static final int[][] DELAYS = {
		{0, 0, 0},
		{0, 0, 0},
		{0, 0, 0},
		{0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0},
		{0, 1, 0},
	};
	/** On map15 routes 1 and 5 start at the two doors. */
	private static final int[][][] DOOR_ROUTE_1 = {{{212, 315}}, {{230, 200}}, {{270, 65}}};
	private static final int[][][] DOOR_ROUTE_5 = {{{650, 420}}, {{560, 250}}, {{530, 65}}};

	/**
	 * Per world: lowest and highest walker type, waves at level 1, walkers
	 * per wave at level 1, frames between spawns at level 1, mutant chance %,
	 * boss type of level 6. Each level adds a wave every second level, one
	 * walker per wave and 2 frames less between spawns.
	 */
	private static final int[][] WORLDS = {
		{1, 3, 3, 6, 50, 0, 31},
		{1, 6, 4, 8, 45, 10, 32},
		{3, 9, 4, 9, 42, 15, 33},
		{5, 11, 5, 10, 40, 20, 34},
		{7, 14, 5, 11, 38, 25, 33},
		{9, 15, 6, 12, 36, 30, 34},
	};
	/**
	 * Far more than the tutorial can use, so the count alone never ends the tutorial battle.
	 */
	private static final int GUIDE_WAVE_SIZE = 200;

	/**
	 * The static getters read the latest Level built, so one must be constructed before any of
	 * them is called.
	 */
	private static Level current;
	private static boolean over;
	private static boolean cleared;
	private static final ActorSprite[] sprites = new ActorSprite[0];
	private static final SpineActor[] objects = new SpineActor[0];

	private final String mapName;
	private final int coinBase;
	private WaveConfig[] waves;
	private int[] waveStarts;
	private int nextWave;
	private int frame;
	private int totalCount;
	private int goneCount;

	public Level(String name) {
		// Expects "world_level" with two integers; anything else throws.
		String[] parts = name.split("_");
		int world = Integer.parseInt(parts[0]) - 1;
		int level = Integer.parseInt(parts[1]) - 1;
		current = this;
		over = false;
		cleared = false;
		// Level 0 in the name gives -1 here, which selects the tutorial.
		if (level < 0) {
			mapName = "map1";
			coinBase = 0;
			buildGuideWaves();
		} else {
			// Two stages share a map. Example "2_3": 1*6 + 2 = 8, map5, 300 + 800 = 1100 coins.
			int stageNumber = world * 6 + level;
			mapName = "map" + (stageNumber / 2 + 1);
			coinBase = 300 + 100 * stageNumber;
			buildWaves(WORLDS[world], level);
		}
	}

	/**
	 * The tutorial: three long streams of the weakest walkers; the guide
	 * script ends the battle, not the count.
	 */
	private void buildGuideWaves() {
		waves = new WaveConfig[] {
			new WaveConfig(new int[] {1}, GUIDE_WAVE_SIZE, 60, 0, 0),
			new WaveConfig(new int[] {1, 2}, GUIDE_WAVE_SIZE, 75, 1, 0),
			new WaveConfig(new int[] {1, 2}, GUIDE_WAVE_SIZE, 90, 2, 0),
		};
		waveStarts = new int[] {30, 300, 600};
		// Walker counts alone, with no carrier or boss.
		totalCount = 3 * GUIDE_WAVE_SIZE;
	}

	/**
	 * The world row's indices are described on WORLDS. Only called with level 0..5.
	 */
	private void buildWaves(int[] world, int level) {
		int walkerWaves = world[2] + level / 2;
		int perWave = world[3] + level;
		int interval = world[4] - 2 * level;
		int[] pool = new int[world[1] - world[0] + 1];
		for (int i = 0; i < pool.length; i++) {
			pool[i] = world[0] + i;
		}
		boolean carrier = level > 0;
		boolean boss = level == 5;
		int count = walkerWaves + (carrier ? 1 : 0) + (boss ? 1 : 0);
		waves = new WaveConfig[count];
		waveStarts = new int[count];
		int start = 90;
		for (int i = 0; i < walkerWaves; i++) {
			// All walker waves share one pool array, and the route cycles with the wave index and
			// level.
			waves[i] = new WaveConfig(pool, perWave, interval, (i + level) % ROUTES.length, world[5]);
			waveStarts[i] = start;
			// The next wave starts three quarters of the way through this one's spawns, so waves
			// overlap. World 1 level 3 (level index 2): 8 walkers * 46 frames * 3/4 = 276 frames
			// apart, starting at 90.
			start += perWave * interval * 3 / 4;
			totalCount += perWave;
		}
		int n = walkerWaves;
		if (carrier) {
			waves[n] = new WaveConfig(new int[] {16}, 1, 0, (level + 2) % ROUTES.length, 0);
			// Shares a start frame with a walker wave; update()'s while loop hands both out in the
			// same frame.
			waveStarts[n] = waveStarts[walkerWaves / 2];
			totalCount += 1;
			n++;
		}
		if (boss) {
			waves[n] = new WaveConfig(world[6], 0, 400, 330, new Color(1f, 1f, 1f, 1f), 0f);
			// World 1 level 6: 5 waves from 90 to 1410, start = 1740, boss at 1740 + 110 + 150 =
			// 2000.
			waveStarts[n] = start + perWave * interval / 4 + 150;
			totalCount += 1;
		}
	}

	/**
	 * Per frame: hands each wave to LevelManager when its time comes and
	 * ends the level once every enemy has left the field.
	 */
	public void update() {
		frame++;
		// A loop rather than an if, so waves with the same start frame all go out at once.
		while (nextWave < waves.length && frame >= waveStarts[nextWave]) {
			LevelManager.addSpawner(waves[nextWave]);
			nextWave++;
		}
		// Waits for every wave to be handed out, so an early count cannot end the level. over
		// keeps the state change to one call.
		if (!over && nextWave == waves.length && goneCount >= totalCount) {
			over = true;
			cleared = true;
			ScreenStandard.getInstance().setState(ScreenStandard.STATE.CONTINUE);
		}
	}

	public int getCurrentCount() {
		return goneCount;
	}

	public static int getTotalCount() {
		return current.totalCount;
	}

	/**
	 * One enemy has left the field (killed, or walked off the screen).
	 */
	public static void enemyLeft() {
		// Each enemy must be reported exactly once, or the level ends early or never ends.
		current.goneCount++;
	}

	public static int[][][] getRoutes(int stage) {
		// map15 is stages 28 and 29 (world*6 + level, 0-based), that is "5_5" and "5_6".
		if (current.mapName.equals("map15")) {
			if (stage == 1) {
				return DOOR_ROUTE_1;
			}
			if (stage == 5) {
				return DOOR_ROUTE_5;
			}
		}
		return ROUTES[stage];
	}

	public static int[] getDelays(int stage) {
		// Door routes have three rows, so they take the three-entry delays of route 0.
		if (current.mapName.equals("map15") && (stage == 1 || stage == 5)) {
			return DELAYS[0];
		}
		return DELAYS[stage];
	}

	public static boolean isOver() {
		return over;
	}

	public static boolean isCleared() {
		return cleared;
	}

	/**
	 * A boss has died: that ends the level (the caller shows the victory).
	 */
	public static void onBossKilled() {
		over = true;
		cleared = true;
	}

	/**
	 * The player's shots against the level's map objects. The levels have
	 * no destructible map objects, so no shot is stopped here.
	 */
	public static void update(Projectile[] bullets) {
	}

	/**
	 * Attaches the level to the battle HUD: its progress bar starts empty.
	 */
	public static void init(GameHud gameHud) {
		gameHud.setProgress(0f);
	}

	/**
	 * The level's overlay above the HUD. The levels have no overlay.
	 */
	public static void draw(Batch batch) {
	}

	public static Image getBackground() {
		return new Image(TextureCache.loadTexture("temp/map/" + current.mapName + ".jpg").getTexture());
	}

	public static String getMapName() {
		return current.mapName;
	}

	public static int getCoinBase() {
		return current.coinBase;
	}

	public static int getBulletCount() {
		return sprites.length;
	}

	public static ActorSprite[] getBullets() {
		return sprites;
	}

	public static int getObjectCount() {
		return objects.length;
	}

	public static SpineActor[] getObjects() {
		return objects;
	}
}
