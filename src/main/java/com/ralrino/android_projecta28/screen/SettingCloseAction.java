/*
 * Runs after the settings window's exit animation, queued by SettingCloseListener. It passes
 * popupWindow to stage.l().d(), calls a() and g() on settingWindow, calls g() on popupWindow and
 * on both toggle images, clears the toggle references, and sets state to NONE.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class SettingCloseAction extends RunnableAction {
    final SettingCloseListener owner;

    SettingCloseAction(SettingCloseListener settingCloseListener) {
        this.owner = settingCloseListener;
    }

    @Override
    public final void e() {
        this.owner.cover.stage.l().d(this.owner.cover.popupWindow);
        this.owner.cover.settingWindow.a();
        this.owner.cover.settingWindow.g();
        this.owner.cover.popupWindow.g();
        this.owner.cover.soundToggleImage.g();
        this.owner.cover.clearSoundToggleImage();
        this.owner.cover.musicToggleImage.g();
        this.owner.cover.clearMusicToggleImage();
        this.owner.cover.state = ScreenCover.STATE.NONE;
    }
}
