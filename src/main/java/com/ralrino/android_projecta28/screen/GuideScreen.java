/*
 * Runs a guided first-play flow in two steps: a return dialog (phase 0) and a level map (phase 1).
 * showGuide and showMap switch between the steps, and handleBack steps back. While GameSettings
 * reports the guide as active, the constructor builds five hint images once. highlightArea then
 * places the first image at a target point with a touch listener and fits the other four around
 * it, and update draws an animated hand beside it. Each dialog and its font are created on first
 * use, reused afterwards and released in dispose.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.hud.LevelSelectWindow;
import com.ralrino.hud.WorldMapWindow;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.MouseEffect;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.engine.BaseScreen;

public class GuideScreen extends BaseScreen {
	/**
	 * Set at the end of the constructor, so getInstance returns null until a GuideScreen exists
	 * and the most recent one afterwards.
	 */
	private static GuideScreen instance;
	/**
	 * Created only when the guide is active at construction. Index 0 is the highlighted area and
	 * carries the listener; indexes 1 to 4 surround it.
	 */
	public Image[] hintImages;
	private MouseEffect mouseEffect;
	private SpineActor handAnim;
	public static int guideIndex;
	public static boolean guideShown;
	public static boolean mapShown;
	public static boolean returnShown;
	public static boolean handShown;
	/**
	 * 0 for the return-dialog step and 1 for the map step; handleBack branches on it.
	 */
	private int phase;
	LevelSelectWindow mapDialog;
	private WorldMapWindow returnDialog;
	private BitmapFont returnFont, mapFont;
	
	public GuideScreen() {
		super();
		
		this.mouseEffect = new MouseEffect();
		this.handAnim = new SpineActor("guideHand");
		handAnim.playAnimation("animation", true);
		
		if(GameSettings.isGuideActive()){
			hintImages = new Image[5];

			hintImages[0] = new Image(GameAssets.getInstance().mask);
			stage.a(hintImages[0]);
			
			for(int i = 1; i < hintImages.length; i++)
				hintImages[i] = new Image(GameAssets.getInstance().screenFillTexture);

			for(int i = 1; i < hintImages.length; i++)
				stage.a(hintImages[i]);
		}
		
		this.showGuide();
		
		instance = this;
		
		GameAssets.getInstance().playMusic(0);
		
		GuideScreen.mapShown = false;
		GuideScreen.guideShown = false;
	}
	
	/**
	 * Needs hintImages to exist; both callers check GameSettings.isGuideActive first, the same
	 * check the constructor uses to build the images.
	 */
	private void highlightArea(int x, int y, EventListener listener) {
		this.handAnim.a(x + 32, y - 17);
		// Places hintImages[0] at the target minus half of r() and s(). With target (400,240) and
		// both values at 200, it goes to (300,140).
		hintImages[0].a(x - hintImages[0].r() / 2, y - hintImages[0].s() / 2);
		hintImages[0].a(true);
		hintImages[0].a(100);
		hintImages[0].b(1, 1, 1, 0.55f);
		
		for (int j = 0; j < hintImages[0].b().b; j++)
			hintImages[0].b(hintImages[0].b().a(j));

		hintImages[0].a(listener);

		// The four surrounding pieces are sized from the values read back here, inside an 800 by
		// 480 area. With x1=300, y1=140, w1=h1=200: left gets c(300,480), bottom gets c(500,140)
		// at (300,0), right gets c(301,340) at (500,140) and top gets c(200,141) at (300,340).
		int x1 = (int)hintImages[0].n();
		int y1 = (int)hintImages[0].p();
		int w1 = (int)hintImages[0].r();
		int h1 = (int)hintImages[0].s();

		// A piece whose condition fails keeps whatever it had from an earlier call. The left piece
		// is sized but not positioned here.
		if (x1 > 0) {
			// left
			hintImages[1].c(x1, 480);
			hintImages[1].a(true);
			hintImages[1].a(100);
			hintImages[1].b(1, 1, 1, 0.5f);
		}

		if (y1 > 0) {
			// bottom
			hintImages[2].c(800 - x1, y1);
			hintImages[2].a(x1, 0);
			hintImages[2].a(true);
			hintImages[2].a(100);
			hintImages[2].b(1, 1, 1, 0.5f);
		}

		if (x1 + w1 < 800) {
			// right
			hintImages[3].c(800 - x1 - w1 + 1, 480 - y1);
			hintImages[3].a(x1 + w1, y1);
			hintImages[3].a(true);
			hintImages[3].a(100);
			hintImages[3].b(1, 1, 1, 0.5f);
		}

		if (y1 + h1 + 1 < 480) {
			// top
			hintImages[4].c(w1, 480 - y1 - h1 + 1);
			hintImages[4].a(x1, y1 + h1);
			hintImages[4].a(true);
			hintImages[4].a(100);
			hintImages[4].b(1, 1, 1, 0.5f);
		}

		// Covers all five images, including those whose branch above was skipped.
		for (int j = 0; j < hintImages.length; j++)
			hintImages[j].a(100);
	}

	public static GuideScreen getInstance()
	{
		return instance;
	}
	
	/**
	 * Resets the flow to phase 0. The first call creates the ReturnDialog with its own BitmapFont,
	 * kept in returnFont for dispose. Later calls reset the existing dialog and pass stage.c().b -
	 * 1 to a(), so no second dialog is added.
	 */
	void showGuide() {

		this.phase = 0;
		if (returnDialog == null) {
			Window.WindowStyle ws = new Window.WindowStyle();
			ws.b = new BitmapFont();
			returnFont = ws.b;
			returnDialog = new ReturnDialog(this, "", ws);

			stage.a(returnDialog);
		}
		else {
			returnDialog.reset();
			returnDialog.a(stage.c().b - 1);
		}

		if (GameSettings.isGuideActive())
			this.highlightArea(400, 240, new GuideTouchListener(this));
	}

	@Override
	public void update(float delta)
	{
		super.update(delta);
		RalriNoMain.batch.a();
		// The hand gets its own batch a()/b() pair after the stage update and is drawn only while
		// hint images exist and hintImages[0].m() is true.
		if (this.hintImages != null && this.hintImages[0].m())
			this.handAnim.a(RalriNoMain.batch, 1);
		RalriNoMain.batch.b();
	}
	
	@Override
	public void show() {
		super.show();
		Gdx.d.a(stage);
	}

	@Override
	public void dispose() {
		super.dispose();
		this.handAnim.dispose();
		this.mouseEffect.f();
		if (mapDialog != null) {
			mapDialog.f();
			mapDialog = null;
		}
		if (returnDialog != null)
			returnDialog = null;
		if (returnFont != null)
			returnFont.f();
		if (mapFont != null)
			mapFont.f();
	}
	
	/**
	 * Mirrors showGuide for phase 1. The first call creates the MapDialog and mapFont, and later
	 * calls rebuild the level buttons instead. The guide highlight moves to (235,300) with a
	 * ShopButtonListener.
	 */
	public void showMap() {
		this.phase = 1;
		if (mapDialog == null) {
			Window.WindowStyle ws = new Window.WindowStyle();
			ws.b = new BitmapFont();
			mapFont = ws.b;
			mapDialog = new MapDialog(this, "", ws);

			stage.a(mapDialog);
		}
		else {
			mapDialog.buildLevelButtons();
			mapDialog.a(stage.c().b - 1);
		}

		GameAssets.getInstance().playSound(GameAssets.stageMapSoundId);
		
		if (GameSettings.isGuideActive())
			this.highlightArea(235, 300, new ShopButtonListener(this));
	}

	/**
	 * Does nothing while the guide is active or when phase is neither 0 nor 1. Phase 1 returns to
	 * phase 0, because showGuide resets phase.
	 */
	public void handleBack() {
		if (GameSettings.isGuideActive())
			return;

		switch (phase) {
		case 0:
			// goto cover
			RalriNoMain.instance.setScreen(ScreenType.COVER);
			break;
		case 1:
			// hide map dialog and go back to the return dialog
			mapDialog.hide();
			this.showGuide();
			break;
		}
	}

	public WorldMapWindow getReturnDialog() {
		return returnDialog;
	}
}
