// Stand-in for libGDX's Matrix4: a 4x4 column-major matrix, with the scale the game applies to its batch.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public Matrix4 scale(float scaleX, float scaleY, float scaleZ) {
        for (int i = 0; i < 4; i++) {
            val[i] *= scaleX;
            val[4 + i] *= scaleY;
            val[8 + i] *= scaleZ;
        }
        return this;
    }
}
