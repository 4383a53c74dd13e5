/*
 * A runnable action whose e() override sets the done flag of the EnemyGroup passed to its
 * constructor.
 */
package com.ralrino.android_projecta28.battle;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

final class DelayedCallAction extends RunnableAction {

    final EnemyGroup group;

    DelayedCallAction(EnemyGroup enemygroup) {
        group = enemygroup;
    }

    @Override
    public final void e() {
        group.done = true;
    }
}
