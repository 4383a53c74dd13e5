/*
 * A RunnableAction whose e() sets the enemy given at construction to the 正面行走 direction.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class XFirstFrontWalkAction extends RunnableAction {
    final SpriteEnemy enemy;
    
    XFirstFrontWalkAction(final SpriteEnemy enemy) {
        super();
        this.enemy = enemy;
    }
    
    @Override
    public final void e() {
        this.enemy.setDirection(SpriteEnemy.Direction.正面行走);
    }
}
