/*
 * Closes a weapon detail window from its close image and logs the close for the weapon index. a
 * and b bracket image.f with 0.9 and 1. A release inside calls Analytics.logWeaponUpgradeClose,
 * then window.g(), popup.g() and screen.stage.l().d(popup).
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Analytics;

final class WeaponDetailCloseListener extends ActorGestureListener {

    final WindowScreen screen;

    /**
     * Weapon slot reported to Analytics when the window closes.
     */
    private final int index;

    private final Window window;

    private final Window popup;

    /**
     * 构造函数
     */
    WeaponDetailCloseListener(final WindowScreen screen, final Image image, final int index,
                       final Window window, final Window popup) {
        this.screen = screen;
        this.index = index;
        this.image = image;
        this.window = window;
        this.popup = popup;
    }

    /**
     * Declared after the constructor, which Java allows; it is still a final field assigned once
     * there.
     */
    private final Image image;

    /*
     * (non-Javadoc)
     * @see com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener#a
     * (com.badlogic.gdx.scenes.scene2d.InputEvent, float, float, int, int)
     */
    @Override
    public void a(InputEvent event, float x, float y, int pointer,
            int button) {
        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {
            image.f(0.9f, 0.9f);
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
        // Reset before the hit test, so the image returns to 1, 1 even when the release lands
        // outside.
        image.f(1.0f, 1.0f);

        if (x > 0 && x < event.f().r() && y > 0
                && y < event.f().s()) {
            // Logs first, then makes the same three window calls UpgradeClickListener makes when a
            // weapon reaches level 5.
            Analytics.logWeaponUpgradeClose(index);
            window.g();
            popup.g();
            screen.stage.l()
                    .d(popup);
        }
    }

}
