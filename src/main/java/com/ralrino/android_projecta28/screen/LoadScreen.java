/*
 * Loading screen that shows a cover animation, a background, a progress bar and one image pair
 * chosen at random while battle assets load, then switches to the standard screen. The constructor
 * queues the battle assets and resets the level, charges and pending drops. Each update() draws
 * the bar from the asset manager's c() value. A step counter goes 1, then 100, then 101 once the
 * manager's a() check passes. At that point the stage is logged, assets and skill effects are set
 * up and the screen switches, exactly once, guarded by finished.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.MouseEffect;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.battle.SkillEffects;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.LevelManager;
import com.ralrino.android_projecta28.engine.BaseScreen;
import com.ralrino.android_projecta28.engine.GameUtil;

public class LoadScreen extends BaseScreen {
	// set once loading is done and the screen switches to the game
	private boolean finished = false;
	private SpineActor coverActor;
	
	private MouseEffect mouseEffect;
	private Image barBackground;
	private Image characterImage;
	private Image weaponImage;
	private TextureRegion barRegion;
	private Image progressKnob;
	
	/**
	 * 1 while loading. When a() first passes it becomes 100 and then 101 in the same update()
	 * call, and any value above 100 triggers the hand-off.
	 */
	private int step;
	
	public LoadScreen() {
		coverActor = new SpineActor("cover");
		coverActor.playAnimation("animation", true);
		coverActor.a(400, 240);
		
		// Queued here; update() calls loadBattleAssets() later, once step passes 100.
		GameAssets.getInstance().queueBattleAssets();

		mouseEffect = new MouseEffect();
		
		Image backgroundImage = new Image(GameAssets.getInstance().loadingBackground);
		backgroundImage.a(400 - backgroundImage.r()/2, 240 - backgroundImage.s()/2);
		
		barBackground = new Image(GameAssets.getInstance().loadingBarBackground);
		barBackground.a(400 - barBackground.r()/2, 35 - barBackground.s()/2);
		
		// The same index r selects both loadingImages[r] and loadingTexts[r], so the two arrays
		// must stay in step and be indexable by any value nextRandomInt(3) returns.
		int r = GameUtil.nextRandomInt(3);
		characterImage = new Image(GameAssets.getInstance().loadingImages[r]);
		characterImage.a(20, 160);
		
		weaponImage = new Image(GameAssets.getInstance().loadingTexts[r]);
		weaponImage.a(85, 135);

		// In scene2d, later-added actors draw over earlier ones, so the cover is at the bottom and
		// weaponImage is on top of these five.
		stage.a(coverActor);
		stage.a(backgroundImage);
		stage.a(barBackground);
		stage.a(characterImage);
		stage.a(weaponImage);

		// initialize level info
		LevelManager.startLevel();
		GameProgress.resetCharges();
		// clear pending drops
		GemDrops.clearPending();

		// add mouse pointer effect
		stage.a(mouseEffect.createListener());
		// Added after every other actor, so it draws above all of them.
		stage.a(mouseEffect);
		
		this.step = 1;
		
		barRegion = new TextureRegion(GameAssets.getInstance().loadingBarImage);
		progressKnob = new Image(GameAssets.getInstance().progressTab);
	}
	
   @Override
   public final void update(float delta) {
      super.update(delta);
      // The bar is drawn directly with the stage's h() batch, outside the actor tree. This happens
      // only while c() is above zero and step is below 100, so drawing stops once loading ends.
      if(GameAssets.getInstance().assetManager.c() > 0.0F && this.step < 100) {
    	  getStage().h().a();
    	  getStage().h().a(1f, 1f, 1f, 1f);
    	  // crop the bar texture to the loading progress
    	  barRegion.c(0, 0, GameAssets.getInstance().assetManager.c(), 1);
    	  getStage().h().a(barRegion, 400-GameAssets.getInstance().loadingBarImage.j()/2, 
    			  35-GameAssets.getInstance().loadingBarImage.k()/2);
    	  // Knob x is 400 - j()/2 + j()*c() - knobWidth/2. For example, with j() = 600, c() = 0.25
    	  // and knob r() = 40, that is 400 - 300 + 150 - 20 = 230. Its y is 26 - k()/2.
    	  progressKnob.a(400-GameAssets.getInstance().loadingBarImage.j()/2+
    			  GameAssets.getInstance().loadingBarImage.j()*GameAssets.getInstance().assetManager.c()
    	  			- progressKnob.r()/2, 35-GameAssets.getInstance().loadingBarImage.k()/2+6-15);
    	  progressKnob.a(getStage().h(), 1);
    	  getStage().h().b();
      }

      // Only step 1 moves to 100, so later passes of a() change nothing.
      if(GameAssets.getInstance().assetManager.a() && this.step == 1) {
    	  this.step = 100;
      }

      // The only case bumps 100 to 101 straight away, so the hand-off below runs in the same call
      // in which a() first passes.
      switch(this.step) {
      case 100:
         ++this.step;
         break;
      default:
      }

      // step stays above 100 on every later update, so finished is what keeps this block to a
      // single run.
      if(this.step > 100 && !this.finished) {
         Analytics.logStagePlays(LevelManager.getWorld() + 1, LevelManager.getLevel() + 1);
         this.finished = true;
         // Assets are loaded and skill effects initialised before setScreen is called.
         GameAssets.getInstance().loadBattleAssets();
         SkillEffects.init();
         RalriNoMain.instance.setScreen(ScreenType.STANDARD);
         GameAssets.getInstance().playSound(GameAssets.touchTCSoundId);
      }

   }

	@Override
	public final void onShow() {
		super.onShow();
		Gdx.d.a(stage);
		
	}
	
	@Override
	public final void onHide() {
		super.onHide();
		// coverActor is created only in the constructor but disposed on every hide.
		coverActor.dispose();
		mouseEffect.f();		
	}
}
