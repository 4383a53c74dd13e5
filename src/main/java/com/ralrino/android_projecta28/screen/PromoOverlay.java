/*
 * Static holder for one image and a visible flag. drawOverlay does nothing unless visible is true;
 * otherwise it calls the image's a() with Gdx.b.c(), then its a() with the batch and 1.0F.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class PromoOverlay {
	private static boolean visible;
	private static Image overlayImage;

	public static void drawOverlay(Batch batch) {
		if(visible) {
			overlayImage.a(Gdx.b.c());
			overlayImage.a(batch, 1.0F);
		}
	}
}
