/*
 * Completes closing the money shop after its exit animation. ShopMoneyCloseListener queues it
 * second in a SequenceAction. e() clears the shop guide flag and GuideScreen.returnShown, disposes
 * the shared screen's animation, and makes the window calls. It then restores the standard
 * screen's play state if that state was BANK_MONEY.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.Level;
import com.ralrino.android_projecta28.data.GameProgress;

final class ShopMoneyCloseAction extends RunnableAction {

    /**
     * Gives access to the WindowScreen whose animation field is disposed here.
     */
    final ShopMoneyCloseListener listener;

    private final Window window;

    private final Window popup;

    private final Stage stage;

    /**
     * 构造函数
     */
    ShopMoneyCloseAction(ShopMoneyCloseListener listener,
                          Window window, Window popup, Stage stage) {

        this.listener = listener;
        this.window = window;
        this.popup = popup;
        this.stage = stage;

    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.actions.RunnableAction#e()
     */
    @Override
    public void e() {

        Analytics.clearShopGuideFlag();
        GuideScreen.returnShown = false;
        // The animation belongs to the WindowScreen reached through the listener, so this disposes
        // the screen's object, not one owned by the action.
        listener.screen.animation.dispose();
        window.g();
        popup.g();
        stage.l()
                .d(popup);

        // Only BANK_MONEY is changed here, while the gold gun close acts on any state but MAIN.
        // From BANK_MONEY a cleared level gives WIN; otherwise health above 0 gives GAME and 0 or
        // below gives LOSE.
        if (RalriNoMain.getScreenType() == RalriNoMain.ScreenType.STANDARD &&
                ScreenStandard.getState() == ScreenStandard.STATE.BANK_MONEY) {
            if (!Level.isCleared()) {
                if (GameProgress.getHealth() > 0) {
                    ScreenStandard.getInstance().setState(
                            ScreenStandard.STATE.GAME);
                } else {
                    ScreenStandard.getInstance().setState(
                            ScreenStandard.STATE.LOSE);
                }
            } else {
                ScreenStandard.getInstance().setState(
                        ScreenStandard.STATE.WIN);
            }
        }
    }

}
