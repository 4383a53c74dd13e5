/*
 * Table of 36 BitmapFonts taken from GameAssets and looked up by int slot. loadFonts must run
 * before any lookup: it fills every index from 0 to 35 and sets each fontSlotN field to N, so
 * until then the table holds nulls and every slot field is 0. Each getter returns the one shared
 * BitmapFont for its slot after a single call on it, so the effect of that call is seen by every
 * later user of the same slot. measureWidth builds on getFont.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.ralrino.android_projecta28.GameAssets;

public final class FontRegistry {

    /**
     * Fixed at 36 entries; a slot outside 0 to 35 throws ArrayIndexOutOfBoundsException, and any
     * lookup before loadFonts throws NullPointerException on the null entry.
     */
    private static BitmapFont fonts[] = new BitmapFont[36];
    /**
     * The slot fields are declared out of numeric order, but each one gets its own index in
     * loadFonts, for example fontSlot33 becomes 33.
     */
    public static int fontSlot24;
    public static int fontSlot26;
    public static int fontSlot33;
    public static int fontSlot27;
    public static int fontSlot28;
    public static int fontSlot30;
    public static int fontSlot29;
    public static int fontSlot25;
    public static int fontSlot31;
    public static int fontSlot32;
    public static int fontSlot0;
    public static int fontSlot1;
    public static int fontSlot2;
    public static int fontSlot3;
    public static int fontSlot4;
    public static int fontSlot5;
    public static int fontSlot34;
    public static int fontSlot35;
    public static int fontSlot6;
    public static int fontSlot7;
    public static int fontSlot8;
    public static int fontSlot9;
    public static int fontSlot11;
    public static int fontSlot10;
    public static int fontSlot12;
    public static int fontSlot13;
    public static int fontSlot14;
    public static int fontSlot15;
    public static int fontSlot17;
    public static int fontSlot18;
    public static int fontSlot19;
    public static int fontSlot20;
    public static int fontSlot21;
    public static int fontSlot22;
    public static int fontSlot16;
    public static int fontSlot23;

    public static int measureWidth(int i, String s) {
        // The whole string, from 0 to s.length(), is passed, and the float result is cast to int,
        // which drops the fraction: 57.8 becomes 57. A null string throws NullPointerException.
        return (int) getFont(i).j().a(s, 0.0F, 0.0F, 0, s.length()).a;
    }

    public static BitmapFont getFontAtPosition(float f, float f1, int i) {
        fonts[i].a(f, f1);
        return fonts[i];
    }

    public static BitmapFont getFont(int i) {
        // The same call with four 1.0F arguments is made on every lookup, before the shared
        // instance is returned.
        fonts[i].a(1.0F, 1.0F, 1.0F, 1.0F);
        return fonts[i];
    }

    public static BitmapFont getFontScaled(Batch batch, int i) {
        // The value from batch.c() is passed to the shared font, so batch must not be null.
        fonts[i].a(batch.c());
        return fonts[i];
    }

    /**
     * Array assignment stores the same BitmapFont objects that GameAssets holds, not copies.
     * GameAssets.fonts needs at least 36 entries, or index 35 throws
     * ArrayIndexOutOfBoundsException. The order of the assignments does not matter, because each
     * index is written exactly once.
     */
    public static void loadFonts() {
        fonts[fontSlot0 = 0] = GameAssets.getInstance().fonts[0];
        fonts[fontSlot1 = 1] = GameAssets.getInstance().fonts[1];
        fonts[fontSlot2 = 2] = GameAssets.getInstance().fonts[2];
        fonts[fontSlot3 = 3] = GameAssets.getInstance().fonts[3];
        fonts[fontSlot4 = 4] = GameAssets.getInstance().fonts[4];
        fonts[fontSlot5 = 5] = GameAssets.getInstance().fonts[5];
        fonts[fontSlot6 = 6] = GameAssets.getInstance().fonts[6];
        fonts[fontSlot7 = 7] = GameAssets.getInstance().fonts[7];
        fonts[fontSlot8 = 8] = GameAssets.getInstance().fonts[8];
        fonts[fontSlot9 = 9] = GameAssets.getInstance().fonts[9];
        fonts[fontSlot10 = 10] = GameAssets.getInstance().fonts[10];
        fonts[fontSlot11 = 11] = GameAssets.getInstance().fonts[11];
        fonts[fontSlot12 = 12] = GameAssets.getInstance().fonts[12];
        fonts[fontSlot13 = 13] = GameAssets.getInstance().fonts[13];
        fonts[fontSlot14 = 14] = GameAssets.getInstance().fonts[14];
        fonts[fontSlot15 = 15] = GameAssets.getInstance().fonts[15];
        fonts[fontSlot17 = 17] = GameAssets.getInstance().fonts[17];
        fonts[fontSlot18 = 18] = GameAssets.getInstance().fonts[18];
        fonts[fontSlot19 = 19] = GameAssets.getInstance().fonts[19];
        fonts[fontSlot20 = 20] = GameAssets.getInstance().fonts[20];
        fonts[fontSlot21 = 21] = GameAssets.getInstance().fonts[21];
        fonts[fontSlot22 = 22] = GameAssets.getInstance().fonts[22];
        fonts[fontSlot23 = 23] = GameAssets.getInstance().fonts[23];
        fonts[fontSlot24 = 24] = GameAssets.getInstance().fonts[24];
        fonts[fontSlot25 = 25] = GameAssets.getInstance().fonts[25];
        fonts[fontSlot26 = 26] = GameAssets.getInstance().fonts[26];
        fonts[fontSlot33 = 33] = GameAssets.getInstance().fonts[33];
        fonts[fontSlot27 = 27] = GameAssets.getInstance().fonts[27];
        fonts[fontSlot28 = 28] = GameAssets.getInstance().fonts[28];
        fonts[fontSlot29 = 29] = GameAssets.getInstance().fonts[29];
        fonts[fontSlot30 = 30] = GameAssets.getInstance().fonts[30];
        fonts[fontSlot31 = 31] = GameAssets.getInstance().fonts[31];
        fonts[fontSlot32 = 32] = GameAssets.getInstance().fonts[32];
        fonts[fontSlot34 = 34] = GameAssets.getInstance().fonts[34];
        fonts[fontSlot35 = 35] = GameAssets.getInstance().fonts[35];
        fonts[fontSlot16 = 16] = GameAssets.getInstance().fonts[16];
    }

    public FontRegistry() {
    }
}
