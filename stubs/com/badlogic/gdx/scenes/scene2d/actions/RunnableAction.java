// Stand-in for libGDX's RunnableAction: runs e() (= run) once, then is done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RunnableAction extends Action {
    private boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            e();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }

    public void e() {
    }
}
