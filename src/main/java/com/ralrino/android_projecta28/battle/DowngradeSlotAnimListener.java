package com.ralrino.android_projecta28.battle;

import com.esotericsoftware.spine.AnimationState;

final class DowngradeSlotAnimListener implements AnimationState.AnimationStateListener
{
    final DowngradeSlotListener owner;
    
    DowngradeSlotAnimListener(final DowngradeSlotListener owner) {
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
