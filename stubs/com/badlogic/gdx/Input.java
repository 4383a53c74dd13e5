// Stand-in for libGDX's Input: a(InputProcessor) = setInputProcessor, a(listener, title, text) = getTextInput,
// c(int) = isKeyPressed, g() = setCatchBackKey(true) (its argument lost in the game's call).
package com.badlogic.gdx;

public interface Input {
    void a(InputProcessor processor);

    void a(TextInputListener listener, String title, String text);

    boolean c(int key);

    void g();

    class Keys {
        public static final int BACK = 4;
    }

    interface TextInputListener {
        /** input(text) */
        void a(String text);

        /** canceled() */
        void a();
    }
}
