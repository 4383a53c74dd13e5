// Stand-in for libGDX's ScrollPane: shows its widget through its bounds and scrolls it by dragging (a drag past
// 20 units takes the touch from the widget's listeners). a(x, y) = setScrollingDisabled, c_() = layout,
// k(pixels) = setScrollY, ad()/ae() = getScrollPercentX/Y.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ScrollPane extends Group {
    private final Actor widget;
    private boolean disableX, disableY;
    private float amountX, amountY, maxX, maxY;

    public static class ScrollPaneStyle {
    }

    public ScrollPane(Actor widget, ScrollPaneStyle style) {
        this.widget = widget;
        addActor(widget);
        addListener(new EventListener() {
            private float downX, downY, lastX, lastY;
            private boolean dragging;

            @Override
            public boolean handle(InputEvent event) {
                float x = event.getStageX(), y = event.getStageY();
                switch (event.getType()) {
                    case touchDown:
                        downX = lastX = x;
                        downY = lastY = y;
                        dragging = false;
                        return true;
                    case touchDragged:
                        if (!dragging && (Math.abs(x - downX) > 20 || Math.abs(y - downY) > 20)) {
                            dragging = true;
                            h().cancelTouchFocusExcept(this, ScrollPane.this);
                        }
                        if (dragging) {
                            if (!disableX) amountX -= x - lastX;
                            if (!disableY) amountY += y - lastY;
                            c_();
                        }
                        lastX = x;
                        lastY = y;
                        return true;
                    default:
                        return false;
                }
            }
        });
        c(150, 150);
    }

    public void a(boolean disableX, boolean disableY) {
        this.disableX = disableX;
        this.disableY = disableY;
        c_();
    }

    @Override
    public void c(float width, float height) {
        super.c(width, height);
        c_();
    }

    // Sizes the widget to at least the pane (and to the pane along a disabled axis) and places it by the scroll amounts.
    public void c_() {
        // Only a Table or Label widget supplies a preferred size here, and any other widget keeps
        // its current size, while libGDX's ScrollPane asks every Layout widget for its preferred
        // size.
        float width = widget instanceof Table ? ((Table) widget).prefWidth()
                : widget instanceof Label ? ((Label) widget).prefWidth() : widget.getWidth();
        float height = widget instanceof Table ? ((Table) widget).prefHeight()
                : widget instanceof Label ? ((Label) widget).prefHeight() : widget.getHeight();
        width = disableX ? getWidth() : Math.max(getWidth(), width);
        height = disableY ? getHeight() : Math.max(getHeight(), height);
        maxX = width - getWidth();
        maxY = height - getHeight();
        amountX = Math.max(0, Math.min(amountX, maxX));
        amountY = Math.max(0, Math.min(amountY, maxY));
        widget.c(width, height);
        // The widget jumps straight to the scroll amounts here, whereas libGDX's ScrollPane eases
        // a visual amount toward them when smooth scrolling is on (its default) and flings after a
        // drag; neither happens in this stub.
        widget.a(-amountX, -(maxY - amountY));
    }

    public void k(float pixels) {
        amountY = pixels;
        c_();
    }

    public float ad() {
        return maxX == 0 ? 0 : amountX / maxX;
    }

    public float ae() {
        return maxY == 0 ? 0 : amountY / maxY;
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) return null;
        return super.hit(x, y, touchable);
    }
}
