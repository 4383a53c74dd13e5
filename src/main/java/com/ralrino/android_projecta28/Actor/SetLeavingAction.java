/*
 * A RunnableAction whose e() sets the enemy given at construction to leaving by calling
 * setLeaving(true).
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class SetLeavingAction extends RunnableAction {
    final SpriteEnemy enemy;
    
    SetLeavingAction(final SpriteEnemy enemy) {
        super();
        this.enemy = enemy;
    }
    
    @Override
    public final void e() {
        this.enemy.setLeaving(true);
    }
}
