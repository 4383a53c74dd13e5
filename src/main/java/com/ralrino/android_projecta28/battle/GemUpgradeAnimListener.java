/*
 * Reacts to the gem-upgrade effect's animation. Three callbacks are empty, and b() sets the owning
 * shop panel's upgrade effect back to not ready, undoing the setReady(true) made when the gem
 * purchase started.
 */
package com.ralrino.android_projecta28.battle;

import com.esotericsoftware.spine.AnimationState;

final class GemUpgradeAnimListener implements AnimationState.AnimationStateListener
{
    final GemUpgradeListener owner;
    
    GemUpgradeAnimListener(final GemUpgradeListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void d() {
    }
    
    @Override
    public final void a() {
    }
    
    @Override
    public final void b() {
        this.owner.owner.skillUpgradeEffect.setReady(false);
    }
    
    @Override
    public final void c() {
    }
}
