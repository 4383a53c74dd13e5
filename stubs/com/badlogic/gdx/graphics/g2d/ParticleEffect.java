// Stand-in for libGDX's ParticleEffect: no effect file is read and there are no particles, so it is always complete.
// a(effect, imagesDir) = load, a() = start, c() = reset, a(delta) = update, a(batch, delta) = draw,
// e() = getEmitters, a(x, y) = setPosition, d() = isComplete, f() = dispose.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class ParticleEffect implements Disposable {
    private final Array<ParticleEmitter> emitters = new Array<>();

    public ParticleEffect() {
    }

    public void load(FileHandle effectFile, FileHandle imagesDir) {
    }

    public void a(FileHandle effectFile, FileHandle imagesDir) {
        load(effectFile, imagesDir);
    }

    public void start() {
    }

    public void a() {
        start();
    }

    public void c() {
    }

    public void a(float delta) {
    }

    public void draw(Batch batch, float delta) {
    }

    public void a(Batch batch, float delta) {
        draw(batch, delta);
    }

    public Array<ParticleEmitter> e() {
        return emitters;
    }

    public void setPosition(float x, float y) {
    }

    public void a(float x, float y) {
        setPosition(x, y);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean d() {
        return isComplete();
    }
}
