package com.ralrino.android_projecta28.engine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Builds the plain buttons and labels the screens use.
 */
public final class WidgetFactory {

	/**
	 * A white label in the given font; callers place and align it.
	 */
	public static Label createLabel(BitmapFont font, CharSequence text) {
		return new Label(text, new Label.LabelStyle(font, Color.b));
	}

	/**
	 * A button that shows the same image whether pressed or not.
	 */
	public static ImageButton createImageButton(TextureRegion up) {
		return createImageButtonWithPressed(up, up);
	}

	/**
	 * A button that shows the second image while it is held down.
	 */
	public static ImageButton createImageButtonWithPressed(TextureRegion up, TextureRegion down) {
		return new ImageButton(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
	}
}
