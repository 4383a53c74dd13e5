// Stand-in for the Spine runtime's com.esotericsoftware.spine.SkeletonJson: skeletons by file name, no file read.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SkeletonJson {
	public SkeletonJson(TextureAtlas atlas) {
	}

	/** = readSkeletonData(file). */
	public SkeletonData a(FileHandle file) {
		// Missing files never throw here, unlike Spine.
		String name = file.name();
		return new SkeletonData(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
	}
}
