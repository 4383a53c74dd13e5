// Stand-in for libGDX's Action: something an Actor runs each act() until it reports done.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor actor;

    // Runs the action for delta seconds; true when done.
    public abstract boolean act(float delta);

    // Makes the action start over (for repeats).
    public void restart() {
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }
}
