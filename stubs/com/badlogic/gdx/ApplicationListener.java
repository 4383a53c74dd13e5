// Stand-in for libGDX's ApplicationListener: the life cycle the backend drives.
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void render();

    void pause();

    void resume();

    void dispose();
}
