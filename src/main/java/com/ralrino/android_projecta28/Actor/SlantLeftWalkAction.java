/*
 * A RunnableAction whose e() sets the enemy given at construction to the 左向行走 direction.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class SlantLeftWalkAction extends RunnableAction {
    final SpriteEnemy enemy;
    
    SlantLeftWalkAction(final SpriteEnemy enemy) {
        super();
        this.enemy = enemy;
    }
    
    @Override
    public final void e() {
        this.enemy.setDirection(SpriteEnemy.Direction.左向行走);
    }
}
