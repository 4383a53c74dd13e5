/*
 * Moves a value toward each keyframe in turn by a fixed speed, clamping on arrival and advancing
 * the index; next() returns the value truncated to int.
 */
package com.ralrino.android_projecta28.engine;

public final class KeyframeAnimator {
	private float[] keyframes, originalKeyframes;
	private float current, speed;
	private int index;
	private boolean finished, looping;
	
	public KeyframeAnimator(float[] keyframes, float speed) {
		this.keyframes = keyframes;
		this.originalKeyframes = keyframes;
		
		current = keyframes[0];
		this.speed = speed;
		index = 0;
		finished = false;
	}
	
	public void reset() {
		keyframes = originalKeyframes;
		current = originalKeyframes[0];
		index = 0;
		finished = false;
	}
	
	public int next() {
		if (!finished) {
			// For keyframes {0,10} at speed 4, next returns 4, 8 and 10, then 10 again while
			// setting finished. A value already equal to its target overshoots, then clamps back
			// and advances.
			if (index + 1 <= keyframes.length - 1) {
				if (current > keyframes[index + 1]) {
					current -= speed;
					if (current < keyframes[index + 1]) {
						current = keyframes[index + 1];
						index++;
					}
				} else {
					current += speed;
					if (current > keyframes[index + 1]) {
						current = keyframes[index + 1];
						index++;
					}
				}
			} else {
				if (looping) {
					index = 0;
					current = keyframes[index];
				} else {
					finished = true;
				}
			}
		}
		return (int) current;
	}
	
	public boolean isFinished() {
		return finished;
	}
}
