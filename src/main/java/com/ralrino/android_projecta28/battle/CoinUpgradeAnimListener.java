/*
 * Reacts to the coin-upgrade effect's animation. Three callbacks are empty, and b() sets the
 * owning shop panel's upgrade effect back to not ready, undoing the setReady(true) made when the
 * coin purchase started.
 */
package com.ralrino.android_projecta28.battle;

import com.esotericsoftware.spine.AnimationState;

final class CoinUpgradeAnimListener implements AnimationState.AnimationStateListener
{
    final CoinUpgradeListener owner;
    
    CoinUpgradeAnimListener(final CoinUpgradeListener owner) {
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
