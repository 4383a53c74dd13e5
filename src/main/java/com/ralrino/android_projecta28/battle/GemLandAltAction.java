/*
 * Final step of the sequence built by GemStartAltListener: it tells GameHud to stop the gem
 * animation, then marks the slot's actor not ready, disposes it and calls d() on it.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.ralrino.android_projecta28.hud.GameHud;

final class GemLandAltAction extends RunnableAction {
    final GemStartAltListener owner;
    private final int index;

    GemLandAltAction(GemStartAltListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void e() {
        GameHud.getInstance().stopGemAnimation();
        // The slot stays non-null but not ready, so the next spawnGem that reaches it creates a
        // fresh actor there.
        GemDrops.gemActors[index].setReady(false);
        GemDrops.gemActors[index].dispose();
        GemDrops.gemActors[index].d();
    }
}
