/*
 * Battle screen that layers a BattleScreen view under a RewardDialog view and switches between
 * gameplay and overlay panels through a static STATE. setState routes by the new state: most panel
 * states pass the menu stage to Gdx.d.a and ask WindowScreen to show a window, while GAME and
 * PAUSE pass the game view's stage. update throttles the frame, clears the colour buffer, draws
 * both views and adds quest rewards in QUEST. Other classes read the state through getState and
 * isPanelState and reach the live screen through getInstance.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.LabelActor;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.battle.BattleScreen;
import com.ralrino.android_projecta28.battle.DialogManager;
import com.ralrino.android_projecta28.battle.FontRegistry;
import com.ralrino.android_projecta28.battle.GemDrops;
import com.ralrino.android_projecta28.battle.RewardDialog;
import com.ralrino.android_projecta28.battle.RewardPanel;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;
import com.ralrino.android_projecta28.data.WeaponData;
import com.ralrino.android_projecta28.engine.BaseScreen;

public class ScreenStandard extends BaseScreen
{
  /**
   * Reset to 0 each time a ScreenStandard is constructed.
   */
  public static int rewardCounter = 0;
  
  public static enum STATE
  {
    GAME,  MAIN,  WIN,  LOSE,  BANK,  BANK_MONEY,  QUEST,  REWARD,  CONTINUE,  PAUSE,  PAY_WEAPON,  GET_GIFT,  DIALOGUE,  CARD,  PAY_LIFE,  KILL_ALL;
    
    private STATE() {}
  }
  
  /**
   * Static, so it outlives a disposed screen. setState assigns it only after its switch, and the
   * REWARD and GET_GIFT branches can return early, so the stored state is the one they redirect
   * to.
   */
  private static STATE state = STATE.GAME;
  private static ScreenStandard instance = null;
  public BattleScreen gameView;
  public RewardDialog menuView;
  private Label fpsLabel = null;
  /**
   * With the default 30 the frame threshold is 1/30 ≈ 0.0333, and the sleep is 1000/30 ≈ 33.3,
   * cast to 33 ms.
   */
  private float targetFps = 30.0F;
  private boolean limitFps = true;
  /**
   * Reused each frame: it is cleared before appending, so the label text never accumulates.
   */
  private StringBuffer fpsText = new StringBuffer();
  
  public ScreenStandard()
  {
    // instance is set before the views are built, and setState runs last because its GAME branch
    // needs gameView.
    rewardCounter = 0;
    instance = this;
    this.gameView = new BattleScreen();
    this.menuView = new RewardDialog();
    
    this.gameView.init();
    this.menuView.addBackListener();
    
    GameGun.selectNextGun();
    
    GameAssets.getInstance().playMusic(1);
    setState(STATE.GAME);
  }
  
  /**
   * True only while the screen type is STANDARD and the state is one of the listed panel states;
   * GAME, WIN and CONTINUE give false.
   */
  public static boolean isPanelState()
  {
    if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD)
    {
      boolean isPanel = false;
      switch (state)
      {
      case MAIN: 
      case LOSE: 
      case BANK: 
      case BANK_MONEY: 
      case QUEST: 
      case REWARD: 
      case PAUSE: 
      case PAY_WEAPON: 
      case GET_GIFT: 
      case DIALOGUE: 
      case CARD: 
      case PAY_LIFE: 
      case KILL_ALL: 
        isPanel = true;
      }
      return isPanel;
    }
    return false;
  }
  
  public static STATE getState()
  {
    return state;
  }
  
  public static ScreenStandard getInstance()
  {
    return instance;
  }
  
  @Override
  public final void update(float delta)
  {
    super.update(delta);
    // Sleeps a fixed 1000/targetFps ms whenever Gdx.b.c() is below 1/targetFps. An interrupt is
    // printed and the frame carries on.
    if ((this.limitFps) && (Gdx.b.c() < 1.0F / this.targetFps)) {
      try
      {
        Thread.sleep((long)(1000.0F / this.targetFps));
      }
      catch (InterruptedException e)
      {
        System.out.print("Error...");
        e.printStackTrace();
      }
    }
    Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
    if ((this.fpsLabel != null) && (this.fpsLabel.m()))
    {
      this.fpsText.delete(0, this.fpsText.length());
      
      this.fpsText.append("fps:").append(Gdx.b.d()).append("/S");
      
      this.fpsLabel.a(this.fpsText);
    }
    // Both views draw every frame, the menu view after the game view, and b is called on the menu
    // stage between the two draws.
    this.gameView.draw(getStage().h());
    this.menuView.getStage().b();
    this.menuView.draw(getStage().h());
    switch (state)
    {
    case WIN: 
      getStage().h();
      break;
    case MAIN: 
      break;
    case LOSE: 
      break;
    case BANK: 
      break;
    case BANK_MONEY: 
      break;
    case QUEST: 
      // QUEST has no break, so after rendering rewards it falls into the return shared by the
      // remaining panel states, which ends update just as a break would.
      RewardPanel.renderRewards(getStage().h());
    case REWARD: 
    case CONTINUE: 
    case PAUSE: 
    case PAY_WEAPON: 
    case GET_GIFT: 
    case DIALOGUE: 
    case CARD: 
    case PAY_LIFE: 
    case KILL_ALL: 
      return;
    }
  }
  
  public final void setState(STATE newState)
  {
    // Each branch prepares the new state; the assignment after the switch records it.
    switch (newState)
    {
    case GAME: 
    case PAUSE: 
      Gdx.d.a(this.gameView.getStage());
      break;
    case MAIN: 
      Gdx.d.a(this.menuView.getStage());
      this.menuView.showPauseMenu();
      // Entering MAIN sets the trigger held only when GameGun reports shooting; LOSE below clears
      // it only when GameGun reports not shooting.
      if (GameGun.isShooting()) {
        GameGun.setTriggerHeld(true);
      }
      break;
    case BANK: 
      Gdx.d.a(this.menuView.getStage());
      WindowScreen.getInstance().showShopGold(this.menuView.getStage());
      break;
    case LOSE: 
      Gdx.d.a(this.menuView.getStage());
      if (!GameGun.isShooting()) {
        GameGun.setTriggerHeld(false);
      }
      this.menuView.showRevive();
      WindowScreen.getInstance().setStage(this.menuView.getStage());
      break;
    case WIN: 
      Gdx.d.a(this.menuView.getStage());
      this.menuView.showSettlement();
      break;
    case BANK_MONEY: 
      Gdx.d.a(this.menuView.getStage());
      WindowScreen.getInstance().showShopMoney(this.menuView.getStage());
      break;
    case QUEST: 
      Gdx.d.a(this.menuView.getStage());
      WindowScreen.getInstance().showQuestWindow(this.menuView.getStage());
      break;
    case PAY_WEAPON: 
      // PAY_WEAPON is the only panel branch here that does not call Gdx.d.a itself. When it is
      // reached from GET_GIFT, that branch has already passed the menu stage.
      WindowScreen.getInstance().showPopup(this.menuView.getStage(), true);
      
      break;
    case GET_GIFT: 
      Gdx.d.a(this.menuView.getStage());
      // Sets fixed upgrade levels, passes false to setUnlocked for weapons 7 and 2 and sets gun
      // slots 2 and 3 to -1, all before the tutorial battle is marked finished.
      GameProgress.setUpgradeLevel(0, 0, 1);
      GameProgress.setUpgradeLevel(1, 0, 1);
      
      GameProgress.setUpgradeLevel(1, 2, 0);
      GameProgress.setUpgradeLevel(2, 1, 0);
      
      WeaponData.setUnlocked(7, false, false);
      GameGun.setSlotGun(2, -1);
      WeaponData.setUnlocked(2, false, false);
      GameGun.setSlotGun(3, -1);
      
      GameSettings.finishTutorialBattle();
      WindowScreen.getInstance().setStage(this.menuView.getStage());
      // On a first play the newbie gift is shown and the state becomes GET_GIFT. Otherwise this
      // recurses into PAY_WEAPON and returns, so the stored state is PAY_WEAPON rather than
      // GET_GIFT.
      if (GameSettings.isFirstPlay()) {
        WindowScreen.getInstance().showNewbieGift();
      } else {
        instance.setState(STATE.PAY_WEAPON);
        return;
      }
      break;
    case DIALOGUE: 
      Gdx.d.a(this.menuView.getStage());
      DialogManager.show(this.menuView.getStage(), 
        DialogManager.dialogText, 
        FontRegistry.fontSlot26);
      break;
    case CARD: 
      Gdx.d.a(this.menuView.getStage());
      WindowScreen.getInstance().showCardFlip(this.menuView.getStage());
      break;
    case CONTINUE: 
      Gdx.d.a(this.menuView.getStage());
      WindowScreen.getInstance().showVictory(this.menuView.getStage());
      
      break;
    case REWARD: 
      // Without pending drops the card screen is shown instead
      if (GemDrops.getPendingDrops().b > 0) {
        Gdx.d.a(this.menuView.getStage());
        WindowScreen.getInstance().showMaterialList(this.menuView.getStage());
      } else {
        // The return keeps the final assignment from overwriting CARD with REWARD.
        setState(STATE.CARD);
        return;
      }
      break;
    case PAY_LIFE: 
      Gdx.d.a(this.menuView.getStage());
      
      // PAY_LIFE builds its dialog inline and then adds it to the menu stage. The dialog is an 800
      // by 480 window holding a half-alpha fill image, the purchase background, a centred prompt
      // label and confirm and cancel buttons.
      final WindowScreen ins = WindowScreen.getInstance();
      final Stage stage = this.menuView.getStage();
      WindowStyle style = new WindowStyle();
      style.b = new BitmapFont();
      final Window mainWindow = new Window("", style);
      mainWindow.d(true);
      mainWindow.a(0.0F, 0.0F, 800.0F, 480.0F);
      Image image = new Image(GameAssets.getInstance().screenFillTexture);
      image.b(1.0F, 1.0F, 1.0F, 0.5F);
      mainWindow.c(image);
      image = new Image(GameAssets.getInstance().resultPurchaseBackground);
      image.a(203.0F, 110.0F);
      mainWindow.c(image);
      LabelActor label = new LabelActor(FontRegistry.fontSlot25);
      
      label.setText("需要花费2钻石补满生命");
      label.setAlignCenter();
      label.a(400.0F, 290.0F);
      mainWindow.c(label);
      final Image confirm = new Image(GameAssets.getInstance().resultConfirmYesButton);
      // e receives half of the button's r() and s(), its midpoint. The two buttons share y 190 and
      // sit at x 290 and 425.
      confirm.e(confirm.r() / 2.0F, confirm.s() / 2.0F);
      confirm.a(290.0F, 190.0F);
      // Each button's listener gets the WindowScreen, the button itself, the dialog window and the
      // menu stage.
      confirm.a(new ConfirmLifeListener(ins, confirm, mainWindow, stage));
      mainWindow.c(confirm);
      final Image cancel = new Image(GameAssets.getInstance().resultConfirmNoButton);
      cancel.e(cancel.r() / 2.0F, cancel.s() / 2.0F);
      cancel.a(425.0F, 190.0F);
      cancel.a(new CancelLifeListener(ins, cancel, mainWindow, stage));
      mainWindow.c(cancel);
      
      stage.a(mainWindow);
      
      break;
    case KILL_ALL: 
    // KILL_ALL and any unlisted state only record the new state.
    default: 
      break;
    }
    state = newState;
  }
  
  @Override
  public final void show()
  {
    // show always returns to GAME, which passes the game view's stage to Gdx.d.a.
    setState(STATE.GAME);
  }
  
  @Override
  public final void dispose()
  {
    // The views are disposed and nulled and instance is cleared, so getInstance returns null
    // afterwards, while the static state keeps its last value.
    super.dispose();
    this.gameView.dispose();
    this.gameView = null;
    this.menuView.dispose();
    this.menuView = null;
    instance = null;
  }
}
