/*
 * Handles the pause menu's gift-pack image, which shows once weapon 2 is unlocked or in guide
 * mode. An accepted press points RalriNoMain at this dialog and requests the gift-pack message.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;

final class GiftPackListener extends ActorGestureListener {
  final RewardDialog owner;

  GiftPackListener(RewardDialog owner1) {
    super();
    this.owner = owner1;
  }

  @Override
  public final void b(InputEvent event, float x, float y, int pointer, int button) {
    if (x > 0.0F
            && x < event.f().r()
            && y > 0.0F
            && y < event.f().s()) {
      RalriNoMain.stage = this.owner.getStage();
      RalriNoMain.dialogWindow = this.owner.mainWindow;
      // sideWindow is not assigned here, so it keeps its previous value.
      RalriNoMain.instance.showMessage("特惠礼包");
    }
  }
}
