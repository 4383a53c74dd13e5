// Stand-in for libGDX's Actions: factories of timed actions (linear). a(Action...) = sequence, a(int, Action) = repeat
// (-1 = forever), a(float) = delay, a(x, y, d) = moveTo, b(x, y, d) = moveBy, b(a, d) = alpha, c(x, y, d) = scaleTo,
// a(Color) = color, a(w, h) = sizeTo, b(Action) = a one-action sequence, a() = an empty sequence.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Actions {
    public static SequenceAction a(Action... actions) {
        return sequence(actions);
    }

    public static SequenceAction sequence(Action... actions) {
        // libGDX takes each action from a pool and frees it when it is done; here each factory
        // call makes a new object.
        SequenceAction sequence = new SequenceAction();
        for (Action action : actions) sequence.a(action);
        return sequence;
    }

    public static Action b(Action action) {
        return sequence(action);
    }

    public static Action a() {
        return sequence();
    }

    public static Action a(int count, Action action) {
        return repeat(count, action);
    }

    public static Action repeat(int count, Action action) {
        return new Repeat(count, action);
    }

    public static Action a(float duration) {
        return new Temporal(duration);
    }

    public static Action a(float x, float y, float duration) {
        return moveTo(x, y, duration);
    }

    public static Action moveTo(float x, float y, float duration) {
        return new Temporal(duration) {
            float startX, startY;

            @Override
            void begin() {
                startX = actor.getX();
                startY = actor.getY();
            }

            @Override
            void update(float percent) {
                actor.a(startX + (x - startX) * percent, startY + (y - startY) * percent);
            }
        };
    }

    public static Action b(float amountX, float amountY, float duration) {
        return new Temporal(duration) {
            float lastPercent;

            @Override
            void update(float percent) {
                float step = percent - lastPercent;
                // libGDX's moveBy translates the fields, not through setPosition (which actors override)
                actor.b(actor.getX() + amountX * step);
                actor.c(actor.getY() + amountY * step);
                lastPercent = percent;
            }

            @Override
            public void restart() {
                super.restart();
                lastPercent = 0;
            }
        };
    }

    public static Action b(float alpha, float duration) {
        return alpha(alpha, duration);
    }

    public static Action alpha(float alpha, float duration) {
        return new Temporal(duration) {
            float start;

            @Override
            void begin() {
                start = actor.getColor().x;
            }

            @Override
            void update(float percent) {
                Color color = actor.getColor();
                actor.b(color.u, color.v, color.w, start + (alpha - start) * percent);
            }
        };
    }

    public static Action c(float scaleX, float scaleY, float duration) {
        return new Temporal(duration) {
            float startX, startY;

            @Override
            void begin() {
                startX = actor.getScaleX();
                startY = actor.getScaleY();
            }

            @Override
            void update(float percent) {
                actor.f(startX + (scaleX - startX) * percent, startY + (scaleY - startY) * percent);
            }
        };
    }

    public static Action a(Color end) {
        Color target = new Color(end.u, end.v, end.w, end.x);
        return new Temporal(0) {
            @Override
            void update(float percent) {
                actor.a(target);
            }
        };
    }

    public static Action a(float width, float height) {
        return new Temporal(0) {
            @Override
            void update(float percent) {
                actor.c(width, height);
            }
        };
    }

    // A timed action: begin() on the first act, then update(percent of the duration) each act until done.
    private static class Temporal extends Action {
        final float duration;
        float time;
        boolean began, complete;

        Temporal(float duration) {
            this.duration = duration;
        }

        void begin() {
        }

        void update(float percent) {
        }

        @Override
        public boolean act(float delta) {
            if (complete) return true;
            if (!began) {
                begin();
                began = true;
            }
            time += delta;
            complete = time >= duration;
            update(complete ? 1 : time / duration);
            // libGDX's TemporalAction also calls end() when it completes, can run reversed and can
            // apply an Interpolation; this stub has none of these.
            return complete;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
            complete = false;
        }
    }

    private static class Repeat extends Action {
        final int count;
        final Action action;
        int executed;

        Repeat(int count, Action action) {
            this.count = count;
            this.action = action;
        }

        @Override
        public boolean act(float delta) {
            if (executed == count) return true;
            if (action.act(delta)) {
                if (count > 0) executed++;
                if (executed == count) return true;
                action.restart();
            }
            return false;
        }

        @Override
        public void restart() {
            executed = 0;
            action.restart();
        }

        @Override
        public void setActor(Actor actor) {
            action.setActor(actor);
            super.setActor(actor);
        }
    }
}
