/*
 * Loads an image, records its size in static fields for getWidth and getHeight, and returns a
 * fresh RGBA8888 pixmap of that size filled from the source via a(), after calling the source's
 * f().
 */
package com.ralrino.android_projecta28.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;

public final class PixmapLoader {
	
	public static int getWidth() {
		return width;
	}
	
	public static int getHeight() {
		return height;
	}
	
	private static int width, height;
	
	public static final byte[][] ROTATION_TABLE = new byte[][]{
		{0, 1, 2, 3, 4, 5, 6, 7},
		{1, 2, 3, 0, 7, 4, 5, 6},
		{2, 3, 0, 1, 6, 7, 4, 5},
		{3, 0, 1, 2, 5, 6, 7, 4},
		{4, 5, 6, 7, 0, 1, 2, 3},
		{5, 6, 7, 4, 3, 0, 1, 2},
		{6, 7, 4, 5, 2, 3, 0, 1},
		{7, 4, 5, 6, 1, 2, 3, 0}};
	
	public static Pixmap loadPixmap(String path) {
		Pixmap pixmap = new Pixmap(Gdx.e.b(path));
		// Every call overwrites these shared statics, so callers such as CachedTexture must read
		// them before the next loadPixmap.
		width = pixmap.b();
		height = pixmap.c();
		Pixmap finalPixmap = new Pixmap(pixmap.b(), pixmap.c(), Format.RGBA8888);
		finalPixmap.a(pixmap);
		pixmap.f();
		return finalPixmap;
	}
	
	private static Color tmpColor = new Color();
}
