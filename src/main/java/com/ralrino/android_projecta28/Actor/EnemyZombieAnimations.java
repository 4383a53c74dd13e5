/*
 * Static per-slot cache of four enemy animations plus size, hit box, half-size and y offset
 * values, read from enemyAtlases[n - 1]. The four animations are eight-frame enemyzm and enemycm
 * at 0.1 and three-frame enemyzg and enemycg at 0.3. load(n) fills a slot once. releaseAll()
 * clears only the four animation arrays, so sizes and hit boxes persist until the next load
 * overwrites them.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.ralrino.android_projecta28.GameAssets;

public final class EnemyZombieAnimations {
	public static int[] frameWidths;
	public static int[] frameHeights;
	public static float[][] hitBoxes;
	public static Animation[] zombieMoveAnims;
	public static Animation[] cannonMoveAnims;
	public static Animation[] zombieAttackAnims;
	public static Animation[] cannonAttackAnims;
	public static int[] halfWidths;
	public static int[] yOffsets;

	static {
		zombieMoveAnims = new Animation[30];
		cannonMoveAnims = new Animation[30];
		zombieAttackAnims = new Animation[30];
		cannonAttackAnims = new Animation[30];
		halfWidths = new int[30];
		yOffsets = new int[30];
		EnemyZombieAnimations.frameWidths = new int[30];
		EnemyZombieAnimations.frameHeights = new int[30];
		EnemyZombieAnimations.hitBoxes = new float[30][];
	}

	public static void releaseAll() {

		// The loaded check uses zombieMoveAnims alone, since load always fills all four animations
		// together.
		for (int i = 0; i < 30; i++) {
			if (zombieMoveAnims[i] != null) {
				zombieMoveAnims[i] = null;
				cannonMoveAnims[i] = null;
				zombieAttackAnims[i] = null;
				cannonAttackAnims[i] = null;
			}
		}
	}

	public static void load(int n) {
		// n must be 1 to 29, because n - 1 indexes the atlases and n indexes the thirty-slot
		// arrays.
		if (zombieMoveAnims[n] != null) {
			return;
		}
		zombieMoveAnims[n] = new Animation(0.1F, SpriteEnemy
				.createFrames(GameAssets.getInstance().enemyAtlases[n - 1],
						"enemyzm", new int[] { 1, 2, 3, 4, 5, 6, 7, 8 }));
		cannonMoveAnims[n] = new Animation(0.1F, SpriteEnemy.createFrames(
				GameAssets.getInstance().enemyAtlases[n - 1], "enemycm",
				new int[] { 1, 2, 3, 4, 5, 6, 7, 8 }));
		zombieAttackAnims[n] = new Animation(0.3F, SpriteEnemy.createFrames(
				GameAssets.getInstance().enemyAtlases[n - 1], "enemyzg",
				new int[] { 1, 2, 3 }));
		cannonAttackAnims[n] = new Animation(0.3F, SpriteEnemy.createFrames(
				GameAssets.getInstance().enemyAtlases[n - 1], "enemycg",
				new int[] { 1, 2, 3 }));
		frameWidths[n] = GameAssets.getInstance().enemyAtlases[n - 1]
				.a("enemyzm", 1).p();
		frameHeights[n] = GameAssets.getInstance().enemyAtlases[n - 1]
				.a("enemyzm", 1).q();
		// Integer division on the region values: p() = 60 and q() = 90 give {0, 30, 60, 60}.
		hitBoxes[n] = new float[] {
				0.0F,
				(GameAssets.getInstance().enemyAtlases[n - 1].a("enemyzm", 1)
						.q() / 3),
				GameAssets.getInstance().enemyAtlases[n - 1].a("enemyzm", 1)
						.p(),
				(GameAssets.getInstance().enemyAtlases[n - 1].a("enemyzm", 1)
						.q() * 2 / 3) };
		halfWidths[n] = (frameWidths[n] / 2);
		yOffsets[n] = 0;
		// The slot ends with 7; the 0 above is overwritten.
		yOffsets[n] = 7;
	}
}
