// Stand-in for libGDX's InputEvent: a touch or key event in stage coordinates; f() = getListenerActor, e() = getTarget.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    public enum Type {
        touchDown, touchUp, touchDragged, keyDown, keyUp
    }

    Type type;
    Stage stage;
    Actor target, listenerActor;
    float stageX, stageY;
    int pointer, button, keyCode;
    boolean handled, touchFocusCancel;

    InputEvent(Type type, Stage stage) {
        this.type = type;
        this.stage = stage;
    }

    public Actor f() {
        return listenerActor;
    }

    public Actor e() {
        return target;
    }

    public Actor getTarget() {
        return target;
    }

    public Type getType() {
        return type;
    }

    public float getStageX() {
        return stageX;
    }

    public float getStageY() {
        return stageY;
    }

    public int getPointer() {
        return pointer;
    }

    public int getButton() {
        return button;
    }

    public boolean isTouchFocusCancel() {
        return touchFocusCancel;
    }

    // The event's stage point in the given actor's coordinates.
    public float[] toCoordinates(Actor actor) {
        float[] point = {stageX, stageY};
        actor.stageToLocal(point);
        return point;
    }
}
