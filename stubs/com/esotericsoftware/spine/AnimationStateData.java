// Stand-in for the Spine runtime's com.esotericsoftware.spine.AnimationStateData (no mixing).
package com.esotericsoftware.spine;

public class AnimationStateData {
	public AnimationStateData(SkeletonData skeletonData) {
	}
}
