/*
 * Builds a Group panel for unlocking one weapon: a background, a looping spine circle, an icon, a
 * price label and a text image, plus a square carrying a BuyClickListener. setIndex chooses the
 * weapon and shows its star price, and the listener reads the package-private index back when
 * touched.
 */
package com.ralrino.android_projecta28.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.data.WeaponData;

public final class WeaponUnlockPanel extends Group {
	private Image background;
	private SpineActor circle;
	private Image icon;
	private LabelActor label;
	private Image frame;
	/**
	 * Weapon index used both for the label price and for the purchase; it stays 0 until setIndex
	 * is called.
	 */
	int index=0;

	public WeaponUnlockPanel() {
		this.c(519.0F, 307.0F);
		
		background=new Image(GameAssets.getInstance().largePanelTexture);
		{
			background.b(1,1,1,0.5f);
			c(background);
		}
		circle=new SpineActor("circleBg");
		{
			circle.a(135,175);
			circle.playAnimation("animation", true);
			c(circle);
		}
		icon=new Image(GameAssets.getInstance().resultDiamondIcon);
		{
			icon.a(218,92);
			c(icon);
		}
		
		label=new LabelActor(FontRegistry.fontSlot2);
		{
			label.a(275,126);
			c(label);
		}
		frame=new Image(GameAssets.getInstance().unlockTextLabel);
		{
			frame.a(207,75);
			c(frame);
		}
		// invisible touch area for buying
		Image img2 = new Image(GameAssets.getInstance().squareIconTexture);
		{
			img2.a(35,70);
			img2.c(215,215);
			img2.b(1, 1, 1, 0);
			// The listener holds this panel, so a purchase uses whatever index is current at touch
			// time.
			img2.a(new BuyClickListener(this));
			c(img2);
		}
	}

	public final void setIndex(int index) {
		this.index=index;
		// Column 2 of the reward row is the value BuyClickListener checks and deducts, so the
		// label shows the price that is charged.
		label.setText(String.valueOf(WeaponData.getRewardRow(index)[2]));
	}

}
