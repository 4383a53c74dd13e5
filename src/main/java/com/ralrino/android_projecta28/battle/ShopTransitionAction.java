/*
 * Final step of the sequence queued by TapToShopListener. Once the exit animation ends, it acts on
 * the parent dialog's mainWindow and stage, then switches to the SHOP screen.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.RalriNoMain;

final class ShopTransitionAction extends RunnableAction {

    final TapToShopListener owner;

    ShopTransitionAction(TapToShopListener listener) {
        owner = listener;
    }

    @Override
    public final void e() {
        owner.parent.mainWindow.g();
        owner.parent.stage.l().d(owner.parent.mainWindow);
        RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.SHOP);
    }
}
