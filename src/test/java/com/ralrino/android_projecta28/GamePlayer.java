package com.ralrino.android_projecta28;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.engine.GameMath;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Plays the game as a person would: starts MainActivity, lets game time pass, taps and drags the 800x480 screen, types. */
public final class GamePlayer {
    // the game's random numbers start from the same seed, so that a test plays the same game every run
    {
        // Instance blocks run in textual order, so this runs before controller.setup() below
        // starts the game. Moved under the fields, the first frames would use unseeded randoms.
        GameMath.random.setSeed(1);
        MathUtils.random.setSeed(1);
    }

    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    public final MainActivity activity = controller.setup().get();

    /** Lets the given seconds of game time pass on the main looper (60 frames a second). */
    public GamePlayer play(double seconds) {
        // The cast truncates: 0.1 s gives 100 ms, and anything under 0.001 s gives 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        return this;
    }

    /** Plays until the game shows the given screen, at most the given seconds; true when it does. */
    public boolean playUntil(RalriNoMain.ScreenType screen, double seconds) {
        // Checks every 0.1 s, so a screen can be reached up to 0.1 s before it is seen. The float
        // t may allow one step past the limit.
        for (double t = 0; t < seconds && RalriNoMain.screenType != screen; t += 0.1) {
            play(0.1);
        }
        return RalriNoMain.screenType == screen;
    }

    /** Taps the screen point (x, y) of the 800x480 screen, y from the top, then plays 0.2 s. */
    public GamePlayer tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down is held 50 ms of looper time, and the up is stamped 50 ms after it.
        touch(MotionEvent.ACTION_DOWN, now, now, x, y);
        play(0.05);
        touch(MotionEvent.ACTION_UP, now, now + 50, x, y);
        return play(0.2);
    }

    /** Drags a finger from (x1, y1) to (x2, y2) of the 800x480 screen in ten steps of 0.02 s, then plays 1 s. */
    public GamePlayer drag(float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, now, now, x1, y1);
        for (int i = 1; i <= 10; i++) {
            play(0.02);
            // Move i lies i tenths of the way: from (0,0) to (100,50), move 3 is at (30,15). The
            // up at 220 ms follows the last move at 200 ms.
            touch(MotionEvent.ACTION_MOVE, now, now + 20 * i, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, now, now + 220, x2, y2);
        return play(1);
    }

    private void touch(int action, long down, long time, float x, float y) {
        View view = view();
        // Scales 800x480 points to the view's pixels. A view not yet laid out (size 0) takes them
        // unscaled.
        float sx = view.getWidth() == 0 ? 1 : view.getWidth() / 800f;
        float sy = view.getHeight() == 0 ? 1 : view.getHeight() / 480f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x * sx, y * sy, 0));
    }

    /** Types the text into the text dialog that is open and presses its OK, then plays 0.2 s. */
    public GamePlayer type(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return play(0.2);
    }

    /** Taps the centre of the actor where the player sees it. */
    public GamePlayer tap(Actor actor) {
        float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
        // Sums the x and y of the actor and of each actor reached through j() until null. Tap
        // counts y from the top, hence 480 - y below.
        for (Actor a = actor; a != null; a = a.j()) {
            x += a.getX();
            y += a.getY();
        }
        return tap(x, 480 - y);
    }

    /** Presses and releases the Back key. */
    public GamePlayer back() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return play(0.2);
    }

    private View view() {
        // The game's view is the first child of the content frame; back and touch both go to it.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
