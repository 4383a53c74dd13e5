/*
 * Draws a 160x120 stage tile as a scene2d group. It draws a caller-supplied picture inset by 4
 * pixels, then a second caller image at half scale, then an optional state overlay, and last an
 * optional yellow frame. setState(2) or setState(3) chooses the overlay: the black frame or the
 * lock icon. setState(1) only turns the yellow frame on and leaves the stored state unchanged.
 * hide() turns the frame off again.
 */
package com.ralrino.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.GameAssets;

final class EffectPanel extends Group {

	private Image imageOne;
	private Image imageTwo;
	private Image imageThree;
	private Image mainImage;
	private Image subImage;
	private boolean visible;
	private int state;
	
	public EffectPanel(Image mainImage, Image subImage) {
		setSize(160, 120);
		imageOne = new Image(GameAssets.getInstance().mapYellowFrame);
		imageTwo = new Image(GameAssets.getInstance().mapBlackFrame);
		imageThree = new Image(GameAssets.getInstance().stageLockIcon);
		this.mainImage = mainImage;
		this.mainImage.setSize(152, 114);
		this.mainImage.setOrigin(this.mainImage.getWidth()/2, this.mainImage.getHeight()/2);
		this.subImage = subImage;
		this.subImage.setOrigin(this.subImage.getWidth()/2, this.subImage.getHeight()/2);
	}
	
	public final void hide() {
		visible = false;
	}
	
	@Override
	public final void draw(Batch batch, float delta) {
		super.draw(batch, delta);
		// Each child image is positioned and scaled here on every draw, so the tile follows moves
		// and scale actions applied to the group.
		mainImage.setPosition(getX()+4, getY()+4);
		mainImage.setScale(getScaleX(), getScaleY());
		mainImage.draw(batch, delta);
		subImage.setPosition(o(), q(), Align.center);
		subImage.setScale(getScaleX()/2, getScaleY()/2);
		subImage.draw(batch, delta);
		// The overlay is drawn after both pictures so it covers them. The yellow frame comes last
		// so it stays on top of everything.
		switch (state) {
		case 1:
		case 2: {
			imageTwo.setPosition(getX(), getY());
			imageTwo.setScale(getScaleX(), getScaleY());
			imageTwo.draw(batch, delta);		// 退色蒙蔽图
		} break;
		case 3: {
			imageThree.setPosition(getX(), getY());
			imageThree.setScale(getScaleX(), getScaleY());
			imageThree.draw(batch, delta);		// 锁
		} break;
		default:
			break;
		}
		if (visible) {
			imageOne.setPosition(getX(), getY());
			imageOne.setScale(getScaleX(), getScaleY());
			imageOne.draw(batch, delta);		// 黄框
		}
	}
	
	public final void setState(int state) {
		switch (state) {
		// State 1 only raises the frame flag. The stored state, and so the overlay that draw
		// chooses, stays as it was.
		case 1: {
			visible = true;
			imageOne.setSize(160, 120);
			imageOne.setOrigin(imageOne.getWidth()/2, imageOne.getHeight()/2);
		} break;
		case 2: {
			this.state = state;
			imageTwo.setSize(160, 120);
			imageTwo.setOrigin(imageTwo.getWidth()/2, imageTwo.getHeight()/2);
		} break;
		case 3: {
			this.state = state;
			imageThree.setSize(160, 120);
			imageThree.setOrigin(imageThree.getWidth()/2, imageThree.getHeight()/2);
		} break;
		}
	}
	
	public final int getState() {
		return state;
	}
	
}
