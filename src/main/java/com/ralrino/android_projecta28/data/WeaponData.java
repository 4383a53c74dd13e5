/*
 * Keeps weapon tables with sixteen rows, one per name in weaponNames, and six columns, alongside
 * mutable shop state: unlocked, owned, per-weapon progress, the selected index and equipped slots.
 * Prices are stored as pairs whose first element picks the currency (0 coins, 1 stars) and whose
 * second is the amount. The claim methods check the balance through GameProgress before they
 * deduct it. Setters write through GameSettings.save only when asked to persist.
 */
package com.ralrino.android_projecta28.data;

/**
 * Static weapon tables and the player's weapon shop state.
 */
public final class WeaponData {
    /**
     * Stays -1 until setUnlocked is called with persist set.
     */
    public static int selectedIndex = -1;
    /**
     * Five slots; -1 marks an empty one, so isEquipped(-1) returns true while any slot is empty.
     */
    public static int[] equippedSlots = new int[] { 0, -1, -1, -1, -1 };
    /**
     * Only weapon 0 starts unlocked.
     */
    public static boolean[] unlocked = new boolean[] {
        true, false, false, false, false, false, false, false,
        false, false, false, false, false, false, false, false
    };
    public static final float[][] recoil = new float[][] {
        { 0.12f,  0.12f,  0.110f, 0.11f, 0.10f, 0.10f   },
        { 0.09f,  0.09f,  0.090f, 0.08f, 0.08f, 0.08f    },
        { 0.07f,  0.07f,  0.070f, 0.07f, 0.06f, 0.05f    },
        { 0.33f,  0.33f,  0.330f, 0.32f, 0.32f, 0.30f    },
        { 0.080f, 0.080f, 0.080f, 0.08f, 0.07f, 0.07f    },
        { 0.30f,  0.30f,  0.300f, 0.29f, 0.28f, 0.28f    },
        { 0.45f,  0.44f,  0.430f, 0.42f, 0.41f, 0.38f    },
        { 0.060f, 0.060f, 0.060f, 0.055f, 0.055f, 0.05f  },
        { 0.044f, 0.045f, 0.045f, 0.045f, 0.04f, 0.04f   },
        { 0.30f,  0.30f,  0.300f, 0.30f, 0.29f, 0.28f    },
        { 0.36f,  0.36f,  0.360f, 0.36f, 0.34f, 0.32f    },
        { 0.350f, 0.330f, 0.310f, 0.29f, 0.27f, 0.25f    },
        { 0.025f, 0.025f, 0.025f, 0.025f, 0.025f, 0.025f },
        { 0.13f,  0.13f,  0.130f, 0.12f, 0.13f, 0.11f    },
        { 0.330f, 0.32f,  0.310f, 0.31f, 0.29f, 0.27f    },
        { 0.022f, 0.022f, 0.022f, 0.022f, 0.022f, 0.022f }
    };

    public static final int[][] levelScores = new int[][] {
        { 0, 7, 20, 40, 65, 100 },
        { 0, 7, 20, 40, 65, 100 },
        { 100, 90, 85, 80, 70, 65 }
    };

    public static final int[][] damage = new int[][] {
        { 8, 10, 12, 14, 17, 20 },
        { 10, 12, 15, 18, 21, 25 },
        { 26, 29, 35, 42, 50, 60 },
        { 21, 24, 26, 28, 31, 37 },
        { 16, 18, 20, 22, 26, 31 },
        { 36, 40, 44, 53, 63, 76 },
        { 130, 143, 158, 173, 190, 209 },
        { 22, 25, 27, 30, 35, 43 },
        { 18, 20, 22, 24, 29, 35 },
        { 85, 94, 103, 114, 136, 163 },
        { 70, 77, 85, 94, 103, 123 },
        { 95, 105, 115, 127, 139, 153 },
        { 23, 25, 31, 37, 44, 53 },
        { 38, 42, 46, 51, 61, 73 },
        { 120, 132, 146, 160, 176, 211 },
        { 42, 51, 61, 73, 88, 105 }
    };

    public static final int[][] magazineSizes = new int[][] {
        { 0, 0, 0, 0, 0, 0 },
        { 1, 1, 1, 1, 0, 0 },
        { 0, 0, 0, 0, 0, 0 },
        { 24, 23, 22, 21, 20, 20 },
        { 3, 3, 3, 2, 1, 0 },
        { 40, 40, 38, 36, 34, 30 },
        { 20, 20, 18, 16, 14, 12 },
        { 4, 4, 4, 4, 3, 3 },
        { 6, 6, 4, 4, 3, 3 },
        { 95, 95, 95, 90, 85, 80 },
        { 75, 75, 70, 65, 60, 55 },
        { 110, 100, 100, 95, 95, 90 },
        { 7, 7, 7, 7, 7, 7 },
        { 45, 29, 27, 27, 24, 24 },
        { 140, 140, 135, 130, 125, 120 },
        { 13, 14, 13, 12, 11, 10 }
    };

