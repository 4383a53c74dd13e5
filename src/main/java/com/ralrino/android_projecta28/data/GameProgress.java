package com.ralrino.android_projecta28.data;

import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.screen.ScreenStandard;

/**
 * The player's economy and upgrades: gold coins, stars (the diamonds), the fortress HP, the skill grid and the skill
 * cooldowns. Coins, stars and the grid are saved by {@link GameSettings}.
 * <p>
 * Skill grid (row, col), rows of 3, 3 and 5; level 0 = locked:
 * row 0 the battle skills (0,0) bombs, (0,1) freeze, (0,2) homing bullets;
 * row 1 the fortress (1,0) wall HP, (1,1) dodge, (1,2) spikes (counter damage);
 * row 2 the passives in percent (2,0) shown only, (2,1) fire rate, (2,2) damage, (2,3) stun chance, (2,4) pierce chance.
 */
public final class GameProgress {
    /**
     * Written and read by GameSettings.save() and load(); only persist calls write them to disk.
     */
    static int coins, stars;
    /**
     * Row lengths 3, 3 and 5 are fixed: load() fills these arrays in place and cuts longer saved
     * lists. A new player starts with bombs and wall at level 1.
     */
    static int[][] levels = { { 1, 0, 0 }, { 1, 0, 0 }, { 0, 0, 0, 0, 0 } };
    /**
     * Same shape as levels; every index used with levels must be valid here too.
     */
    private static final int[][] maxLevels = { { 30, 30, 30 }, { 99, 29, 29 }, { 30, 30, 30, 30, 30 } };
    // a skill is ready again after this many frames (60 a second)
    private static final int[] maxCharges = { 600, 900, 1200 };
    /**
     * Kept apart from maxCharges, since charges are incremented in place.
     */
    private static int[] charges = { 600, 900, 1200 };
    private static int freezeFrames;
    /**
     * Static fields start in text order, so levels must stay declared above this line or
     * getMaxHealth() fails.
     */
    private static int health = getMaxHealth();

    /**
     * Nothing stops coins or stars going below zero, so check these before spending.
     */
    public static boolean hasCoins(int n) { return coins >= n; }
    public static boolean hasStars(int n) { return stars >= n; }
    public static int getCoinCount() { return coins; }
    public static int getStarCount() { return stars; }

    /** Adds gold (a negative amount spends it); persist saves the game. */
    public static void addCoins(int amount, boolean persist) {
        // With persist false, the change lives in memory until the next save().
        coins += amount;
        if (persist) GameSettings.save();
    }

    /** Adds stars (a negative amount spends them); persist saves the game. */
    public static void addStars(int amount, boolean persist) {
        stars += amount;
        if (persist) GameSettings.save();
    }

    public static int getHealth() { return health; }

    /** Wall HP: 100 at level 1 of (1,0), +5 a level. */
    public static int getMaxHealth() { return 95 + 5 * levels[1][0]; }

    public static void refreshMaxHealth() { health = getMaxHealth(); }

    /** Sets the wall HP directly (the tutorial rolls it up from 0). */
    public static void setHealth(int n) { health = n; }

    /** The fortress is hit; at 0 HP the battle is lost (the revive offer shows). */
    public static void takeDamage(int n) {
        if (health > 0) {
            // Clamped at 0, so the LOSE state is set once, on the hit that reaches 0; later hits
            // are ignored.
            health = Math.max(0, health - n);
            // Without a battle screen the HP still drops, but no state change follows.
            if (health == 0 && ScreenStandard.getInstance() != null) {
                ScreenStandard.getInstance().setState(ScreenStandard.STATE.LOSE);
            }
        }
    }

    public static int getLevel(int row, int col) { return levels[row][col]; }
    public static void setUpgradeLevel(int row, int col, int level) { levels[row][col] = level; }
    public static boolean isMaxLevel(int row, int col) { return levels[row][col] >= maxLevels[row][col]; }
    public static void maxUpgrade(int row, int col) { levels[row][col] = maxLevels[row][col]; }

    public static void upgradeLevel(int row, int col, boolean persist) {
        // Capped at the maximum, but the save still happens when persist is set.
        if (levels[row][col] < maxLevels[row][col]) levels[row][col]++;
        if (persist) GameSettings.save();
    }

