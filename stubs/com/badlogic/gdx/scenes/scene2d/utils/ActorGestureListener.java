// Stand-in for libGDX's ActorGestureListener: takes every touchDown (so it keeps the touch), reports touchDown and
// touchUp in the listener actor's coordinates, and pan once a drag leaves the 20-unit tap square (deltas in stage
// units since the last touch event). a(..int, int) = touchDown, b(..int, int) = touchUp, a(..float, float) = pan.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ActorGestureListener implements EventListener {
    private float downX, downY, lastX, lastY;
    private boolean inTapSquare;

    @Override
    public boolean handle(InputEvent event) {
        float[] local = event.toCoordinates(event.f());
        float stageX = event.getStageX(), stageY = event.getStageY();
        switch (event.getType()) {
            case touchDown:
                downX = lastX = stageX;
                downY = lastY = stageY;
                inTapSquare = true;
                a(event, local[0], local[1], event.getPointer(), event.getButton());
                return true;
            case touchUp:
                if (event.isTouchFocusCancel()) return false;
                b(event, local[0], local[1], event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                float deltaX = stageX - lastX, deltaY = stageY - lastY;
                lastX = stageX;
                lastY = stageY;
                if (inTapSquare && (Math.abs(stageX - downX) > 20 || Math.abs(stageY - downY) > 20)) inTapSquare = false;
                if (!inTapSquare) a(event, local[0], local[1], deltaX, deltaY);
                return true;
            default:
                return false;
        }
    }

    public void a(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void b(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void a(InputEvent event, float x, float y, float deltaX, float deltaY) {
        pan(event, x, y, deltaX, deltaY);
    }

    public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
    }
}
