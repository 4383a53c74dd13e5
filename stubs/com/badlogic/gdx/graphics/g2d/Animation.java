// Stand-in for libGDX's Animation (normal play mode): frames shown in turn, frameDuration each, holding the last.
// a(stateTime) = getKeyFrame, c(stateTime) = isAnimationFinished.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation {
    private final float frameDuration;
    private final TextureRegion[] keyFrames;

    public Animation(float frameDuration, Array<? extends TextureRegion> keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = new TextureRegion[keyFrames.b];
        for (int i = 0; i < keyFrames.b; i++) this.keyFrames[i] = keyFrames.a(i);
    }

    public TextureRegion getKeyFrame(float stateTime) {
        return keyFrames[Math.min(keyFrames.length - 1, (int) (stateTime / frameDuration))];
    }

    public TextureRegion a(float stateTime) {
        return getKeyFrame(stateTime);
    }

    public boolean c(float stateTime) {
        return (int) (stateTime / frameDuration) > keyFrames.length - 1;
    }
}
