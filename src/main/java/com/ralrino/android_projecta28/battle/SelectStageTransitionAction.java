/*
 * Final step of the sequence queued by TapToSelectStageListener. Once the exit animation ends, it
 * acts on the parent dialog's mainWindow and stage, switches to the SELECT_STAGE screen, and only
 * then asks GuideScreen to show the map.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.screen.GuideScreen;

final class SelectStageTransitionAction extends RunnableAction {

    final TapToSelectStageListener owner;

    SelectStageTransitionAction(TapToSelectStageListener listener) {
        owner = listener;
    }

    @Override
    public final void e() {
        owner.parent.mainWindow.g();
        owner.parent.stage.l().d(owner.parent.mainWindow);
        RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.SELECT_STAGE);
        GuideScreen.getInstance().showMap();
    }
}
