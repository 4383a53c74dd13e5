/*
 * Handles a tap on one reward card. It rolls five coin values and arranges them so the tapped card
 * receives the value from slot 0 or slot 1. It then builds value images, text labels and two total
 * labels on the owning RewardBoxGroup, writing straight into its package fields. Finally it
 * credits the picked value to totalCoins and passes a tier and amount to WindowScreen.showRewards.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.screen.WindowScreen;

final class RewardBoxListener extends ActorGestureListener {
	final RewardBoxGroup owner;
	private final int index;
	private final Stage stage;
	private final Image closeButton, flipAllButton, beforePickText, afterPickText;

	RewardBoxListener(RewardBoxGroup owner, int n, Stage stage,
			Image closeButton, Image flipAllButton, Image beforePickText, Image afterPickText) {
		super();
		this.owner = owner;
		this.index = n;
		this.stage = stage;
		this.closeButton = closeButton;
		this.flipAllButton = flipAllButton;
		this.beforePickText = beforePickText;
		this.afterPickText = afterPickText;
	}

	@Override
	public final void a(InputEvent event, float x, float y, int count,
			int button) {
		owner.values = new int[5];
		// Each slot is a base plus a random offset, times a step. A draw of 2 in slot 0 gives
		// (2+5)*100 = 700, and a draw of 3 in slot 4 gives 503000.
		owner.values[0] = (GameUtil.nextRandomInt(4) + 5) * 100;
		owner.values[1] = (GameUtil.nextRandomInt(6) + 15) * 100;
		owner.values[2] = (GameUtil.nextRandomInt(5) + 8) * 1000;
		owner.values[3] = (GameUtil.nextRandomInt(5) + 200) * 1000;
		owner.values[4] = (GameUtil.nextRandomInt(8) + 500) * 1000;
		// Slot 0 or slot 1 is swapped into the tapped position. When the tapped index already is
		// that slot, nothing moves.
		switch (GameUtil.nextRandomInt(2)) {
		case 0: {
			if (this.index != 0) {
				int temp = owner.values[0];
				owner.values[0] = owner.values[this.index];
				owner.values[this.index] = temp;
				break;
			}
			break;
		}
		case 1: {
			if (this.index != 1) {
				int temp = owner.values[1];
				owner.values[1] = owner.values[this.index];
				owner.values[this.index] = temp;
				break;
			}
			break;
		}
		}
		// Shuffles the remaining slots at random. Any swap that touches the tapped index is
		// skipped, so the value placed above stays with the tapped card.
		for (int i = 0; i < 5; ++i) {
			int rand2 = GameUtil.nextRandomInt(5);
			if (rand2 != this.index && this.index != i) {
				int temp2 = owner.values[i];
				owner.values[i] = owner.values[rand2];
				owner.values[rand2] = temp2;
			}
		}
		owner.valueLabels = new Image[5];
		owner.valueTexts = new LabelActor[5];
		int valTotal = 0;
		for (int j = 0; j < owner.valueLabels.length; ++j) {
			owner.valueLabels[j] = new Image(
					GameAssets.getInstance().cardBoard3);
			owner.valueLabels[j].a(new StringBuilder(String
					.valueOf(owner.values[j])).toString());
			valTotal += owner.values[j];
			owner.valueLabels[j].a(42 + j
					* (120 - 10) + 12, 115);
			owner.valueLabels[j].a(false);
			owner.c(owner.valueLabels[j]);
			owner.valueTexts[j] = new LabelActor(FontRegistry.fontSlot32);
			// The text is the value followed by 金币, for example 700金币.
			owner.valueTexts[j].setText(new StringBuilder(String.valueOf(new StringBuilder(
					String.valueOf(owner.values[j])).toString())).append("金币")
					.toString());
			owner.valueTexts[j].a(42 + 4 + j
					* (120 - 10) + 12 + owner.valueLabels[j].r() - 10,
					68 + owner.valueLabels[j].p());
			owner.valueTexts[j].setAlignRight();
			owner.valueTexts[j].a(false);
			owner.c(owner.valueTexts[j]);
		}
		owner.totalLabel = new LabelActor(FontRegistry.fontSlot32);
		owner.totalLabel.setText(String.valueOf(valTotal));
		owner.totalLabel.a(182, 108);
		owner.totalLabel.setAlignCenter();
		owner.totalLabel.a(false);
		owner.c(owner.totalLabel);
		owner.totalLabelDiv = new LabelActor(FontRegistry.fontSlot32);
		// Integer division: a total of 719400 shows as 71.
		owner.totalLabelDiv.setText(String.valueOf(valTotal / 10000));
		owner.totalLabelDiv.a(302, 108);
		owner.totalLabelDiv.setAlignCenter();
		owner.totalLabelDiv.a(false);
		owner.c(owner.totalLabelDiv);
		owner.boxes[this.index].a(false);
		owner.valueLabels[this.index].a(true);
		owner.cursor.a(owner.boxes[this.index].n() - 10,
				owner.boxes[this.index].p() - 10);
		owner.c(owner.cursor);
		owner.pickedIndex = this.index;
		for (int k = 0; k < owner.boxes.length; ++k) {
			owner.valueLabels[k].a(true);
			owner.valueTexts[k].a(true);
			owner.boxes[k].a(false);
		}
		owner.totalLabel.a(true);
		owner.totalLabelDiv.a(true);
		for (int n = 0; n < owner.boxes.length; ++n) {
			if (n != this.index) {
				owner.boxes[n].e();
			}
		}
		// reward tier and amount of the picked box
		int[][] enemyDrop = new int[1][2];
		// Tier 0 is below 1000, tier 2 is above 5000, and tier 1 covers 1000 to 5000 inclusive. So
		// 700 is tier 0 and 1700 is tier 1.
		if (owner.values[this.index] < 1000) {
			enemyDrop[0][0] = 0;
			enemyDrop[0][1] = owner.values[this.index];
		} else if (owner.values[this.index] > 5000) {
			enemyDrop[0][0] = 2;
			enemyDrop[0][1] = owner.values[this.index];
		} else {
			enemyDrop[0][0] = 1;
			enemyDrop[0][1] = owner.values[this.index];
		}
		// Only the picked amount is credited here; addUnpickedCoins adds the other four later.
		RewardBoxGroup.totalCoins += enemyDrop[0][1];
		// selectedIndex is reset before showRewards receives the single [tier, amount] row.
		WindowScreen.getInstance().selectedIndex = 0;
		WindowScreen.getInstance().showRewards(this.stage, enemyDrop);
		this.closeButton.a(true);
		this.flipAllButton.a(true);
		this.beforePickText.a(false);
		this.afterPickText.a(true);
	}
}
