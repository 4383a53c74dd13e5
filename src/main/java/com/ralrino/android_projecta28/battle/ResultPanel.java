/*
 * Draws a three-slot reward panel as a state machine keyed by the static phase field, advancing
 * one step per draw call. Phase 0 shows all slots with their fixed labels. Phase 1 hides the
 * selected slot, cycles highlight frames and then rolls a reward that it credits through
 * GameProgress before entering phase 2. Phase 2 shows the rolled value with a card image in the
 * chosen column. All state is static, so every instance shares one panel, and the totals and fixed
 * labels are drawn in every phase.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.screen.WindowScreen;

public final class ResultPanel extends Group {

	private static Image[] slots = new Image[3];
	private static Image firstCardImage;
	private static Image otherCardImage;
	private static Image leftFrame;
	private static Image rightFrame;
	private static Image[] frames = new Image[5];
	private static int frameIndex;
	private static int phase;
	private static int rollCount;
	private static int frameCounter;
	private static int rewardValue;

	/**
	 * A vertical offset added to every y drawn here, so moving the panel vertically only needs
	 * this value.
	 */
	public static int baseY = 0;
	private static int selected;

	public static void reset() {}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		final float x;
		switch (phase) {
		case 0:
			// Slot alpha in phase 0 comes from the content window's D().x; the later phases draw
			// at full alpha.
			x = WindowScreen.getInstance().getContentWindow().D().x;
			for (int i = 0; i < 3; i++) {
				slots[i].setY(baseY + 119);
				slots[i].draw(batch, x);
			}
			FontRegistry.getFontScaled(batch, FontRegistry.fontSlot1).draw(batch, String.valueOf(9999), 38 + slots[0].getX(),
					slots[0].getY() + 40);
			FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(199), slots[1].getX() + 43,
					slots[1].getY() + 40);
			FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(999), slots[2].getX() + 43,
					slots[2].getY() + 40);
			break;
		case 1:
			for (int i = 0; i < 3; i++) {
				if(i == selected){
					continue;
				}
				slots[i].setY(baseY + 119);
				slots[i].draw(batch, 1);
			}
			switch(selected){
			case 0:
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(199), slots[1].getX() + 43,
						slots[1].getY() + 40);
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(999), slots[2].getX() + 43,
						slots[2].getY() + 40);
				break;
			case 1:
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot1).draw(batch, String.valueOf(9999), 38 + slots[0].getX(),
						slots[0].getY() + 40);
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(999), slots[2].getX() + 43,
						slots[2].getY() + 40);
				break;
			case 2:
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot1).draw(batch, String.valueOf(9999), 38 + slots[0].getX(),
						slots[0].getY() + 40);
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(199), slots[1].getX() + 43,
						slots[1].getY() + 40);
				break;
			}
			// frameCounter moves frameIndex on every 6 calls across the 5 frames, and rollCount
			// counts full passes; starting from zeroed counters, the roll happens on call 6 * 5 *
			// 3 = 90 of phase 1.
			frames[frameIndex].draw(batch, 1);
			// cycle the frames three times, then roll the reward
			frameCounter++;
			if(frameCounter == 6){
				frameCounter = 0;
				if(frameIndex + 1 < frames.length){
					frameIndex++;
				}else{
					frameIndex = 0;
					rollCount++;
					if(rollCount == 3){
						phase = 2;
						// Frames move to the selected column, 126 units apart: with selected 2,
						// leftFrame goes to x 69 + 252 = 321.
						leftFrame.setPosition(69 + selected * 126, baseY + 119);
						rightFrame.setPosition(56 + selected * 126, baseY + 234);
						// One draw from nextRandomInt(10000) picks a band, and a second draw picks
						// the value inside that band; the bands are tested in order, so only the
						// first threshold it falls under applies.
						int rand = GameUtil.nextRandomInt(10000);
						switch(selected){
						// Column 0 pays coins, from 70 plus nextRandomInt(931) below 9500 up to
						// 4601 plus nextRandomInt(5399) in the last band.
						case 0:
							if(rand < 9500){
								rewardValue = 70 + GameUtil.nextRandomInt(931);
							}else if(rand < 9900){
								rewardValue = 1001 + GameUtil.nextRandomInt(1400);
							}else if(rand < 9999){
								rewardValue = 2401 + GameUtil.nextRandomInt(2200);
							}else{
								rewardValue = 4601 + GameUtil.nextRandomInt(5399);
							}
							GameProgress.addCoins(rewardValue, true);
							break;
						// Columns 1 and 2 both pay stars but with different bands; below 9000,
						// column 1 gives 1 plus nextRandomInt(5) and column 2 gives 2 plus
						// nextRandomInt(24).
						case 1:
							if(rand < 9000){
								rewardValue = 1 + GameUtil.nextRandomInt(5);
							}else if(rand < 9900){
								rewardValue = 5 + GameUtil.nextRandomInt(6);
							}else if(rand < 9999){
								rewardValue = 20 + GameUtil.nextRandomInt(51);
							}else{
								rewardValue = 71 + GameUtil.nextRandomInt(130);
							}
							GameProgress.addStars(rewardValue, true);
							break;
						case 2:
							if(rand < 9000){
								rewardValue = 2 + GameUtil.nextRandomInt(24);
							}else if(rand < 9900){
								rewardValue = 20 + GameUtil.nextRandomInt(25);
							}else if(rand < 9999){
								rewardValue = 40 + GameUtil.nextRandomInt(61);
							}else{
								rewardValue = 80 + GameUtil.nextRandomInt(920);
							}
							GameProgress.addStars(rewardValue, true);
							break;
						}
					}
				}
			}
			break;
		case 2:
			// Phase 2 does not set the slot y again; it keeps the value set during the earlier
			// phases.
			for (int i = 0; i < 3; i++) {
				if(i == selected){
					continue;
				}
				slots[i].draw(batch, 1);
			}
			switch(selected){
			case 0:
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(199), slots[1].getX() + 43,
						slots[1].getY() + 40);
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(999), slots[2].getX() + 43,
						slots[2].getY() + 40);
				break;
			case 1:
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot1).draw(batch, String.valueOf(9999), 38 + slots[0].getX(),
						slots[0].getY() + 40);
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(999), slots[2].getX() + 43,
						slots[2].getY() + 40);
				break;
			case 2:
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot1).draw(batch, String.valueOf(9999), 38 + slots[0].getX(),
						slots[0].getY() + 40);
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(199), slots[1].getX() + 43,
						slots[1].getY() + 40);
				break;
			}
			leftFrame.draw(batch, 1);
			rightFrame.draw(batch, 1);
			// The rolled value is centred on x 114, shifted 126 per column, with the card image
			// centred on the same x below it.
			switch(selected){
			case 0:
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot1).draw(batch, String.valueOf(rewardValue), 114 - FontRegistry.measureWidth(FontRegistry.fontSlot1, String.valueOf(rewardValue)) / 2, baseY + 225 );
				firstCardImage.setPosition(114 - firstCardImage.getWidth() / 2f, baseY + 140);
				firstCardImage.draw(batch, 1);
				break;
			default:
				FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(rewardValue), 114 - FontRegistry.measureWidth(FontRegistry.fontSlot2, String.valueOf(rewardValue)) / 2 + selected * 126, baseY + 225 );
				otherCardImage.setPosition(114 - otherCardImage.getWidth() / 2f + selected * 126, baseY + 140);
				otherCardImage.draw(batch, 1);
				break;
			}
			break;
		}
		// Totals are right-aligned by subtracting their measured width, so their right edges stay
		// at x 165 and 355 however many digits they have.
		FontRegistry.getFontScaled(batch, FontRegistry.fontSlot1).draw(batch, String.valueOf(GameProgress.getCoinCount()), 165 - FontRegistry.measureWidth(FontRegistry.fontSlot1, String.valueOf(GameProgress.getCoinCount())), baseY + 378);
		FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(GameProgress.getStarCount()), 355 - FontRegistry.measureWidth(FontRegistry.fontSlot2, String.valueOf(GameProgress.getStarCount())), baseY + 378);
		// Fixed labels sit under the three columns, 127 units apart at baseY + 75.
		FontRegistry.getFontScaled(batch, FontRegistry.fontSlot1).draw(batch, String.valueOf(800), 114, baseY + 75 );
		FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(4), 241, baseY + 75 );
		FontRegistry.getFontScaled(batch, FontRegistry.fontSlot2).draw(batch, String.valueOf(20), 368, baseY + 75 );
	}
}
