/*
 * A RunnableAction for an enemy reaching its target y. An enemy walking 正面行走 gets 1 to 3 shots,
 * both inclusive, and switches to 正面攻击. Any other direction picks a new random y.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class RandomYReachedAction extends RunnableAction {
    final SpriteEnemy enemy;
    
    RandomYReachedAction(final SpriteEnemy enemy) {
        super();
        this.enemy = enemy;
    }
    
    @Override
    public final void e() {
        if (this.enemy.direction == SpriteEnemy.Direction.正面行走) {
            this.enemy.shotCount = MathUtils.random(1, 3);
            this.enemy.setDirection(SpriteEnemy.Direction.正面攻击);
        }
        else {
            this.enemy.moveToRandomY();
        }
    }
}
