/*
 * Gesture listener holding a skill shop window and stage; on an accepted press it runs g() on the
 * window and passes the window to stage.l().d(), the same steps CloseWindowListener takes.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.data.GameSettings;

final class DismissWindowListener extends ActorGestureListener {
    final SkillShopPanel owner;
    private final Window window;
    private final Stage stage;

    DismissWindowListener(SkillShopPanel owner, Window window, Stage stage) {
        this.owner = owner;
        this.window = window;
        this.stage = stage;
    }

    @Override
    public void b(InputEvent event, float x, float y, int count, int button) {
        // Edges are exclusive: x or y equal to 0, event.f().r() or event.f().s() is rejected, as
        // is any press while input is locked.
        if (!GameSettings.isInputLocked() && x > 0 && x < event.f().r() && y > 0 && y < event.f().s()) {
            window.g();
            stage.l().d(window);
        }
    }
}
