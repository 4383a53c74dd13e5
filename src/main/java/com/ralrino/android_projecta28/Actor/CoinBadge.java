/*
 * A scene2d group that shows a fixed frame image, an item picture taken from GemDrops.itemImages
 * and a small text label. The item picture and the label are not added as children; they are
 * placed and drawn by hand in the overridden a(Batch, float). The index picks the item picture. In
 * the one-argument constructor it also picks a built-in amount string, while the two-argument
 * constructor uses the caller's text.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.engine.WidgetFactory;

public final class CoinBadge extends Group {
	private int index;
	private String valueText;
	private Image background;
	private Label valueLabel;

	/**
	 * Indices 0 to 5 map to the strings 10, 50, 100, 1, 2 and 5 in that order. Any other index
	 * leaves the label text empty.
	 */
	public CoinBadge(int index) {
		super();
		this.index = index;
		background = new Image(GameAssets.getInstance().dayItemFrameWaiting);
		c(background.r(), background.s());
		c(background);
		String text = "";
		switch (this.index) {
		case 0:
			text = "10";
			break;
		case 1:
			text = "50";
			break;
		case 2:
			text = "100";
			break;
		case 3:
			text = "1";
			break;
		case 4:
			text = "2";
			break;
		case 5:
			text = "5";
			break;
		}
		valueLabel = WidgetFactory.createLabel(
				FontRegistry.getFont(FontRegistry.fontSlot8),
				text);
		// right alignment
		valueLabel.b(16);
	}

	public CoinBadge(int index, final String text) {
		super();
		this.valueText = text;
		this.index = index;
		background = new Image(GameAssets.getInstance().dayItemFrameWaiting);
		c(background.r(), background.s());
		c(background);
		String text2 = text;
		// Indices 0 to 5 keep the caller's text unchanged. Any other index blanks it, which
		// matches the empty default of the one-argument constructor.
		switch (this.index) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		default:
			text2 = "";
			break;
		}
		valueLabel = WidgetFactory.createLabel(
				FontRegistry.getFont(FontRegistry.fontSlot8),
				text2);
		// right alignment
		valueLabel.b(16);
	}

	@Override
	public final void a(final Batch batch, final float parentAlpha) {
		super.a(batch, parentAlpha);
		// The item picture is re-placed on every draw from the badge's own n() and p(), so it
		// follows the badge. The offset is half the frame's r() minus half the item's r(): an r()
		// of 100 against 40 gives 30. index must address a filled slot of GemDrops.itemImages.
		GemDrops.itemImages[index].a(n() + background.r() / 2
				- GemDrops.itemImages[index].r() / 2, p()
				+ background.s() / 2 - GemDrops.itemImages[index].s() / 2);
		GemDrops.itemImages[index].a(batch, parentAlpha);
		valueLabel.a(62 + n(), 20 + p());
		valueLabel.a(batch, parentAlpha);
	}
}
