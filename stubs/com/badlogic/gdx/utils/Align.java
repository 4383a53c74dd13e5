// Stand-in for libGDX's Align: the alignment flag the game uses.
package com.badlogic.gdx.utils;

public class Align {
    public static final int center = 1;
}
