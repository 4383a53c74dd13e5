/*
 * Runnable action placed at the end of a gem's action sequence by GemStartListener. When it runs,
 * it stops the HUD's gem animation and retires the actor in that gem's GemDrops slot.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.hud.GameHud;

final class GemLandAction extends RunnableAction {
    final GemStartListener owner;
    private final int index;

    GemLandAction(GemStartListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void e() {
        GameHud.getInstance().stopGemAnimation();
        // Clearing the ready flag stops renderGems from drawing this slot and makes spawnGem
        // replace it on a later call.
        GemDrops.gemActors[index].setReady(false);
        GemDrops.gemActors[index].dispose();
        GemDrops.gemActors[index].d();
    }
}
