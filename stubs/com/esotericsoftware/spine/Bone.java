// Stand-in for the Spine runtime's com.esotericsoftware.spine.Bone: the root bone's scale.
package com.esotericsoftware.spine;

public class Bone {
	float scaleX = 1f, scaleY = 1f;

	/** = setScale(scaleX, scaleY). */
	public void a(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
}
