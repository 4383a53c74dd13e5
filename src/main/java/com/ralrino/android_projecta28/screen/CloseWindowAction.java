/*
 * Last step of a window's exit sequence, queued by CloseWindowClickListener after the exit
 * animation. It calls the window's g(), then passes the image and then the window to the
 * stage.l().d() of the owner's cover.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

final class CloseWindowAction extends RunnableAction {
    final CloseWindowClickListener owner;
    private final Image  image;
    private final Window window;

    CloseWindowAction(CloseWindowClickListener closeWindowClickListener, Window window2, Image image2) {
        owner = closeWindowClickListener;
        window = window2;
        image = image2;
    }

    @Override
    public final void e() {
        this.window.g();
        this.owner.cover.stage.l().d(this.image);
        this.owner.cover.stage.l().d(this.window);
    }
}
