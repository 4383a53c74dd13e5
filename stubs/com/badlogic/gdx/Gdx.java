// Stand-in for libGDX's Gdx: the static entry points, under the names the game reads (b = graphics, d = input, e = files, g = gl).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Graphics b;
    public static Input d;
    public static Files files;
    public static Files e;
    public static GL20 g;
    public static Net net;
}
