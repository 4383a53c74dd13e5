/*
 * Static cache from asset path to CachedTexture, using one JSONObject as the index and a fixed
 * array of 1000 slots. The first load of a path builds the texture, claims the lowest free
 * "index<i>" key, stores its id and a count of 1, and adds an estimated size to "memory"; later
 * loads only increment count. Both paths then return the array entry for the stored id.
 */
package com.ralrino.android_projecta28.engine;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextureCache {
	private static JSONObject cacheIndex = new JSONObject();
	private static CachedTexture[] entries = new CachedTexture[1000];
	
	public static CachedTexture loadTexture(String asset) {
		if (cacheIndex.isNull(asset)) {
			CachedTexture cachedTexture = new CachedTexture(asset);
			try {
				JSONObject entry = new JSONObject();
				boolean insertAtIndex = true;
				// Take the first free index slot
				for (int i = 0; insertAtIndex; i++) {
					if (cacheIndex.isNull("index" + i)) {
						entry.put("path", asset);
						entry.put("id", i);
						entry.put("count", 1);
						cacheIndex.put(asset, entry);
						cacheIndex.put("index" + i, asset);
						
						if (cacheIndex.isNull("memory")) {
							// Estimate is width times height times 2, divided by 1024000; a
							// 512x512 image adds 524288/1024000 = 0.512.
							cacheIndex.put("memory", cachedTexture.getWidth() * cachedTexture.getHeight() * 2 / 1024000d);
						} else {
							cacheIndex.put("memory", cacheIndex.getDouble("memory") + cachedTexture.getWidth() * cachedTexture.getHeight() * 2 / 1024000d);
						}
						entries[cacheIndex.getJSONObject(asset).getInt("id")] = cachedTexture;
						insertAtIndex = false;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				JSONObject entry = cacheIndex.getJSONObject(asset);
				entry.put("count", entry.getInt("count") + 1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		CachedTexture cachedTexture = null;
		try {
			cachedTexture = entries[cacheIndex.getJSONObject(asset).getInt("id")];
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cachedTexture;
	}
}
