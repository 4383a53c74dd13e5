/*
 * Wraps one Image built from a texture and passes both overridden a() calls straight to it, plus
 * an int tag kept for callers.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ImageWrapperActor extends Actor {
	private Image image;
	private int tag;

	public ImageWrapperActor(Texture texture) {
		this.image = new Image(texture);
	}

	@Override
	public final void a(float x, float y) {
		// super is not called, so the image moves but this actor's own position fields stay
		// unchanged.
		this.image.a(x, y);
	}

	@Override
	public final void a(Batch batch, float parentAlpha) {
		this.image.a(batch, parentAlpha);
	}

	public final void setTag(int tag) {
		this.tag = tag;
	}

	public final int getTag() {
		return this.tag;
	}
}
