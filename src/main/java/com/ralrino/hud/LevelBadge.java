/*
 * Draws a stage-select badge as a scene2d group: a grade icon, a "chapter-stage" label and one of
 * three frame layouts chosen by setState. The stage number is the second entry of the actor's
 * name, parsed as an int list and combined with GuideScreen.guideIndex. setName must therefore run
 * before drawing, because it builds the grade icon from the saved grade. State 0 shows the
 * selected frame plus a bar that loops inside a 142x100 window. State 1 shows the open frame, and
 * state 2 shows the closed background.
 */
package com.ralrino.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.engine.GameUtil;
import com.ralrino.android_projecta28.screen.GuideScreen;

final class LevelBadge extends Group implements Disposable {

	/**
	 * 背景封闭图片
	 */
	private Image background = new Image(GameAssets.getInstance().mapCloseIcon);
	/**
	 * 框边
	 */
	private Image frameOne;
	private Image frameTwo;
	/**
	 * 移动的边框
	 */
	private Image frameThree;
	/**
	 * 等级图标
	 */
	private Image levelIcon;
	/**
	 * 框子截取区域
	 */
	private Window panel;
	private BitmapFont titleFont;
	
	/**
	 * 显示状态
	 */
	private int state;
	
	public LevelBadge() {
		setSize(background.getWidth(), background.getHeight());
		frameOne = new Image(GameAssets.getInstance().mapOpenIcon);
		frameTwo = new Image(GameAssets.getInstance().mapOpenSelectedIcon);
		frameThree = new Image(GameAssets.getInstance().mapMovingBar);
		WindowStyle style = new WindowStyle();
		// WindowStyle gets its own new BitmapFont. It is kept in titleFont so dispose() can
		// release it.
		style.titleFont = new BitmapFont();
		titleFont = style.titleFont;
		panel = new Window("", style);
		panel.setSize(142, 100);
		panel.d(false);
	}
	
	@Override
	public final void draw(Batch batch, float delta) {
		super.draw(batch, delta);
		switch (state) {
		// 等级图标
		case 0:
		case 1: {
			// A negative grade leaves levelIcon unset in setName. This check keeps draw from
			// touching the icon in that case.
			if (GameSettings.getStageGrade(GuideScreen.guideIndex, GameUtil.parseIntList(getName())[1]) >= 0 ) {
				levelIcon.setPosition(o(), q() + 10, Align.center);
				levelIcon.draw(batch, delta);
			}
		} break;
		default:
			break;
		}
		
		// Both parts are one-based. For example, guideIndex 0 and a parsed stage of 2 give "1-3".
		// The text is shifted left by half its measured width in the same font slot and drawn 35
		// units above the group's y.
		String level = String.valueOf(GuideScreen.guideIndex + 1) + "-" + (GameUtil.parseIntList(getName())[1] + 1);
		BitmapFont font = FontRegistry.getFontScaled(batch, FontRegistry.fontSlot24);
		font.a(batch, level, 
				o() - FontRegistry.measureWidth(FontRegistry.fontSlot24, level) / 2, 
				35 + getY());
	}

	@Override
	public final void setName(String name) {
		super.setName(name);
		if (levelIcon != null) {
			levelIcon = null;
		}
		// Grades 0 to 5 map to icons S through E. Any other value leaves levelIcon null after the
		// reset above.
		switch (GameSettings.getStageGrade(GuideScreen.guideIndex, GameUtil.parseIntList(getName())[1])) {
		case 0: levelIcon = new Image(GameAssets.getInstance().gradeIconS); break;
		case 1: levelIcon = new Image(GameAssets.getInstance().gradeIconA); break;
		case 2: levelIcon = new Image(GameAssets.getInstance().gradeIconB); break;
		case 3: levelIcon = new Image(GameAssets.getInstance().gradeIconC); break;
		case 4: levelIcon = new Image(GameAssets.getInstance().gradeIconD); break;
		case 5: levelIcon = new Image(GameAssets.getInstance().gradeIconE); break;
		default:
			break;
		}
		if (GameSettings.getStageGrade(GuideScreen.guideIndex, GameUtil.parseIntList(getName())[1]) >= 0 ) {
			levelIcon.y();
			// Scales the icon to draw at 70x70 whatever its texture size. For example, a
			// 140-pixel-wide icon gets an x scale of 0.5.
			levelIcon.setScale(70f / levelIcon.getWidth(), 70f / levelIcon.getHeight());
		}
	}
	
	public final void setState(int state) {
		this.state = state;
		switch (this.state) {
		case 0: {
			// Each state first removes the actors of the other layouts and then adds its own, so
			// switching states leaves only the current layout attached.
			removeActor(background); 
			removeActor(frameOne); 
			panel.removeActor(frameThree);
			//移动的边
			frameThree.d();
			frameThree.setPosition(0f, getHeight());
			// A repeat count of -1 loops the two-step sequence without end. The bar is placed at
			// the badge's top edge before the action is added.
			frameThree.addAction(Actions.repeat(-1, 
					Actions.a(
							Actions.a(-2f, getHeight(), 0f), 
							Actions.a(-2f, -frameThree.getHeight(), 2f))));
			//框子截取区域
			panel.addActor(frameThree);
			panel.setPosition(6f, 5f);
			addActor(frameTwo);
			addActor(panel);
		} break;
		case 1: {
			removeActor(panel);
			removeActor(frameTwo);
			removeActor(background);
			addActor(frameOne);
		} break;
		case 2: {
			removeActor(panel);
			removeActor(frameTwo);
			removeActor(frameOne);
			addActor(background);
		} break;
		default:
			break;
		}
	}

	@Override
	public final void dispose() {
		a();
		g();
		// The font was created in the constructor for the window style, so this badge owns it and
		// releases it here.
		titleFont.f();
	}

}
