/*
 * Builds the daily bonus screen. A full-size window holds a cover animation, a half-transparent
 * fill and an inner panel. The panel shows five day icons, reward badges from rewardTable, frames
 * for past, current and pending days, a progress bar and a confirm button. The day cycle lives in
 * static state: currentStage (1 to 5) picks the current day, and isNewDay compares against and
 * updates lastDayOfYear. The confirm button selects the day's row and opens showRewardDialog. That
 * dialog's ConfirmButtonListener hands off to StageCompleteAction, which grants the reward and
 * advances the stage.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.Actor.SpineActor;
import com.ralrino.android_projecta28.Actor.CoinBadge;
import com.ralrino.android_projecta28.Actor.MouseEffect;
import com.ralrino.android_projecta28.Actor.ParticleActor;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.engine.BaseScreen;
import com.ralrino.android_projecta28.engine.WidgetFactory;

import java.util.Calendar;

public class RewardScreen extends BaseScreen {
	private MouseEffect mouseEffect;
	private SpineActor coverAnim, highlightAnim;
	private ParticleActor actionButton;
	private Image[] stageIcons;
	private BitmapFont windowFont;
	/**
	 * Calendar day of year that isNewDay compares against and replaces.
	 */
	private static int lastDayOfYear;
	/**
	 * rewardTable row shown in the reward dialog. NextStageListener sets it to currentStage - 1
	 * and StageCompleteAction advances it when stageDone is true. It must be within 0 to 4
	 * whenever showRewardDialog runs.
	 */
	public int selectedIndex;
	/**
	 * Reset to false on each construction. When true, StageCompleteAction grants every row from
	 * selectedIndex to the end, one dialog per row.
	 */
	public static boolean stageDone;
	/**
	 * 1-based day in the five-day cycle; StageCompleteAction advances it and wraps 5 back to 1.
	 */
	private static int currentStage = 1;
	public static boolean enabled = true;
	/**
	 * One row per day, matching the five icons and frames. Each row's first value and its second
	 * value as text make a CoinBadge, and the same pair goes to GemDrops.grantBoxReward.
	 */
	static int[][] rewardTable =
	{
		{1,1000},
		{4,10},
		{1,5000},
		{2,10000},
		{5,50}
	};
	public RewardScreen() {
		super();
		final Stage stage = this.stage;
		this.mouseEffect = new MouseEffect();
		this.highlightAnim = new SpineActor("highlight");
		this.highlightAnim.playAnimation("animation", true);
		this.highlightAnim.setTimeScale(0.4f);
		this.actionButton = new ParticleActor("temp/standard/", "button.p");
		this.actionButton.a(400, 52);
		this.actionButton.stop();
		this.actionButton.enableStopWhenDone();
		
		stageIcons = new Image[5];
		// Earlier days get the pressed label, the current day the active label and later days the
		// plain one. With currentStage 3, icons 0 and 1 are pressed, icon 2 is active and icons 3
		// and 4 are plain.
		for(int i = 0; i < stageIcons.length; i++) {
			if(i+1 == currentStage) {
				stageIcons[i] = new Image(GameAssets.getInstance().dayTitleActiveLabels[i]);
			} else if (i+1 < currentStage) {
				stageIcons[i] = new Image(GameAssets.getInstance().dayTitlePressedLabels[i]);
			} else {
				stageIcons[i] = new Image(GameAssets.getInstance().dayTitleLabels[i]);
			}
		}
		
		stageDone = false;
		
		WindowTransitions.randomizeAnimations(1,4);
		
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.b = new BitmapFont();
		windowFont = windowStyle.b;
		Window dailyBonusWindow = new Window("", windowStyle);
		dailyBonusWindow.d(true);
		dailyBonusWindow.a(0, 0, 800, 480);
		Window dailyBonusSubWindow = new Window("", windowStyle);
		dailyBonusSubWindow.d(true);
		dailyBonusSubWindow.a(78, 42, 645, 396);
		
		this.coverAnim = new SpineActor("cover");
		this.coverAnim.playAnimation("animation", true);
		coverAnim.a(400, 240);
		
		Image dailyBonusTitle = new Image(GameAssets.getInstance().dayBonusBackground);
		dailyBonusSubWindow.c(dailyBonusTitle);
		dailyBonusSubWindow.a(WindowTransitions.enterAnimation(dailyBonusSubWindow));
		
		Window dailyBonusProgressWindow = new Window("", windowStyle);
		dailyBonusProgressWindow.d(false);
		dailyBonusProgressWindow.a(134, 161, 283, 12);
		Image progressBar = new Image(GameAssets.getInstance().dayProgressBar);
		// The bar offset grows with the stage: -283 at stage 1, (2-1)*75-270 = -195 at stage 2,
		// -120 at stage 3 and 0 from stage 4 on.
		if(currentStage == 1) {
			progressBar.a(-283,0);	
		} else if(currentStage >= 4) {
			progressBar.a(0,0);			
		} else {
			progressBar.a((currentStage-1) * 75 - 270,0);
		}
		dailyBonusProgressWindow.c(progressBar);
		dailyBonusSubWindow.c(dailyBonusProgressWindow);
		
		Image[] frame_waiting = new Image[5];
		
		// Days sit in columns 89 apart: icon i at x 115+89i and its frame at 104+89i, so day 5
		// (i=4) has its frame at x 460.
		for(int i = 0; i < stageIcons.length; i++) {
			stageIcons[i].a(115 + 89 * i, 209);
			dailyBonusSubWindow.c(stageIcons[i]);
			frame_waiting[i] = new Image(GameAssets.getInstance().dayItemFrameWaiting);
			frame_waiting[i].a(104 + 89 * i, 133);
			dailyBonusSubWindow.c(frame_waiting[i]);
		}
		
		Image frame_current = new Image(GameAssets.getInstance().dayItemFrameCurrent);
		// Reuses the column formula with index currentStage - 1, so stage 2 puts this frame at x
		// 193.
		frame_current.a(104 + 89 * (currentStage - 1), 133);
		dailyBonusSubWindow.c(frame_current);
		
		ImageButton dailyConfirmButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().dayBonusButtonIdle,GameAssets.getInstance().dayBonusButtonPressed);
		dailyConfirmButton.a(267, 27);
		dailyConfirmButton.a(new NextStageListener(this,stage,dailyBonusWindow));
		dailyBonusSubWindow.c(dailyConfirmButton);
		GameSettings.save();
		
		dailyBonusWindow.c(coverAnim);
		
		CoinBadge[] bonusCoins = new CoinBadge[5];
		
		for(int i = 0; i < bonusCoins.length; i++) {
			bonusCoins[i] = new CoinBadge(RewardScreen.rewardTable[i][0],String.valueOf(RewardScreen.rewardTable[i][1]));
			bonusCoins[i].a(104 + 89 * i, 133);
		}
		
		for(int i = 0; i < bonusCoins.length; i++)
			dailyBonusSubWindow.c(bonusCoins[i]);
		
		// Done frames cover the currentStage - 1 earlier days; at stage 1 none are made.
		if(currentStage - 1 > 0) {
			Image[] frame_done = new Image[currentStage - 1];
			for(int i = 0; i < currentStage - 1; i++) {
				frame_done[i] = new Image(GameAssets.getInstance().dayItemFrameDone);
				frame_done[i].a(104 + 89 * i, 133);
				dailyBonusSubWindow.c(frame_done[i]);
			}
		}

		Image fill = new Image(GameAssets.getInstance().screenFillTexture);
		fill.b(1,1,1,0.5f);

		dailyBonusWindow.c(fill);
		
		// Works out to x 141 at stage 1 and x 230 at stage 2, with y 48+116 = 164.
		highlightAnim.a(104+89*(currentStage - 1)-4+41,48+116);
		dailyBonusSubWindow.c(highlightAnim);
		
		dailyBonusWindow.c(dailyBonusSubWindow);
		stage.a(dailyBonusWindow);
		stage.a(actionButton);
		
		GameSettings.save();
		stage.a(mouseEffect.createListener());
		stage.a(mouseEffect);
	}

	public static void setCurrentStage(int stage) {
		RewardScreen.currentStage = stage;
	}

	public static void setLastDay(int lastDay) {
		RewardScreen.lastDayOfYear = lastDay;
	}
	
	public static int getCurrentStage() {
		return RewardScreen.currentStage;
	}
	
	public static int getLastDay() {
		return RewardScreen.lastDayOfYear;
	}
	
	/**
	 * Returns true whenever today's day of year differs from lastDayOfYear, and every branch
	 * stores today's value. The first branch gives the same result as the second. For example, a
	 * stored 100 with today 101 or 1 returns true, and a stored 100 with today 100 returns false.
	 */
	public static boolean isNewDay(){

		boolean ret=false;
		
		if(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)-1==RewardScreen.lastDayOfYear){
			RewardScreen.lastDayOfYear=Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
			ret=true;
		}
		else if(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)!=RewardScreen.lastDayOfYear){
			RewardScreen.lastDayOfYear=Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
			ret=true;
		}
		else
			RewardScreen.lastDayOfYear=Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

		return ret;
	}
	/**
	 * Builds a dialog that shows the reward from rewardTable[selectedIndex] in a single badge, and
	 * also passes coverAnim to stage.a(). The fill goes onto the stage before the dialog. The
	 * dialog's ConfirmButtonListener plays the exit animation and then runs StageCompleteAction,
	 * which calls this method again for each further row when stageDone is true.
	 */
	public void showRewardDialog(Stage stage){
		WindowTransitions.randomizeAnimations(5,4);
		
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.b = new BitmapFont();
		Window dailyDialogWindow = new Window("", windowStyle);
		dailyDialogWindow.d(true);
		dailyDialogWindow.a(270, 100, 258, 279);
		dailyDialogWindow.a(WindowTransitions.enterAnimation(dailyDialogWindow));
		Image dialogBackground = new Image(GameAssets.getInstance().pauseBackground);
		dailyDialogWindow.c(dialogBackground);
		
		Image dailyConfirmTitle = new Image(GameAssets.getInstance().dayConfirmTitle);
		dailyConfirmTitle.a(67, 192);
		dailyDialogWindow.c(dailyConfirmTitle);
		
		Image frame_waiting = new Image(GameAssets.getInstance().dayItemFrameWaiting);
		frame_waiting.a(91,93);
		dailyDialogWindow.c(frame_waiting);
		
		ImageButton dailyConfirmButton = WidgetFactory.createImageButtonWithPressed(GameAssets.getInstance().dayConfirmButtonIdle,GameAssets.getInstance().dayConfirmButtonPressed);
		dailyConfirmButton.a(72,32);
		dailyConfirmButton.a(new ConfirmButtonListener(this,dailyConfirmButton,dailyDialogWindow,stage));
		dailyDialogWindow.c(dailyConfirmButton);
		
		CoinBadge[] frameCoins = new CoinBadge[7];
		frameCoins[0] = new CoinBadge(RewardScreen.rewardTable[selectedIndex][0],String.valueOf(RewardScreen.rewardTable[selectedIndex][1]));
	
		frameCoins[0].a(91,93);
		GameSettings.save();
		stage.a(coverAnim);
		dailyDialogWindow.c(frameCoins[0]);

		Image fill = new Image(GameAssets.getInstance().screenFillTexture);
		fill.b(1,1,1,0.5f);
		
		GameSettings.save();
		stage.a(fill);
		stage.a(dailyDialogWindow);
	}
	

	@Override
	public void show()
	{
		super.show();
		Gdx.d.a(stage);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		this.mouseEffect.f();
		this.highlightAnim.dispose();
		this.actionButton.restart();
		this.windowFont.f();
	}
}
