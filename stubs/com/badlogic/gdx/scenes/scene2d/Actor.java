// Stand-in for libGDX's Actor: bounds, origin, scale, rotation, colour, visibility, name, listeners and timed actions.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;

public class Actor {
    Stage stage;
    Group parent;
    float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    final Color color = new Color(1, 1, 1, 1);
    String name;
    boolean visible = true;
    Touchable touchable = Touchable.enabled;
    final ArrayList<EventListener> listeners = new ArrayList<>();
    final ArrayList<Action> actions = new ArrayList<>();

    // draw: a(Batch, float) and draw(Batch, float) are one method under two names. Each leads to the other once, so
    // that an override of either is reached from both; the second call of the pair returns.
    private boolean drawing;

    public void a(Batch batch, float parentAlpha) {
        if (drawing) return;
        drawing = true;
        draw(batch, parentAlpha);
        drawing = false;
    }

    public void draw(Batch batch, float parentAlpha) {
        if (drawing) return;
        drawing = true;
        a(batch, parentAlpha);
        drawing = false;
    }

    // act: groups call a(float), which leads to act(float); act runs the actions.
    public void a(float delta) {
        act(delta);
    }

    public void act(float delta) {
        for (int i = 0; i < actions.size(); i++) {
            Action action = actions.get(i);
            if (action.act(delta)) {
                int index = i < actions.size() && actions.get(i) == action ? i : actions.indexOf(action);
                if (index != -1) {
                    actions.remove(index);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    public boolean a() {
        return remove();
    }

    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    public boolean a(EventListener listener) {
        return addListener(listener);
    }

    public boolean addListener(EventListener listener) {
        // A null listener is accepted here; libGDX throws IllegalArgumentException for it.
        if (listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    public boolean b(EventListener listener) {
        return listeners.remove(listener);
    }

    public Array<EventListener> b() {
        Array<EventListener> array = new Array<>();
        for (EventListener listener : listeners) array.a(listener);
        return array;
    }

    public void a(Action action) {
        addAction(action);
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void b(Action action) {
        if (actions.remove(action)) action.setActor(null);
    }

    public void d() {
        for (Action action : actions) action.setActor(null);
        actions.clear();
    }

    public void e() {
        listeners.clear();
    }

    public void g() {
        d();
        e();
    }

    public void a(boolean visible) {
        setVisible(visible);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    public boolean m() {
        return visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public float n() {
        return x;
    }

    public float getX() {
        return x;
    }

    public float o() {
        return x + width / 2;
    }

    public float p() {
        return y;
    }

    public float getY() {
        return y;
    }

    public float q() {
        return y + height / 2;
    }

    public float r() {
        return width;
    }

    public float getWidth() {
        return width;
    }

    public float s() {
        return height;
    }

    public float getHeight() {
        return height;
    }

    public void b(float x) {
        this.x = x;
    }

    public void c(float y) {
        this.y = y;
    }

    public void setY(float y) {
        c(y);
    }

    public void d(float width) {
        c(width, height);
    }

    public void e(float height) {
        c(width, height);
    }

    public Stage h() {
        return stage;
    }

    // position: a(float, float) does the work (project actors override it); setPosition leads there.
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y) {
        a(x, y);
    }

    public void a(float x, float y, int alignment) {
        if ((alignment & 16) != 0) x -= width;
        else if ((alignment & 8) == 0) x -= width / 2;
        if ((alignment & 2) != 0) y -= height;
        else if ((alignment & 4) == 0) y -= height / 2;
        a(x, y);
    }

    public void setPosition(float x, float y, int alignment) {
        a(x, y, alignment);
    }

    // size: c(float, float) does the work (SpineActor overrides it).
    public void c(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setSize(float width, float height) {
        c(width, height);
    }

    public void a(float x, float y, float width, float height) {
        a(x, y);
        c(width, height);
    }

    public void setBounds(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    public void e(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setOrigin(float originX, float originY) {
        e(originX, originY);
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    // scale: f(float, float) does the work (SpineActor overrides it).
    public void f(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        f(scaleX, scaleY);
    }

    public void f(float scaleX) {
        f(scaleX, scaleY);
    }

    public void g(float scale) {
        f(scale, scale);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float B() {
        return scaleX;
    }

    public float z() {
        return scaleY;
    }

    public void h(float degrees) {
        rotation = degrees;
    }

    public void setRotation(float degrees) {
        h(degrees);
    }

    public float C() {
        return rotation;
    }

    public void b(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    public void setColor(float r, float g, float b, float a) {
        this.b(r, g, b, a);
    }

    public void a(Color color) {
        this.color.a(color.u, color.v, color.w, color.x);
    }

    public Color D() {
        return color;
    }

    public Color getColor() {
        return color;
    }

    public void a(String name) {
        setName(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String E() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void a(int index) {
        setZIndex(index);
    }

    public void setZIndex(int index) {
        // A negative index is ignored here; libGDX throws IllegalArgumentException for it.
        if (parent == null || index < 0) return;
        ArrayList<Actor> children = parent.children;
        if (children.size() == 1 || !children.remove(this)) return;
        children.add(Math.min(index, children.size()), this);
    }

    public int getZIndex() {
        return parent == null ? -1 : parent.children.indexOf(this);
    }

    public Group j() {
        return parent;
    }

    void setStage(Stage stage) {
        this.stage = stage;
    }

    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    // Turns a point from the parent's coordinates into this actor's (scale and rotation about the origin).
    void parentToLocal(float[] point) {
        float px = point[0] - x - originX, py = point[1] - y - originY;
        if (rotation != 0) {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float tx = px * cos + py * sin;
            py = -px * sin + py * cos;
            px = tx;
        }
        point[0] = px / scaleX + originX;
        point[1] = py / scaleY + originY;
    }

    void stageToLocal(float[] point) {
        if (parent != null) parent.stageToLocal(point);
        parentToLocal(point);
    }

    // Sends the event to this actor's listeners, then up through its parents (bubbling).
    void fire(InputEvent event) {
        if (event.stage == null) event.stage = stage;
        event.target = this;
        ArrayList<Actor> chain = new ArrayList<>();
        // Unlike libGDX, no capture pass from the root runs first, and no listener can stop the
        // bubbling.
        for (Actor actor = this; actor != null; actor = actor.parent) chain.add(actor);
        for (Actor actor : chain) actor.notifyListeners(event);
    }

    void notifyListeners(InputEvent event) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            if (!listeners.contains(listener)) continue;
            event.listenerActor = this;
            if (listener.handle(event)) {
                event.handled = true;
                if (event.type == InputEvent.Type.touchDown && event.stage != null)
                    event.stage.addTouchFocus(listener, this, event.target, event.pointer, event.button);
            }
        }
    }
}
