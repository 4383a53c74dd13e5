/*
 * Drives the cover screen's start button. a switches startButtonAnimation to animation2 and b
 * switches it back to animation. A tap that ends inside leaves the cover for the loading screen or
 * the stage-selection screen.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Analytics;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.GameProgress;
import com.ralrino.android_projecta28.data.GameSettings;

final class PlayButtonListener extends ActorGestureListener {
    private final Image  image;
    final ScreenCover cover;

    PlayButtonListener(ScreenCover screenCover, Image image) {
        this.cover = screenCover;
        this.image = image;
    }

    @Override
    public final void a(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.cover.startButtonAnimation.playAnimation("animation2", true);
    }

    @Override
    public final void b(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.cover.startButtonAnimation.playAnimation("animation", true);
        // The animation is restored before the hit test, so the button returns to "animation" even
        // when the point falls outside.
        if (f > 0.0f && f < inputEvent.f().r() && f2 > 0.0f && f2 < inputEvent.f().s()) {
            this.image.e();
            // In guide mode stage selection is skipped: the start is logged, setUpgradeLevel(1, 0,
            // 50) is applied and LOADING opens directly. Otherwise SELECT_STAGE opens.
            if (GameSettings.isGuideMode()) {
                Analytics.logStartGame();
                GameProgress.setUpgradeLevel(1, 0, 50);
                RalriNoMain.instance.setScreen(ScreenType.LOADING);
                return;
            }
            RalriNoMain.instance.setScreen(ScreenType.SELECT_STAGE);
        }
    }
}
