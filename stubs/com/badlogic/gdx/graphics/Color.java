// Stand-in for libGDX's Color. The components carry their obfuscated names u, v, w, x (= r, g, b, a), because the
// game also reads Color.b as a constant: b = WHITE, d = RED, l = YELLOW. a(r, g, b, a) = set.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color b = new Color(1, 1, 1, 1);
    public static final Color d = new Color(1, 0, 0, 1);
    public static final Color l = new Color(1, 1, 0, 1);

    public float u, v, w, x;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        a(r, g, b, a);
    }

    public Color a(float r, float g, float b, float a) {
        u = clamp(r);
        v = clamp(g);
        w = clamp(b);
        x = clamp(a);
        return this;
    }

    public Color a(Color color) {
        return a(color.u, color.v, color.w, color.x);
    }

    private static float clamp(float value) {
        return value < 0 ? 0 : value > 1 ? 1 : value;
    }
}
