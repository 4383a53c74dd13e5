// Stand-in for libGDX's TextureAtlas: no image is read; every region asked for is a blank 64x64 placeholder, the same
// object for the same name and index (a(name) / a(name, index) / findRegion(name, index) = findRegion, f() = dispose).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TextureAtlas implements Disposable {
    private final Texture texture = new Texture(64, 64);
    private final Map<String, AtlasRegion> regions = new HashMap<>();

    public TextureAtlas(FileHandle packFile) {
    }

    public AtlasRegion a(String name) {
        return findRegion(name, -1);
    }

    public AtlasRegion a(String name, int index) {
        return findRegion(name, index);
    }

    public AtlasRegion findRegion(String name, int index) {
        return regions.computeIfAbsent(name + '#' + index, key -> new AtlasRegion(texture));
    }

    public static class AtlasRegion extends TextureRegion {
        public AtlasRegion(Texture texture) {
            super(texture);
        }
    }
}
