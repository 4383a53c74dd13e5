// Stand-in for libGDX's Window: a touchable Group (150x150 until sized). No title bar is drawn, so d(boolean)
// (= setMovable; read as setModal it would make inner panels take touches outside their bounds) only keeps the flag.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Window extends Group {
    private boolean movable = true;

    public static class WindowStyle {
        public BitmapFont b;
        public BitmapFont titleFont;
    }

    public Window(String title, WindowStyle style) {
        c(150, 150);
    }

    public void d(boolean movable) {
        this.movable = movable;
    }
}
