/*
 * Loads a Spine skeleton and atlas by name and draws it as a scene2d actor. The skeleton follows
 * the actor's position and scale through the overridden a(x, y) and f(). Each draw moves the
 * skeleton to n(), p(), applies the animation state to it, and advances the state only when the
 * screen state allows. Callers start animations with playAnimation or setAnimation and can attach
 * listeners. dispose() releases the atlas.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public final class SpineActor extends Actor {
	AnimationStateListener listener;
	private TextureAtlas atlas;
	private Skeleton skeleton;
	private AnimationState state;
	private AnimationStateData stateData;
	private SkeletonRenderer renderer;
	private boolean ready;
	private int id;
	private boolean alwaysRender;

	/**
	 * Reads temp/spine/<name>.atlas and temp/spine/<name>.json. State scaling starts at 0.8
	 * through the same b() that setTimeScale uses.
	 */
	public SpineActor(String name) 
	{
		renderer = new SkeletonRenderer();
		atlas = new TextureAtlas(Gdx.e.b("temp/spine/"
				+ name + ".atlas"));
		SkeletonJson node = new SkeletonJson(atlas);
		SkeletonData skelData = node.a(Gdx.e.b(
				"temp/spine/" + name + ".json"));
		skeleton = new Skeleton(skelData);
		stateData = new AnimationStateData(skelData);
		state = new AnimationState(stateData);
		state.b(0.8F);
		
		ready = true;
	}

	/**
	 * Unlike the other constructor, name is a full path prefix, and only .atlas and .json are
	 * appended.
	 */
	public SpineActor(String name, byte flag) 
	{
		this.renderer = new SkeletonRenderer();
		this.atlas = new TextureAtlas(Gdx.e.b(name
				+ ".atlas"));
		SkeletonJson node = new SkeletonJson(this.atlas);
		SkeletonData skelData = node.a(Gdx.e.b(name
				+ ".json"));
		this.skeleton = new Skeleton(skelData);
		this.stateData = new AnimationStateData(skelData);
		this.state = new AnimationState(this.stateData);
		this.state.b(0.8F);

		this.alwaysRender = false;
		this.ready = true;
	}

	public final boolean isReady() {
		return this.ready;
	}

	public final int getId() {
		return this.id;
	}

	public final void dispose() {
		this.atlas.f();
	}

	@Override
	public final void a(float delta) {
		super.a(delta);
	}

	@Override
	public final void a(float x, float y) {
		super.a(x, y);
		this.skeleton.a(x, y);
	}

	@Override
	public final void a(Batch batch, float parentAlpha) {
		// Nothing is drawn while ready is false or m() returns false.
		if (!this.ready) {
			return;
		}
		if (!m()) {
			return;
		}
		super.a(batch, parentAlpha);
		this.skeleton.a(n(), p());
		this.state.a(this.skeleton);
		this.skeleton.a();
		// The state advances outside panel state. Inside panel state it advances only in GET_GIFT
		// or PAY_WEAPON, or when alwaysRender is set.
		if ((!(ScreenStandard.isPanelState()) && !this.alwaysRender)
				|| ScreenStandard.getState() == ScreenStandard.STATE.GET_GIFT
				|| ScreenStandard.getState() == ScreenStandard.STATE.PAY_WEAPON
				|| this.alwaysRender) {
			this.state.a(Gdx.b.c());
		}
		this.renderer.a(batch, this.skeleton);
	}

	public final void setListener(AnimationStateListener listener) {
		this.listener = listener;

		this.state.a(this.listener);
	}

	public final void playAnimation(String name, boolean loop) {
		this.state.a(name, loop);
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setAnimation(String name) {
		this.state.a(name);
	}

	@Override
	public final void c(float x, float y) {
		super.c(x, y);
	}

	public final void setReady(boolean ready) {
		this.ready = ready;
	}

	@Override
	public final void e() {
		// The fresh state from the same stateData drops any listener added by setListener or
		// bindListener and does not get the 0.8 scale from the constructors, so both must be set
		// again if needed.
		this.state = null;
		this.state = new AnimationState(this.stateData);
	}

	public final void bindListener() {
		this.state.a(new SpineListener(this));
	}

	@Override
	public final void f(float scaleX, float scaleY) {
		super.f(scaleX, scaleY);
		// Mirrors the actor's scale onto the skeleton so it draws at the same size.
		this.skeleton.b().a(scaleX, scaleY);
	}

	/**
	 * The y the depth sort uses: the skeleton's foot line.
	 */
	public final float getBaseY() {
		return p();
	}

	public final void setTimeScale(float scale) {
		this.state.b(scale);
	}
}
