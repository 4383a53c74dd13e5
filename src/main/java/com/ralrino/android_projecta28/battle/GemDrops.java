/*
 * Keeps the battle's drop state in static fields: six reward images, two extra images, up to ten
 * animated gem actors, and a list of rolled box indices. rollDrop picks a box index by weight and
 * appends it to the pending list. grantPendingDrops later turns each pending index into coins or
 * stars through GameProgress, while grantBoxReward grants a given amount for one index directly.
 * spawnGem places a gem actor in a free or retired slot, and renderGems draws the slots whose
 * actor is ready. loadImages must run before spawnGem or renderGems, because it creates the
 * gemActors array.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.engine.GameUtil;

public final class GemDrops {
    /**
     * Weights for box indices 0 to 5; they sum to 34, the same bound rollDrop passes to
     * nextRandomInt, so index 0 covers 18 of the 34 values and index 5 covers one.
     */
    private static int[] dropWeights = {18, 6, 3, 4, 2, 1};
    /**
     * Box indices appended by rollDrop and read by grantPendingDrops and getPendingDrops.
     */
    private static Array<Integer> pendingDrops = new Array<Integer>();
    public static Image[] itemImages = new Image[6];
    public static Image[] bonusImages = new Image[2];
    /**
     * Ten slots shared with the gem listeners and landing actions, which reach their actor through
     * its slot index; the array stays null until loadImages runs.
     */
    static SpineActor[] gemActors;

    public static void loadImages() {
        itemImages[0] = new Image(GameAssets.getInstance().smallGoldItem);
        itemImages[1] = new Image(GameAssets.getInstance().mediumGoldItem);
        itemImages[2] = new Image(GameAssets.getInstance().muchGoldItem);
        itemImages[3] = new Image(GameAssets.getInstance().smallJewelItem);
        itemImages[4] = new Image(GameAssets.getInstance().mediumJewelItem);
        itemImages[5] = new Image(GameAssets.getInstance().muchJewelItem);
        bonusImages[0] = new Image(GameAssets.getInstance().dayItemFrameWaiting);
        bonusImages[1] = new Image(GameAssets.getInstance().gunFrameEquipped);
        gemActors = new SpineActor[10];
    }

    /**
     * Spawns at most one gem per call. A null slot gets a new actor driven by GemStartListener. A
     * slot whose actor is no longer ready, such as one retired by a landing action, is replaced by
     * an actor driven by GemStartAltListener. Ready slots are skipped, so if all ten are ready
     * nothing spawns and no sound plays.
     */
    public static void spawnGem(final int x, final int y) {
        for (int i = 0; i < gemActors.length; i++) {
            if (gemActors[i] == null) {
                GameAssets.getInstance().playSound(GameAssets.spareSoundId1);
                gemActors[i] = new SpineActor("gem");
                gemActors[i].setListener(new GemStartListener(i, x, y));
                // One random draw chooses between the "front" and "profile" animations, taking
                // "front" when nextRandomInt(2) returns 0.
                if (GameUtil.nextRandomInt(2) == 0) {
                    gemActors[i].playAnimation("front", false);
                } else {
                    gemActors[i].playAnimation("profile", false);
                }
                gemActors[i].a(x, y);
                break;
            } else if (gemActors[i].isReady()) {
                continue;
            }
            GameAssets.getInstance().playSound(GameAssets.spareSoundId1);
            gemActors[i] = new SpineActor("gem");
            gemActors[i].setListener(new GemStartAltListener(i, x, y));
            if (GameUtil.nextRandomInt(2) == 0) {
                gemActors[i].playAnimation("front", false);
            } else {
                gemActors[i].playAnimation("profile", false);
            }
            gemActors[i].a(x, y);
            break;
        }
    }


    /**
     * Only non-null, ready slots are drawn. Each one is advanced with a(Gdx.b.c()) before a(batch,
     * 1f), and the whole loop sits between batch.a() and batch.b().
     */
    public static void renderGems(Batch batch) {
        batch.a();
        batch.a(1f, 1f, 1f, 1f);
        for (int i = 0; i < gemActors.length; i++) {
            if (gemActors[i] != null && gemActors[i].isReady()) {
                gemActors[i].a(Gdx.b.c());
                gemActors[i].a(batch, 1f);
            }
        }
        batch.b();
    }

    public static void clearPending() {
        pendingDrops.d();
    }

    /**
     * Indices 0 to 2 add amount as coins and 3 to 5 add it as stars; any other index grants
     * nothing.
     */
    public static void grantBoxReward(int index, int amount) {
        switch (index) {
            case 0:
            case 1:
            case 2:
                GameProgress.addCoins(amount, true);
                break;
            case 3:
            case 4:
            case 5:
                GameProgress.addStars(amount, true);
                break;
        }
    }

    /**
     * Walks the weights with a running total and takes the first index whose total exceeds the
     * roll. Example: a roll of 20 passes index 0 (total 18) and stops at index 1 (total 24), while
     * a roll of 33 only stops at index 5 (total 34). At most one index is appended per call.
     */
    public static void rollDrop() {
        int total = 0;
        int roll = GameUtil.nextRandomInt(34);
        for (int i = 0; i < dropWeights.length; i++) {
            total = total + dropWeights[i];
            if (roll < total) {
                // Prints the chosen index to standard output before appending it.
                System.out.println("获得宝箱:" + String.valueOf(i));
                pendingDrops.a(Integer.valueOf(i));
                pendingDrops.f();
                break;
            }
        }
    }


    public static Array<Integer> getPendingDrops() {
        return pendingDrops;
    }

    /**
     * Fixed amounts per entry: 0, 1 and 2 give 10, 50 and 100 coins; 3, 4 and 5 give 1, 2 and 5
     * stars; any other value gives 100 coins. Nothing here removes entries, so a second call
     * grants the same entries again.
     */
    public static void grantPendingDrops() {
        for (int i = 0; i < pendingDrops.b; i++) {
            // Each entry goes through toString and Integer.parseInt to pick its case.
            switch (Integer.parseInt(pendingDrops.a(i).toString())) {
                case 0:
                    GameProgress.addCoins(10, true);
                    break;
                case 1:
                    GameProgress.addCoins(50, true);
                    break;
                case 2:
                    GameProgress.addCoins(100, true);
                    break;
                case 3:
                    GameProgress.addStars(1, true);
                    break;
                case 4:
                    GameProgress.addStars(2, true);
                    break;
                case 5:
                    GameProgress.addStars(5, true);
                    break;
                default:
                    GameProgress.addCoins(100, true);
                    break;
            }
        }
    }
}
