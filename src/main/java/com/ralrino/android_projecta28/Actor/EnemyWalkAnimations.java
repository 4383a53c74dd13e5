/*
 * Static per-slot cache of two-frame move and attack animations plus size, hit box, half-size and
 * y offset values. Everything is read from bossAtlases[n - 1]. load(n) fills a slot once, and
 * releaseAll() clears only the animation slots, so a later load rebuilds them.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.ralrino.android_projecta28.GameAssets;

public final class EnemyWalkAnimations {
    public static int[] frameWidths;
    public static int[] frameHeights;
    public static float[][] hitBoxes;
    public static Animation[] moveAnims;
    public static Animation[] attackAnims;
    public static int[] halfWidths;
    public static int[] yOffsets;
    
    static {
        EnemyWalkAnimations.frameWidths = new int[10];
        EnemyWalkAnimations.frameHeights = new int[10];
        EnemyWalkAnimations.hitBoxes = new float[10][];
        EnemyWalkAnimations.moveAnims = new Animation[10];
        EnemyWalkAnimations.attackAnims = new Animation[10];
        EnemyWalkAnimations.halfWidths = new int[10];
        EnemyWalkAnimations.yOffsets = new int[10];
    }
    
    public static void releaseAll() {
        for (int i = 0; i < 10; ++i) {
            if (EnemyWalkAnimations.moveAnims[i] != null) {
                EnemyWalkAnimations.moveAnims[i] = null;
                EnemyWalkAnimations.attackAnims[i] = null;
            }
        }
    }
    
    /**
     * n must be 1 to 9: 0 reads bossAtlases[-1], and 10 or more overruns the ten-slot arrays. A
     * slot whose move animation is set is skipped, so repeated calls cost nothing.
     */
    public static void load(final int n) {
        if (EnemyWalkAnimations.moveAnims[n] == null) {
            EnemyWalkAnimations.moveAnims[n] = new Animation(0.1f, SpriteEnemy.createFrames(GameAssets.getInstance().bossAtlases[n - 1], "enemyMove", new int[] { 1, 2 }));
            EnemyWalkAnimations.attackAnims[n] = new Animation(0.3f, SpriteEnemy.createFrames(GameAssets.getInstance().bossAtlases[n - 1], "enemyGj", new int[] { 1, 2 }));
            EnemyWalkAnimations.frameWidths[n] = GameAssets.getInstance().bossAtlases[n - 1].a("enemyMove", 1).p();
            EnemyWalkAnimations.frameHeights[n] = GameAssets.getInstance().bossAtlases[n - 1].a("enemyMove", 1).q();
            // The stored values are ints, so the thirds use integer division. Region values p() =
            // 80 and q() = 100 give the box {0, 33, 80, 66}.
            EnemyWalkAnimations.hitBoxes[n] = new float[] { 0.0f, GameAssets.getInstance().bossAtlases[n - 1].a("enemyMove", 1).q() / 3, GameAssets.getInstance().bossAtlases[n - 1].a("enemyMove", 1).p(), GameAssets.getInstance().bossAtlases[n - 1].a("enemyMove", 1).q() * 2 / 3 };
            EnemyWalkAnimations.halfWidths[n] = EnemyWalkAnimations.frameWidths[n] / 2;
            EnemyWalkAnimations.yOffsets[n] = 0;
            // The slot ends with 7; the 0 above is overwritten.
            EnemyWalkAnimations.yOffsets[n] = 7;
        }
    }
}
