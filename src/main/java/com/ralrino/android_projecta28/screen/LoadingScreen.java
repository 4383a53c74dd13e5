/*
 * Shows a looping loading animation while the common assets are queued and loaded. The screen
 * moves on once the asset manager's a() reports true and the animation listener has set
 * animationDone. At that point it runs one setup pass: it loads the common assets, sets up several
 * static helper classes, registers a Float tween accessor and loads GameSettings.
 * RewardScreen.isNewDay then picks the target. A new day fades to the DailyRewardScreen and any
 * other day fades to the cover screen. Each of these screens is created on first use and cached on
 * RalriNoMain.instance.
 */
package com.ralrino.android_projecta28.screen;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.DamageEffect;
import com.ralrino.android_projecta28.Actor.FloatTweenAccessor;
import com.ralrino.android_projecta28.Actor.MouseEffect;
import com.ralrino.android_projecta28.Actor.ShopItemActor;
import com.ralrino.android_projecta28.battle.DialogManager;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.engine.BaseScreen;
import com.ralrino.android_projecta28.engine.FadeTransition;

public class LoadingScreen extends BaseScreen {
	
	private MouseEffect mouseEffect;
	private SpineActor loadingAnim;

	/**
	 * Set only by LoadingAnimListener.b(); update needs it true as well as the asset check.
	 */
	boolean animationDone;
	
	public LoadingScreen() {		
		GameAssets.getInstance().queueCommonAssets();

		animationDone = false;

		mouseEffect = new MouseEffect();

		loadingAnim = new SpineActor("loading");
		loadingAnim.playAnimation("start", true);
		loadingAnim.a(400, 240);
		loadingAnim.setTimeScale(1.2F);
		loadingAnim.setListener(new LoadingAnimListener(this));

		stage.a(loadingAnim);
		stage.a(mouseEffect);
		stage.a(mouseEffect.createListener());
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		
		if (GameAssets.getInstance().assetManager.a()
				&& animationDone) {
			// Cleared at once, so the setup pass below runs a single time even if update is called
			// again.
			animationDone = false;
			GameAssets.getInstance().loadCommonAssets();

			// initialize some static classes
			GemDrops.loadImages();
			FontRegistry.loadFonts();
			DialogManager.init();
			DamageEffect.loadImages();
			ShopItemActor.loadTextures();

			Tween.a(Float.class, new FloatTweenAccessor());
			
			// load game settings
			GameSettings.load();
			
			// isNewDay has just stored today's day of year, and the settings are saved straight
			// after it.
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
				// screenType is set to COVER only on this branch; the daily reward branch leaves
				// it unchanged.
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
		mouseEffect.f();
		loadingAnim.dispose();
	}
}
