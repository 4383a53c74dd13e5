/*
 * Shop screen that shows one of two panels at a time. The static state decides whether update
 * draws the weapon upgrade panel or the skill shop panel. setState records the state, builds a
 * fresh panel of that kind on the stage and passes the stage to Gdx.d.a. The constructor creates
 * both panels so the getters and dispose see no null, then enters WEAPON and starts music track 0.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.battle.SkillShopPanel;
import com.ralrino.android_projecta28.battle.WeaponUpgradePanel;
import com.ralrino.android_projecta28.engine.BaseScreen;

public class ScreenShop
  extends BaseScreen
{
  public static enum STATE
  {
    WEAPON,  UPGRADE;
    
    private STATE() {}
  }
  
  /**
   * Null until a ScreenShop is constructed. update switches on it, and a switch on a null enum
   * throws NullPointerException.
   */
  private static STATE state = null;
  
  private static WeaponUpgradePanel weaponPanel = null;
  
  private static SkillShopPanel upgradePanel = null;
  
  private static ScreenShop instance = null;
  
  public ScreenShop()
  {
    instance = this;
    weaponPanel = new WeaponUpgradePanel();
    upgradePanel = new SkillShopPanel();
    // This replaces the WeaponUpgradePanel created two lines above with a new one built on the
    // stage.
    setState(STATE.WEAPON);
    GameAssets.getInstance().playMusic(0);
  }
  
  public static STATE getState()
  {
    return state;
  }
  
  public static ScreenShop getInstance()
  {
    return instance;
  }
  
  public static SkillShopPanel getUpgradePanel()
  {
    return upgradePanel;
  }
  
  public static WeaponUpgradePanel getWeaponPanel()
  {
    return weaponPanel;
  }
  
  @Override
  public final void update(float delta)
  {
    super.update(delta);
    switch (state)
    {
    case WEAPON: 
      weaponPanel.draw(RalriNoMain.batch);
      break;
    case UPGRADE: 
      upgradePanel.draw(RalriNoMain.batch);
    }
  }
  
  public final void setState(STATE newState)
  {
    state = newState;
    switch (newState)
    {
    case WEAPON: 
      weaponPanel = new WeaponUpgradePanel();
      weaponPanel.buildUi(stage);
      Gdx.d.a(stage);
      break;
    case UPGRADE: 
      // Only the panel for the new state is rebuilt; the other panel keeps its previous instance.
      upgradePanel = new SkillShopPanel();
      upgradePanel.init(stage);
      Gdx.d.a(stage);
    }
  }
  
  @Override
  public final void show()
  {
    super.show();
    Gdx.d.a(stage);
  }
  
  @Override
  public final void dispose()
  {
    super.dispose();
    weaponPanel.dispose();
    upgradePanel.dispose();
  }
}
