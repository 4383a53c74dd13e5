// Stand-in for the Universal Tween Engine's aurelienribon.tweenengine.TweenManager: updates its timelines.
package aurelienribon.tweenengine;

import java.util.ArrayList;

public final class TweenManager {
	private final ArrayList<Timeline> timelines = new ArrayList<Timeline>();

	void add(Timeline timeline) {
		timelines.add(timeline);
	}

	/** = update(delta): finished or killed timelines are dropped. */
	public void a(float delta) {
		for (Timeline timeline : timelines.toArray(new Timeline[0])) {
			timeline.c(delta);
			if (timeline.isDone()) timelines.remove(timeline);
		}
	}

	/** = killAll(). */
	public void a() {
		for (Timeline timeline : timelines) timeline.d();
		timelines.clear();
	}
}
