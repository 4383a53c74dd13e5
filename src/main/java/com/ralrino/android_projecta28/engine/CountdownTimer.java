/*
 * Countdown actor: each tick subtracts the value of Gdx.b.c() from the remaining time unless
 * ScreenStandard is in panel state, and reports expiry.
 */
package com.ralrino.android_projecta28.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class CountdownTimer extends Actor {
	private float duration, remaining, lastTime;
	private boolean autoReset;
	
	public CountdownTimer(float duration) {
		this.duration = duration;
		resetTimer();
	}
	
	public void expire() {
		remaining = 0f;
	}
	
	public float getLastTime() {
		return lastTime;
	}
	
	public float getRemaining() {
		return remaining;
	}
	
	/**
	 * Returns true once remaining is at or below zero. For example, duration 1 with steps of 0.4
	 * gives false, false, then true, refilling to 1 while autoReset holds.
	 */
	public boolean tick() {
		lastTime = Gdx.b.c();
		if (!ScreenStandard.isPanelState())
			remaining -= lastTime;
		if (remaining > 0.0f) {
			return false;
		} else {
			if (autoReset)
				resetTimer();
			return true;
		}
	}
	
	public void disableAutoReset() {
		autoReset = false;
	}
	
	public void setDuration(float duration) {
		this.duration = duration;
		resetTimer();
	}
	
	public void resetTimer() {
		remaining = duration;
		lastTime = Gdx.b.c();
		// Because resetTimer sets autoReset back to true, disableAutoReset must be called again
		// after every reset or setDuration.
		autoReset = true;
	}
}
