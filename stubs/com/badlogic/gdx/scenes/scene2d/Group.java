// Stand-in for libGDX's Group: an Actor with children in z-order; act, draw and hit go over them.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

public class Group extends Actor {
    final ArrayList<Actor> children = new ArrayList<>();

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<>(children)) child.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // libGDX applies the group's transform, or offsets the children by the group's position,
        // before drawing them; this stub passes the batch to the children unchanged.
        float alpha = parentAlpha * color.x;
        for (Actor child : new ArrayList<>(children)) if (child.visible) child.a(batch, alpha);
    }

    public void c(Actor actor) {
        addActor(actor);
    }

    public void addActor(Actor actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    public boolean d(Actor actor) {
        return removeActor(actor);
    }

    public boolean removeActor(Actor actor) {
        if (!children.remove(actor)) return false;
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    public void K() {
        for (Actor child : children) {
            child.parent = null;
            child.setStage(null);
        }
        children.clear();
    }

    @Override
    public void g() {
        super.g();
        K();
    }

    @Override
    void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) child.setStage(stage);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == Touchable.disabled) return null;
        float[] point = new float[2];
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            if (!child.visible) continue;
            point[0] = x;
            point[1] = y;
            child.parentToLocal(point);
            Actor hit = child.hit(point[0], point[1], touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }
}
