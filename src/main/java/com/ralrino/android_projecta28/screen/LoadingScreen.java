package com.ralrino.android_projecta28.screen;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.Actor.AnimatedActor;
import com.ralrino.android_projecta28.Actor.FloatTweenAccessor;
import com.ralrino.android_projecta28.Actor.MouseEffect;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.engine.BaseScreen;
import com.ralrino.android_projecta28.engine.FadeTransition;

public class LoadingScreen extends BaseScreen {
	
	private MouseEffect backdrop;
	private AnimatedActor loadingAnim;

	boolean animationDone;
	
	public LoadingScreen() {		
		GameAssets.getInstance().queueCommonAssets();

		animationDone = false;

		backdrop = new MouseEffect();

		loadingAnim = new AnimatedActor("loading");
		loadingAnim.setAnimation("start", true);
		loadingAnim.a(400, 240);
		loadingAnim.j(1.2F);
		loadingAnim.setAnimationListener(new LoadingAnimListener(this));

		stage.a(loadingAnim);
		stage.a(backdrop);
		stage.a(backdrop.createListener());
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		
		if (GameAssets.getInstance().assetManager.a()
				&& animationDone) {
			animationDone = false;
			GameAssets.getInstance().loadCommonAssets();

			// initialize some static classes
			GemDrops.loadImages();

			Tween.a(Float.class, new FloatTweenAccessor());
			
			// load game settings
			GameSettings.load();
			
			if(RewardScreen.isNewDay()) {
				GameSettings.save();
				if (RalriNoMain.instance.dayScreen == null) {
					RalriNoMain.instance.dayScreen = new DailyRewardScreen(LoadingScreen.this);
				}
				FadeTransition fadeTransition = new FadeTransition();
				fadeTransition.transitionTo(RalriNoMain.instance.g(), RalriNoMain.instance.dayScreen);
			} else {
				if (RalriNoMain.instance.coverScreen == null) {
					RalriNoMain.instance.coverScreen = new LoadingCoverScreen(LoadingScreen.this);
				} 
				RalriNoMain.screenType = ScreenType.COVER;
				
				FadeTransition fadeTransition = new FadeTransition();
				fadeTransition.transitionTo(RalriNoMain.instance.g(), RalriNoMain.instance.coverScreen);
			}
		}
	}

	@Override
	public void show() {
		Gdx.d.a(stage);
	}

	@Override
	public void dispose() {
		super.dispose();
		backdrop.f();
		loadingAnim.K();
	}
}