    private static String[] weaponNames = new String[] {
        "M14", "MK5", "AK103", "KS23", "MP7", "AWM", "S&WM19", "M4A1",
        "NEGEV", "APILAS", "SPAS12", "Barrett", "Gatling", "M202A1", "SAM7", "Nightmare"
    };

    /**
     * Per-weapon unlock price read by claimReward and getUnlockType/getUnlockValue: row 1 {0,
     * 2000} costs 2000 coins, while row 2 {1, 200} costs 200 stars.
     */
    private static int[][] unlockCosts = new int[][] {
        { 0, 0 },
        { 0, 2000 },
        { 1, 200 },
        { 0, 10000 },
        { 0, 15000 },
        { 1, 36 },
        { 0, 40000 },
        { 0, 55000 },
        { 1, 150 },
        { 0, 190000 },
        { 1, 190 },
        { 1, 230 },
        { 0, 350000 },
        { 1, 400 },
        { 1, 300 },
        { 1, 680 }
    };

    /**
     * Indexed [row][column] as {type, value} and read by claimRewardAt. Columns 0 to 4 use type 0
     * or 1, while column 5 always has type 2, which claimRewardAt answers with false without
     * charging anything.
     */
    private static final int[][][] shopRequirements = new int[][][] {
        { { 0, 1000 }, { 0, 8000 }, { 0, 12000 }, { 1, 20 }, { 1, 40 }, { 2, 12 } },
        { { 0, 3000 }, { 0, 10000 }, { 0, 16000 }, { 1, 20 }, { 1, 40 }, { 2, 12 } },
        { { 1, 30 }, { 1, 50 }, { 1, 80 }, { 1, 100 }, { 1, 200 }, { 2, 12 } },
        { { 0, 5000 }, { 0, 13000 }, { 0, 20000 }, { 1, 40 }, { 1, 60 }, { 2, 12 } },
        { { 0, 6000 }, { 0, 15000 }, { 0, 26000 }, { 1, 60 }, { 1, 80 }, { 2, 12 } },
        { { 0, 8000 }, { 0, 18000 }, { 0, 32000 }, { 1, 80 }, { 1, 100 }, { 2, 12 } },
        { { 0, 8000 }, { 0, 22000 }, { 0, 38000 }, { 1, 80 }, { 1, 100 }, { 2, 12 } },
        { { 0, 10000 }, { 0, 26000 }, { 0, 50000 }, { 1, 100 }, { 1, 120 }, { 2, 12 } },
        { { 0, 10000 }, { 0, 25000 }, { 0, 50000 }, { 1, 100 }, { 1, 120 }, { 2, 12 } },
        { { 0, 15000 }, { 0, 30000 }, { 0, 52000 }, { 1, 100 }, { 1, 120 }, { 2, 12 } },
        { { 0, 18000 }, { 0, 32000 }, { 0, 56000 }, { 1, 120 }, { 1, 140 }, { 2, 12 } },
        { { 0, 18000 }, { 0, 32000 }, { 0, 56000 }, { 1, 120 }, { 1, 140 }, { 2, 12 } },
        { { 0, 20000 }, { 0, 36000 }, { 0, 58000 }, { 1, 140 }, { 1, 160 }, { 2, 12 } },
        { { 0, 20000 }, { 0, 40000 }, { 0, 60000 }, { 1, 140 }, { 1, 160 }, { 2, 12 } },
        { { 0, 20000 }, { 0, 40000 }, { 0, 60000 }, { 1, 150 }, { 1, 180 }, { 2, 12 } },
        { { 0, 20000 }, { 0, 40000 }, { 0, 60000 }, { 1, 150 }, { 1, 200 }, { 2, 12 } }
    };

    /**
     * The first two entries of each row are the chapter and level that isAvailable compares with
     * the saved chapter and level.
     */
    private static final int[][] rewards = new int[][] {
        { 0, 0, 0 },
        { 0, 0, 100 },
        { 0, 0, 0 },
        { 0, 0, 5 },
        { 1, 3, 10 },
        { 1, 6, 25 },
        { 2, 2, 30 },
        { 2, 6, 40 },
        { 3, 3, 100 },
        { 3, 3, 130 },
        { 3, 5, 130 },
        { 3, 5, 160 },
        { 3, 6, 250 },
        { 4, 1, 300 },
        { 4, 2, 220 },
        { 4, 3, 400 }
    };

