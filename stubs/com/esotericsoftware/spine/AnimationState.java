// Stand-in for the Spine runtime's com.esotericsoftware.spine.AnimationState (one track, obfuscated names the game calls).
package com.esotericsoftware.spine;

import java.util.ArrayList;

public class AnimationState {
	/** Every animation lasts this long (no animation data ships). */
	static final float DURATION = 1f;

	/** The runtime's listener with the arguments the game drops: a = event, b = complete, c = start, d = end. */
	public interface AnimationStateListener {
		void a();

		void b();

		void c();

		void d();
	}

	private final ArrayList<AnimationStateListener> listeners = new ArrayList<AnimationStateListener>();
	private String animation;
	private boolean loop;
	private float time, timeScale = 1f;
	private int entry;

	public AnimationState(AnimationStateData data) {
	}

	/** = update(delta): advances the current animation; complete at each loop or at its end, then end if not looping. */
	public void a(float delta) {
		if (animation == null) return;
		float last = time;
		time += delta * timeScale;
		if (loop) {
			if ((int) (time / DURATION) > (int) (last / DURATION)) notify(1);
		} else if (last < DURATION && time >= DURATION) {
			int current = entry;
			notify(1);
			if (current == entry) {
				animation = null;
				notify(3);
			}
		}
	}

	/** = setTimeScale(float). */
	public void b(float timeScale) {
		this.timeScale = timeScale;
	}

	/** = apply(skeleton): poses nothing. */
	public void a(Skeleton skeleton) {
	}

	/** = setAnimation(name, loop) on track 0: ends the current animation and starts the named one. */
	public void a(String name, boolean loop) {
		if (animation != null) notify(3);
		entry++;
		animation = name;
		this.loop = loop;
		time = 0f;
		notify(2);
	}

	/** = setAnimation(name) with the loop argument lost: plays once. */
	public void a(String name) {
		a(name, false);
	}

	/** = addListener(listener). */
	public void a(AnimationStateListener listener) {
		listeners.add(listener);
	}

	private void notify(int kind) {
		for (AnimationStateListener listener : listeners.toArray(new AnimationStateListener[0])) {
			if (kind == 1) listener.b();
			else if (kind == 2) listener.c();
			else listener.d();
		}
	}
}
