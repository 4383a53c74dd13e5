// Stand-in for the Spine runtime's com.esotericsoftware.spine.SkeletonData: a skeleton known by name only.
package com.esotericsoftware.spine;

public class SkeletonData {
	final String name;

	SkeletonData(String name) {
		this.name = name;
	}
}