    /**
     * Sixteen entries that start at 0 and false; indices outside 0 to 15 throw
     * ArrayIndexOutOfBoundsException in the getters and setters.
     */
    private static int[] progress = new int[16];
    private static boolean[] owned = new boolean[16];

    public static int getRequirementType(int mode, int column) {
        return shopRequirements[mode][column][0];
    }

    public static void setProgress(int index, int level, boolean persist) {
        progress[index] = level;
        if (persist) GameSettings.save();
    }

    /**
     * Only a persisted unlock also makes the weapon the selected one.
     */
    public static void setUnlocked(int index, boolean value, boolean persist) {
        unlocked[index] = value;
        if (persist) {
            selectedIndex = index;
            GameSettings.save();
        }
    }

    /**
     * The argument is spent as a coin amount, not used as a table index. Guide mode charges
     * GuideController without checking the balance and always returns true; otherwise coins are
     * spent only when GameProgress.hasCoins allows it, passing false to addCoins where the claim
     * methods pass true.
     */
    public static boolean tryUse(int weaponIndex) {
        if (GameSettings.isGuideMode()) {
            GuideController.getInstance().addCoins(-weaponIndex);
            return true;
        }
        if (GameProgress.hasCoins(weaponIndex)) {
            GameProgress.addCoins(-weaponIndex, false);
            return true;
        }
        return false;
    }

    public static int getRequirementValue(int mode, int column) {
        return shopRequirements[mode][column][1];
    }

    public static void setOwned(int index, boolean value, boolean persist) {
        owned[index] = value;
        if (persist) GameSettings.save();
    }

    public static boolean isUnlocked(int index) {
        return unlocked[index];
    }

    /**
     * Checks the balance before deducting, so a failed claim leaves it unchanged; row 5 {1, 36}
     * needs and takes 36 stars. A currency type other than 0 or 1 returns false.
     */
    public static boolean claimReward(int mode) {
        switch (unlockCosts[mode][0]) {
            default:
                return false;
            case 0:
                if (!GameProgress.hasCoins(unlockCosts[mode][1])) return false;
                GameProgress.addCoins(-unlockCosts[mode][1], true);
                return true;
            case 1:
                if (!GameProgress.hasStars(unlockCosts[mode][1])) return false;
                GameProgress.addStars(-unlockCosts[mode][1], true);
                return true;
        }
    }

    /**
     * Same check-then-deduct flow as claimReward, but the price comes from one column of
     * shopRequirements.
     */
    public static boolean claimRewardAt(int mode, int column) {
        switch (getRequirementType(mode, column)) {
            default:
                return false;
            case 0:
                if (!GameProgress.hasCoins(getRequirementValue(mode, column))) return false;
                GameProgress.addCoins(-getRequirementValue(mode, column), true);
                return true;
            case 1:
                if (!GameProgress.hasStars(getRequirementValue(mode, column))) return false;
                GameProgress.addStars(-getRequirementValue(mode, column), true);
                return true;
        }
    }

    public static boolean isEquipped(int index) {
        boolean equipped = false;
        for (int i = 0; i < equippedSlots.length; i++) {
            if (equippedSlots[i] == index) {
                equipped = true;
                break;
            }
        }
        return equipped;
    }

    public static int getUnlockType(int index) {
        return unlockCosts[index][0];
    }

    public static int getUnlockValue(int index) {
        return unlockCosts[index][1];
    }

    public static boolean isOwned(int index) {
        return owned[index];
    }

    /**
     * Returns the table's own row, so writes by the caller change the rewards table.
     */
    public static int[] getRewardRow(int index) {
        return rewards[index];
    }

    /**
     * True while the weapon is not owned and its reward row's chapter/level
     * lies beyond the saved chapter/level.
     */
    public static boolean isAvailable(int index) {
        // With saved chapter 3 and level 4: row 10 {3, 5} is available because 5 > 4, row 8 {3, 3}
        // is not, row 13 {4, 1} is available from a later chapter, and row 6 {2, 6} is not; an
        // owned weapon is never available.
        boolean available = !owned[index]
                && rewards[index][0] >= GameSettings.getSavedChapter()
                && (rewards[index][0] != GameSettings.getSavedChapter()
                ? true
                : rewards[index][1] > GameSettings.getSavedLevel());
        return available;
    }

    public static String getName(int index) {
        return weaponNames[index];
    }

    public static int getProgress(int index) {
        return progress[index];
    }
}
