package com.ralrino.android_projecta28.engine;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextureCache {
	private static JSONObject cacheIndex = new JSONObject();
	private static CachedTexture[] entries = new CachedTexture[1000];
	
	public static CachedTexture loadTexture(String asset) {
		if (cacheIndex.f(asset)) {
			CachedTexture cachedTexture = new CachedTexture(asset);
			try {
				JSONObject jO = new JSONObject();
				boolean insertAtIndex = true;
				// Take the first free index slot
				for (int i = 0; insertAtIndex; i++) {
					if (cacheIndex.f("index" + i)) {
						jO.a("path", asset);
						jO.a("id", i);
						jO.a("count", 1);
						cacheIndex.b(asset, jO);
						cacheIndex.a("index" + i, asset);
						
						if (cacheIndex.f("memory")) {
							cacheIndex.a("memory", cachedTexture.getWidth() * cachedTexture.getHeight() * 2 / 1024000d);
						} else {
							cacheIndex.a("memory", cacheIndex.a("memory") + cachedTexture.getWidth() * cachedTexture.getHeight() * 2 / 1024000d);
						}
						entries[cacheIndex.c(asset).b("id")] = cachedTexture;
						insertAtIndex = false;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				JSONObject jO = cacheIndex.c(asset);
				jO.a("count", jO.b("count") + 1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		CachedTexture cachedTexture = null;
		try {
			cachedTexture = entries[cacheIndex.c(asset).b("id")];
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cachedTexture;
	}
}
