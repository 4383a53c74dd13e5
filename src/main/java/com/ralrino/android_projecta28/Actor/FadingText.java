/*
 * A line of text that rises from 730,90 and fades out over 60 draws; EffectManager.addFloatText
 * creates it.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ralrino.android_projecta28.battle.FontRegistry;

public final class FadingText {
	private boolean alive = true;
	private String text;
	private int fontIndex, x, y, frame;

	public FadingText(int fontIndex, String text) {
		this.fontIndex = fontIndex;
		this.text = text;
		this.x = 730;
		this.y = 90;
		this.frame = 1;
	}

	public void draw(Batch spriteBatch) {
		int w = FontRegistry.measureWidth(fontIndex,
				text);
		// For frames 31 to 60 the fourth argument falls as 1 - (frame-30)/30, so frame 45 gives
		// 0.5. The call after the text restores the arguments to 1,1,1,1.
		if (frame > 30) {
			spriteBatch.a(1, 1, 1, 1 - (frame - 30) / 30f);
		}
		FontRegistry.getFontScaled(spriteBatch,
				fontIndex).a(spriteBatch,
				text, x - w / 2, y + frame / 2);
		spriteBatch.a(1, 1, 1, 1);
		frame++;
		if (frame - 30 > 30) {
			alive = false;
		}
	}

	public boolean isAlive() {
		return alive;
	}
}
