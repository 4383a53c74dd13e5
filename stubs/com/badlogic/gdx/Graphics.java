// Stand-in for libGDX's Graphics: screen size and frame timing (a/b/c = getWidth/getHeight/getDeltaTime, d = getFramesPerSecond).
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    float getDeltaTime();

    int d();

    default int a() {
        return getWidth();
    }

    default int b() {
        return getHeight();
    }

    default float c() {
        return getDeltaTime();
    }
}
