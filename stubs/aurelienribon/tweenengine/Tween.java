// Stand-in for the Universal Tween Engine's aurelienribon.tweenengine.Tween: a value tween through a registered
// accessor, a callback, or a pause; run in order by a Timeline.
package aurelienribon.tweenengine;

import java.util.HashMap;
import java.util.Map;

public final class Tween {
	/** Tween.a(target) lost its type and duration: the game's only such tween fades a sprite (SpriteAccessor.ALPHA = 5). */
	private static final int LOST_TYPE = 5;
	private static final float LOST_DURATION = 0.5f;
	private static final Map<Class<?>, TweenAccessor<?>> accessors = new HashMap<Class<?>, TweenAccessor<?>>();

	private final Object target;
	private final TweenCallback callback;
	private final float duration;
	private float[] targetValues = new float[0];
	private float[] startValues;
	private float time;

	private Tween(Object target, TweenCallback callback, float duration) {
		this.target = target;
		this.callback = callback;
		this.duration = duration;
	}

	/** = registerAccessor(someClass, accessor). */
	public static void a(Class<?> someClass, TweenAccessor<?> accessor) {
		accessors.put(someClass, accessor);
	}

	/** = to(target, type, duration) with the type and duration lost (see LOST_TYPE). */
	public static Tween a(Object target) {
		return new Tween(target, null, LOST_DURATION);
	}

	/** = call(callback). */
	public static Tween b(TweenCallback callback) {
		return new Tween(null, callback, 0f);
	}

	static Tween pause(float duration) {
		return new Tween(null, null, duration);
	}

	/** = target(value). */
	public Tween d(float value) {
		targetValues = new float[] { value };
		return this;
	}

	/** Advances by delta; returns the time left over once finished, or -1 while running. */
	float update(float delta) {
		if (startValues == null) startValues = values();
		time += delta;
		float t = duration <= 0f || time >= duration ? 1f : time / duration;
		float eased = t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t); // Quad.INOUT, the default ease
		if (target != null && startValues.length > 0) {
			float[] current = new float[startValues.length];
			for (int i = 0; i < current.length; i++) {
				float end = i < targetValues.length ? targetValues[i] : startValues[i];
				current[i] = startValues[i] + (end - startValues[i]) * eased;
			}
			setValues(current);
		}
		if (time < duration) return -1f;
		if (callback != null) callback.a();
		return time - duration;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private float[] values() {
		TweenAccessor accessor = target == null ? null : accessor(target.getClass());
		if (accessor == null) return new float[0];
		float[] buffer = new float[16];
		int count = accessor.getValues(target, LOST_TYPE, buffer);
		float[] result = new float[Math.max(count, 0)];
		System.arraycopy(buffer, 0, result, 0, result.length);
		return result;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void setValues(float[] values) {
		TweenAccessor accessor = accessor(target.getClass());
		accessor.setValues(target, LOST_TYPE, values);
	}

	private static TweenAccessor<?> accessor(Class<?> type) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			if (accessors.containsKey(c)) return accessors.get(c);
		}
		return null;
	}
}
