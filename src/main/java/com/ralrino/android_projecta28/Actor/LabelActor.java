/*
 * Draws a string with a font from FontRegistry at this actor's n(), p() position, shifted left for
 * right or centre alignment. Wrapping at a set width is optional.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.battle.FontRegistry;

public final class LabelActor extends Actor {
	private String text;
	private int fontIndex;
	private boolean wrap;
	private int wrapWidth;

	// 1：靠左，2：靠右，3：居中
	private int alignMode;

	public LabelActor(int fontIndex) {
		this.fontIndex = fontIndex;
		this.alignMode = 1;
		setWrap(false, 0);
	}

	public final void setAlignRight() {
		this.alignMode = 2;
	}

	@Override
	public final void a(Batch batch, float parentAlpha) {
		int xOffset = 0;

		// Offset is the measured text width for mode 2 and half of it for mode 3. For example,
		// width 120 centred starts at n() - 60. Modes 0, 1 and any other value use no shift.
		switch (this.alignMode) {
		case 0: {
			xOffset = 0;
			break;
		}
		case 1: {
			xOffset = 0;
			break;
		}
		case 2: {
			xOffset = FontRegistry.measureWidth(this.fontIndex, this.text);
			break;
		}
		case 3: {
			xOffset = FontRegistry.measureWidth(this.fontIndex, this.text) / 2;
			break;
		}
		}

		if (!this.wrap) {
			FontRegistry.getFontScaled(batch, this.fontIndex).a(batch,
					this.text, (n() - xOffset), p());
			return;
		}
		// In wrapped mode, lines break at wrapWidth and HAlignment.LEFT is passed whatever
		// alignMode is; only the start x changes.
		FontRegistry.getFontScaled(batch, this.fontIndex)
				.a(batch, this.text, n() - xOffset, p(),
						this.wrapWidth, HAlignment.LEFT);
	}

	public final void setWrap(boolean wrap, int width) {
		this.wrap = wrap;
		this.wrapWidth = width;
	}

	public final void setText(String str) {
		this.text = str;
	}

	public final void setContent(String str) {
		this.text = str;
	}

	public final void setAlignCenter() {
		this.alignMode = 3;
	}
}
