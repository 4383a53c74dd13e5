// Stand-in for libGDX's Application: what the game and its launcher ask of the running app.
package com.badlogic.gdx;

public interface Application {
    void exit();

    void postRunnable(Runnable runnable);

    void log(String tag, String message);
}
