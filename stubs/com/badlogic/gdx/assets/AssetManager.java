// Stand-in for libGDX's AssetManager: queues assets by file name and type, "loads" one per update as a blank
// placeholder made by name, and hands it out by name. a() = update (true when the queue is empty),
// c() = getProgress, a(name, type) = get.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Deque<String> queue = new ArrayDeque<>();
    private final Map<String, Class<?>> queuedTypes = new LinkedHashMap<>();
    private final Map<String, Object> assets = new LinkedHashMap<>();
    private int loaded, toLoad;

    public synchronized <T> void load(String fileName, Class<T> type) {
        // A repeated load is ignored here; libGDX counts it as a further reference, so one unload
        // would not free the asset.
        if (assets.containsKey(fileName) || queuedTypes.containsKey(fileName)) return;
        queue.add(fileName);
        queuedTypes.put(fileName, type);
        toLoad++;
    }

    public synchronized boolean a() {
        String fileName = queue.poll();
        if (fileName != null) {
            assets.put(fileName, create(fileName, queuedTypes.remove(fileName)));
            loaded++;
        }
        if (queue.isEmpty()) {
            loaded = 0;
            toLoad = 0;
            return true;
        }
        return false;
    }

    public synchronized float c() {
        return toLoad == 0 ? 1 : Math.min(1, loaded / (float) toLoad);
    }

    public synchronized <T> T a(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        // libGDX throws GdxRuntimeException here, not IllegalStateException.
        if (asset == null) throw new IllegalStateException("Asset not loaded: " + fileName);
        return type.cast(asset);
    }

    public synchronized boolean isLoaded(String fileName) {
        return assets.containsKey(fileName);
    }

    public synchronized void unload(String fileName) {
        if (queuedTypes.remove(fileName) != null) {
            queue.remove(fileName);
            toLoad--;
        }
        Object asset = assets.remove(fileName);
        if (asset instanceof Disposable) ((Disposable) asset).f();
    }

    public synchronized void clear() {
        queue.clear();
        queuedTypes.clear();
        for (Object asset : assets.values()) if (asset instanceof Disposable) ((Disposable) asset).f();
        assets.clear();
        loaded = 0;
        toLoad = 0;
    }

    /** = dispose: clears; there is no loader thread here. */
    public synchronized void dispose() {
        clear();
    }

    private static Object create(String fileName, Class<?> type) {
        if (type == Texture.class) return new Texture(fileName);
        if (type == TextureAtlas.class) return new TextureAtlas(Gdx.files.internal(fileName));
        if (type == BitmapFont.class) return new BitmapFont();
        if (type == Pixmap.class) return new Pixmap(Gdx.files.internal(fileName));
        if (type == ParticleEffect.class) return new ParticleEffect();
        throw new IllegalArgumentException("No loader for type: " + type.getName());
    }
}
