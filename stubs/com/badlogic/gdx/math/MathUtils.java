// Stand-in for libGDX's MathUtils: random(start, end), inclusive at both ends (a = random).
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    public static Random random = new Random();

    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    public static int a(int start, int end) {
        return random(start, end);
    }
}
