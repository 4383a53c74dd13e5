/*
 * Finishes closing the gold gun window once its exit animation is done. GoldGunCloseListener
 * queues it second in a SequenceAction. It reaches the shared WindowScreen through that listener's
 * screen field.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.RalriNoMain;

final class GoldGunCloseAction extends RunnableAction {

    /**
     * Gives access to contentWindow and mainWindow on the screen.
     */
    final GoldGunCloseListener listener;

    private final Stage stage;

    GoldGunCloseAction(GoldGunCloseListener listener, Stage stage) {
        this.listener = listener;
        this.stage = stage;
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.actions.RunnableAction#e()
     */
    @Override
    public void e() {

        // Same steps as the listener's non-animated branch. On the standard screen outside MAIN,
        // the state is set to GAME before switching to SELECT_STAGE. The window calls below run on
        // every screen type.
        if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD &&
                ScreenStandard.getState() != ScreenStandard.STATE.MAIN) {
            ScreenStandard.getInstance().setState(
                    ScreenStandard.STATE.GAME);
            RalriNoMain.instance.setScreen(RalriNoMain.ScreenType.SELECT_STAGE);
        }
        listener.screen.contentWindow.g();
        listener.screen.mainWindow.g();
        stage.l().d(listener.screen.mainWindow);
    }

}
