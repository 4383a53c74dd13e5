package com.ralrino.android_projecta28.game;

/**
 * The point the gun (and skill 1) aims at, in stage coordinates (800x480,
 * y measured from the bottom).
 */
public final class ViewOffset {
	private static float offsetX = 400;
	private static float offsetY = 480;

	public static void setOffset(float x, float y) {
		offsetX = x;
		offsetY = y;
	}

	public static float getOffsetX() {
		return offsetX;
	}

	public static float getOffsetY() {
		return offsetY;
	}
}
