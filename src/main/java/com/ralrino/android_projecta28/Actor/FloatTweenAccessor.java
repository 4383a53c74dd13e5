package com.ralrino.android_projecta28.Actor;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for boxed floats. Only tween type 1 carries a value.
 */
public final class FloatTweenAccessor implements TweenAccessor<Float> {

	/**
	 * Gets the values of this Tween.
	 * 
	 * @param target
	 *            The tween target.
	 * @param tweenType
	 *            The type of the tween that is running.
	 * @param returnValues
	 *            The values to store the results in.
	 * @return The amount of values stored in the given container.
	 */
	@Override
	public final int getValues(Float target, int tweenType, float[] returnValues) {
		// Any other tween type reports zero values, so nothing is read from the target.
		switch (tweenType) {
		case 1: {
				returnValues[0] = target;
				return 1;
				}
		default:
			return 0;
		}
	}

	/**
	 * Sets the values of this Tween.
	 * 
	 * @param target
	 *            The tween target.
	 * @param tweenType
	 *            The type of the tween that is running.
	 * @param newValues
	 *            The new values.
	 */
	@Override
	public final void setValues(Float target, int tweenType, float[] newValues) {
		// Other tween types are ignored.
		switch (tweenType) {
		case 1: {
				// Float is immutable, the new value does not reach the caller
				target = Float.valueOf(newValues[0]);
			    break;
		       }
		}
	}
}
