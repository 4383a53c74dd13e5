/*
 * A RunnableAction whose e() sets the enemy given at construction to the 右向行走 direction.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class SlantRightWalkAction extends RunnableAction {
    final SpriteEnemy enemy;
    
    SlantRightWalkAction(final SpriteEnemy enemy) {
        super();
        this.enemy = enemy;
    }
    
    @Override
    public final void e() {
        this.enemy.setDirection(SpriteEnemy.Direction.右向行走);
    }
}
