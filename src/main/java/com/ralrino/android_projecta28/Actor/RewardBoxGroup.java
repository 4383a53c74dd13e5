/*
 * A pick-one-of-five reward panel. Five card images are laid out in a row, and each gets a
 * RewardBoxListener that fills in the values when it is tapped. The static totalCoins accumulates
 * the coins earned and is reset to 0 each time a new panel is built.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;

public final class RewardBoxGroup extends Group {
	Image[] valueLabels;
	int[] values;
	LabelActor totalLabel;
	LabelActor totalLabelDiv;
	LabelActor[] valueTexts;
	Image cursor;
	Image[] boxes;
	public static int totalCoins = 0;
	int pickedIndex;

	public RewardBoxGroup(Stage s, Image closeButton,
			Image flipAllButton, Image beforePickText,
			Image afterPickText) {
		super();
		totalCoins = 0;
		c(559, 267);
		cursor = new Image(GameAssets.getInstance().cardFrame);
		boxes = new Image[5];
		for (int n = 0; n < boxes.length; ++n) {
			boxes[n] = new Image(GameAssets.getInstance().cardBoard2);
			boxes[n].a(new StringBuilder(String.valueOf(n)).toString());
			// x is 54 + n*110, which gives 54, 164, 274, 384 and 494 for the five cards.
			boxes[n].a(42 + n
					* (120 - 10) + 12, 115);
			boxes[n].a(new RewardBoxListener(this, n, s, closeButton,
					flipAllButton, beforePickText, afterPickText));
			c(boxes[n]);
		}
	}

	@Override
	public final void a(final Batch batch, final float parentAlpha) {
		super.a(batch, parentAlpha);
	}

	private static void addCoins(int coins) {
		totalCoins += coins;
	}

	/**
	 * Adds the number held by every valueLabels entry except the picked one. valueLabels and
	 * pickedIndex are set only by RewardBoxListener, so this call belongs after a pick.
	 */
	public void addUnpickedCoins() {
		for (int n = 0; n < boxes.length; ++n) {
			if (n != pickedIndex)
				addCoins(Integer.parseInt(valueLabels[n].E()));
		}
	}
}
