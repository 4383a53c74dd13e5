/*
 * Shows an animated group sized to the first frame of a two-frame move animation. It is first
 * centred on the top edge, at 400, 480. It then slides down over 3 seconds until it is centred
 * vertically, and finally runs a DelayedCallAction given itself. Its draw method also advances its
 * actions and its animation clock.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.GameAssets;

public final class EnemyGroup extends Group implements Disposable {

	/**
	 * Not set inside this class; package-private access lets other code in the package change it.
	 */
	boolean done = false;
	private Animation moveAnimation = new Animation(0.1f, SpriteEnemy.createFrames(GameAssets.getInstance().bossAtlases[0], "enemyMove", new int[]{1, 2}));
	private float stateTime;

	public EnemyGroup() {
		setBounds(0, 0, moveAnimation.getKeyFrame(0f).getRegionWidth(), moveAnimation.getKeyFrame(0f).getRegionHeight());
		setPosition(400f, 480f, Align.center);
		// The target y is 240 minus half the height, so the group's centre stops at y 240, the
		// middle of the 480-high view.
		this.addAction(Actions.sequence(Actions.moveTo(getX(), 240f - getHeight() / 2f, 3), new DelayedCallAction(this)));
	}

	public final boolean isDone() {
		return done;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// Actions advance from draw, so the slide only progresses while the group is being drawn.
		super.act(Gdx.graphics.getDeltaTime());
		stateTime += Gdx.graphics.getDeltaTime();
		super.draw(batch, parentAlpha);
		batch.draw(moveAnimation.getKeyFrame(stateTime), getX(), getY());
	}

	@Override
	public final void dispose() {
		// Disposing only detaches the group from its parent.
		this.remove();
	}
}
