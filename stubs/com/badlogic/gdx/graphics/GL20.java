// Stand-in for libGDX's GL20: the renderer is not rebuilt, so clearing the screen draws nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
    public static final int GL_COLOR_BUFFER_BIT = 16384;

    public void glClear(int mask) {
    }
}