    /**
     * Owned and not maxed, or locked with its prerequisite met: the cell on its left (for (2,0) the wall (1,0))
     * at level 5 or more.
     */
    public static boolean canUpgrade(int row, int col) {
        // A maxed cell is never upgradable, even if its level was set above the cap.
        if (isMaxLevel(row, col)) return false;
        if (levels[row][col] > 0) return true;
        // Locked (0,0) has no prerequisite cell and can never be unlocked here. Example: (2,3)
        // opens once (2,2) reaches 5, (1,0) once (0,0) does.
        return col > 0 ? levels[row][col - 1] >= 5 : row > 0 && levels[row - 1][0] >= 5;
    }

    /** Price of the next level in coins. */
    public static int getUpgradeCost(int row, int col) { return 500 * (levels[row][col] + 1); }

    /** Price of the next level in stars. */
    public static int getUpgradeStarCost(int row, int col) { return levels[row][col] + 1; }

    // (0,0) bombs: count and damage of each
    public static int getBombCount() { return levels[0][0]; }
    /**
     * Fixed; the level of (0,0) adds bombs, not damage.
     */
    public static int getBombDamage() { return 100; }
    // (0,1) freeze seconds
    public static float getFreezeSeconds() { return 2 + 0.33F * levels[0][1]; }
    // (0,2) homing bullets (Projectile turns 0.1 degree a frame more per level)
    public static int getHomingStrength() { return 5 * levels[0][2]; }

    /** Bunker image 0..5, by the wall level. */
    public static int getBunkerLevel() { return levels[1][0] * 5 / maxLevels[1][0]; }
    public static int getDodgeChance() { return levels[1][1]; }
    public static int getCounterDamage() { return levels[1][2]; }

    public static int getArmorLimit() { return levels[2][0]; }
    public static int getFireDelayReduction() { return 2 * levels[2][1]; }
    /** Damage bonus in percent. */
    public static int getDamageBonus() { return 2 * levels[2][2]; }
    /** Stun chance in percent; the current gun adds its own ({@link #getGunStunChance()}). */
    public static int getStunChance() { return levels[2][3]; }
    /** Pierce chance in percent; the current gun adds its own ({@link #getGunPierceChance()}). */
    public static int getPierceChance() { return levels[2][4]; }
    public static int getGunStunChance() { return GameGun.getLevel(GameGun.getCurrentGun(), 1); }
    public static int getGunPierceChance() { return GameGun.getLevel(GameGun.getCurrentGun(), 2); }

    // battle skills 0..2
    public static boolean isUnlocked(int i) { return levels[0][i] > 0; }
    public static int getCharges(int i) { return charges[i]; }
    public static int getMaxCharges(int i) { return maxCharges[i]; }
    public static boolean isReady(int i) { return charges[i] >= maxCharges[i]; }

    /** Per-frame cooldown tick of skill i (the freeze of skill 1 runs down with it). */
    public static void tickCooldown(int i) {
        // Counts up to the maximum and stops there; a full cooldown does not wrap.
        if (charges[i] < maxCharges[i]) charges[i]++;
        // The freeze counts down only when skill 1 is ticked, so skipping its tick holds the
        // freeze.
        if (i == 1 && freezeFrames > 0) freezeFrames--;
    }

    /** Fires skill i: its cooldown starts again; skill 1 starts the freeze. */
    public static void useSkill(int i) {
        charges[i] = 0;
        // Level 3: 2 + 0.99 = 2.99 s, and (int)(2.99 * 60) gives 179 frames.
        if (i == 1) freezeFrames = (int) (getFreezeSeconds() * 60);
    }

    public static boolean isFreezeActive() { return freezeFrames > 0; }

    /** Per-frame tick of the tutorial's steps that wait for a skill tap: every skill is ready, locked or not. */
    public static void update() {
        // Copies the values in, so charges never becomes the same array as maxCharges.
        System.arraycopy(maxCharges, 0, charges, 0, charges.length);
    }

    /** Stage start: every skill is ready, no freeze runs. */
    public static void resetCharges() {
        // A clone, not maxCharges itself: tickCooldown's increments would otherwise change the
        // maxima.
        charges = maxCharges.clone();
        freezeFrames = 0;
    }
}
