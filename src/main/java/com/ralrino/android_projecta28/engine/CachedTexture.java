/*
 * Holds a Texture built from a PixmapLoader pixmap, along with the source image's pixel size.
 */
package com.ralrino.android_projecta28.engine;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public final class CachedTexture {
	private Texture texture;
	private int width;
	private int height;
	
	public CachedTexture(String asset) {
		texture = new Texture(PixmapLoader.loadPixmap(asset));
		texture.b(TextureFilter.Linear, TextureFilter.Linear);
		// PixmapLoader keeps the size in static fields, so it is read straight after loadPixmap,
		// before another load overwrites it.
		width = PixmapLoader.getWidth();
		height = PixmapLoader.getHeight();
	}
	
	public Texture getTexture() {
		return texture;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
}
