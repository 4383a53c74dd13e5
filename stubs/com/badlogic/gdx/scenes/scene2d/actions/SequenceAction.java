// Stand-in for libGDX's SequenceAction: runs its actions one after another (the next starts on the following act);
// a(Action) = addAction, a() = reset (drops its actions, so a detached sequence ends at once).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;

public class SequenceAction extends Action {
    private final ArrayList<Action> actions = new ArrayList<>();
    private int index;

    public SequenceAction() {
    }

    public SequenceAction(Action action1, Action action2) {
        a(action1);
        a(action2);
    }

    public void a(Action action) {
        actions.add(action);
        if (actor != null) action.setActor(actor);
    }

    public void a() {
        actions.clear();
        index = 0;
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size()) return true;
        if (actions.get(index).act(delta)) {
            if (actor == null) return true;
            index++;
            return index >= actions.size();
        }
        return false;
    }

    @Override
    public void restart() {
        index = 0;
        for (Action action : actions) action.restart();
    }

    @Override
    public void setActor(Actor actor) {
        for (Action action : actions) action.setActor(actor);
        super.setActor(actor);
    }
}
