// Stand-in for libGDX's Stage: a root Group in a world of the viewport's size; act/draw go over the scene graph,
// touches are turned into stage coordinates, hit-tested and fired as InputEvents (touch focus keeps a touch with the
// listeners that took its touchDown), key events go to the root. a()/b() = draw/act, a(Actor) = addActor,
// c() = getActors, d() = clear, f() = dispose, h() = getBatch, l() = getRoot.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;

public class Stage implements InputProcessor, Disposable {
    private final Viewport viewport;
    private final Batch batch = new SpriteBatch();
    private final Group root = new Group();
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();

    private static final class TouchFocus {
        EventListener listener;
        Actor listenerActor, target;
        int pointer, button;
    }

    public Stage(Viewport viewport) {
        this.viewport = viewport;
        root.setStage(this);
    }

    public void a() {
        draw();
    }

    public void draw() {
        if (!root.visible) return;
        batch.begin();
        root.a(batch, 1);
        batch.end();
    }

    public void b() {
        root.a(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
    }

    public void a(Actor actor) {
        root.addActor(actor);
    }

    public boolean a(EventListener listener) {
        return root.addListener(listener);
    }

    public boolean addListener(EventListener listener) {
        return root.addListener(listener);
    }

    public Array<Actor> c() {
        Array<Actor> actors = new Array<>();
        for (Actor actor : root.children) actors.a(actor);
        return actors;
    }

    public void d() {
        touchFocuses.clear();
        root.g();
    }

    @Override
    public void f() {
        dispose();
    }

    @Override
    public void dispose() {
        d();
    }

    public Batch h() {
        return batch;
    }

    public Group l() {
        return root;
    }

    public Group getRoot() {
        return root;
    }

    // Screen point (y down, Gdx.graphics size) to stage point (y up, world size), as a StretchViewport maps it.
    private InputEvent event(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        InputEvent event = new InputEvent(type, this);
        float screenWidth = Gdx.graphics.getWidth(), screenHeight = Gdx.graphics.getHeight();
        event.stageX = screenX * viewport.getWorldWidth() / screenWidth;
        event.stageY = (screenHeight - screenY - 1) * viewport.getWorldHeight() / screenHeight;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    Actor hit(float stageX, float stageY) {
        float[] point = {stageX, stageY};
        root.parentToLocal(point);
        return root.hit(point[0], point[1], true);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        InputEvent event = event(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
        Actor target = hit(event.stageX, event.stageY);
        (target == null ? root : target).fire(event);
        return event.handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocuses(event(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocuses(event(InputEvent.Type.touchUp, screenX, screenY, pointer, button), true);
    }

    // Gives a drag or touchUp to the listeners that took the touchDown of the same pointer; touchUp ends the focus.
    private boolean toFocuses(InputEvent event, boolean up) {
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != event.pointer || up && focus.button != event.button) continue;
            if (up ? !touchFocuses.remove(focus) : !touchFocuses.contains(focus)) continue;
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) event.handled = true;
        }
        return event.handled;
    }

    void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    // Ends every other listener's hold on the touch (they get a cancelling touchUp), as a scrolling pane does.
    public void cancelTouchFocusExcept(EventListener listener, Actor listenerActor) {
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.listener == listener && focus.listenerActor == listenerActor) continue;
            if (!touchFocuses.remove(focus)) continue;
            InputEvent event = new InputEvent(InputEvent.Type.touchUp, this);
            event.touchFocusCancel = true;
            event.stageX = event.stageY = Integer.MIN_VALUE;
            event.pointer = focus.pointer;
            event.button = focus.button;
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            focus.listener.handle(event);
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        return key(InputEvent.Type.keyDown, keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return key(InputEvent.Type.keyUp, keycode);
    }

    private boolean key(InputEvent.Type type, int keycode) {
        InputEvent event = new InputEvent(type, this);
        event.keyCode = keycode;
        root.fire(event);
        return event.handled;
    }
}
