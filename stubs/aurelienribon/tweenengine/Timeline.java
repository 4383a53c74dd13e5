// Stand-in for the Universal Tween Engine's aurelienribon.tweenengine.Timeline: a sequence of tweens, pauses and
// callbacks, run in order as time passes.
package aurelienribon.tweenengine;

import java.util.ArrayList;

public final class Timeline {
	private final ArrayList<Tween> steps = new ArrayList<Tween>();
	private int index;
	private boolean started, killed;

	private Timeline() {
	}

	/** = createSequence(). */
	public static Timeline o() {
		return new Timeline();
	}

	/** = push(tween). */
	public Timeline a(Tween tween) {
		steps.add(tween);
		return this;
	}

	/** = pushPause(time). */
	public Timeline d(float time) {
		steps.add(Tween.pause(time));
		return this;
	}

	/** = start(manager): the manager updates it. */
	public Timeline a(TweenManager manager) {
		manager.add(this);
		return p();
	}

	/** = start(). */
	public Timeline p() {
		started = true;
		return this;
	}

	/** = update(delta). */
	public void c(float delta) {
		if (!started) return;
		while (!killed && index < steps.size()) {
			delta = steps.get(index).update(delta);
			if (delta < 0f) return;
			index++;
		}
	}

	/** = kill(). */
	public void d() {
		killed = true;
	}

	boolean isDone() {
		return killed || index >= steps.size();
	}
}
