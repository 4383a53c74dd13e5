// Stand-in for libGDX's AndroidGraphics: a fixed 800x480 screen and the frame time from Android's clock.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Graphics;

final class AndroidGraphics implements Graphics {
	static final int WIDTH = 800, HEIGHT = 480;

	private long lastFrame = -1, fpsStart;
	private float delta;
	private int frames, fps;

	/** Called at each frame with SystemClock.uptimeMillis(). */
	void frame(long now) {
		if (lastFrame < 0) fpsStart = now;
		delta = lastFrame < 0 ? 0f : (now - lastFrame) / 1000f;
		lastFrame = now;
		frames++;
		if (now - fpsStart >= 1000) {
			fps = frames;
			frames = 0;
			fpsStart = now;
		}
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	public float getDeltaTime() {
		return delta;
	}

	@Override
	public int d() {
		return fps;
	}
}
