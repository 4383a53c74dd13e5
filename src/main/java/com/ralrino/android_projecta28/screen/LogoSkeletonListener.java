/*
 * Listener on the logo skeleton's animation. Its b() callback switches the game to
 * ScreenType.CREATE_GAME_RES through RalriNoMain.instance, and the other three callbacks are
 * empty. The LogoTweenCallback it holds is not read.
 */
package com.ralrino.android_projecta28.screen;

import com.esotericsoftware.spine.AnimationState;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;

final class LogoSkeletonListener implements
        AnimationState.AnimationStateListener {
    final LogoTweenCallback outer;

    LogoSkeletonListener(LogoTweenCallback logoTweenCallback)
    {
        this.outer = logoTweenCallback;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        RalriNoMain.instance.setScreen(ScreenType.CREATE_GAME_RES);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }
}
