// Stand-in for libGDX's InputListener: hands touch events (in the listener actor's coordinates) and key events to
// touchDown/touchUp/keyDown. The library calls the obfuscated a(...) names, which lead to the real names.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
    @Override
    public boolean handle(InputEvent event) {
        switch (event.type) {
            case keyDown:
                return a(event, event.keyCode);
            case keyUp:
                return false;
            default:
        }
        float[] point = event.toCoordinates(event.listenerActor);
        switch (event.type) {
            case touchDown:
                return a(event, point[0], point[1], event.pointer, event.button);
            case touchUp:
                touchUp(event, point[0], point[1], event.pointer, event.button);
                return true;
            default:
                return true;
        }
    }

    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(event, x, y, pointer, button);
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public boolean a(InputEvent event, int keycode) {
        return keyDown(event, keycode);
    }

    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }
}
