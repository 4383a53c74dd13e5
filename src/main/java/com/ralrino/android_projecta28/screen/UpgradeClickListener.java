/*
 * Upgrades one weapon by a single level from its detail window. A release inside the image asks
 * WeaponData.claimRewardAt about the current level. On success it raises progress by one and
 * refreshes the shop weapon panel, then closes the window at level 5 or rebuilds the item. On
 * failure it opens the gold or money shop, depending on the requirement type.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.WeaponData;

final class UpgradeClickListener extends ActorGestureListener {

    final WindowScreen screen;

    /**
     * Weapon slot used in every WeaponData, Analytics and panel call.
     */
    private final int index;

    private final Stage stage;

    private final Image image;

    private final Window window;

    private final Window popup;

    /**
     * 构造函数实例化对象
     */
    UpgradeClickListener(WindowScreen screen, Image image, int index, Window window,
                      Window popup, Stage stage) {
        this.screen = screen;
        this.index = index;
        this.image = image;
        this.window = window;
        this.popup = popup;
        this.stage = stage;
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#a
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void a(InputEvent event, float x, float y, int pointer,
                                int button) {
        if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            image.b(0.7f, 0.7f, 0.7f, 1.0f);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#b
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void b(InputEvent event, float x, float y, int pointer,
                                int button) {
        // Reset before the hit test, so an outside release also clears the 0.7 tint set in a.
        image.b(1, 1, 1, 1.0f);
        if (x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            // Progress is read from WeaponData each time, not cached, so every call after
            // setProgress sees the raised value.
            if (WeaponData.claimRewardAt(index,
                    WeaponData.getProgress(index))) {
                GameAssets.getInstance().playSound(
                        GameAssets.btnFlapSoundId);
                WeaponData.setProgress(index,
                        WeaponData.getProgress(index) + 1, true);
                ScreenShop.getWeaponPanel().positionParticles();
                // Logged after setProgress, so the new level is recorded: a move from 2 to 3 logs
                // 3.
                Analytics.logWeaponUpgrade(index,
                        WeaponData.getProgress(index));
                ScreenShop.getWeaponPanel().updateLevelMarks(index);
                ScreenShop.getWeaponPanel().updateBars(index);
                // Progress 4 claimed becomes 5 and closes the window. Progress 2 becomes 3, and
                // populateItem refills the same window. The close path uses screen.stage, not the
                // stage field.
                if (WeaponData.getProgress(index) >= 5) {
                    window.g();
                    popup.g();
                    screen.stage.l().d(
                            popup);
                } else {
                    screen.populateItem(index, window);
                }
            } else {
                // Type 0 opens the gold shop and type 1 the money shop, both through
                // WindowScreen.getInstance() on this listener's stage. Any other type does nothing
                // beyond the image reset.
                switch (WeaponData.getRequirementType(
                        index, WeaponData.getProgress(index))) {
                    case 0:
                        WindowScreen.getInstance().showShopGold(stage);
                        break;
                    case 1:
                        WindowScreen.getInstance().showShopMoney(stage);
                        break;
                    default:
                        break;
                }

            }
        }
    }
}
