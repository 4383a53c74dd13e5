// Stand-in for the Spine runtime's com.esotericsoftware.spine.Skeleton: a position and a root bone, nothing posed.
package com.esotericsoftware.spine;

public class Skeleton {
	final SkeletonData data;
	private final Bone root = new Bone();
	float x, y;

	public Skeleton(SkeletonData data) {
		// Null data is accepted here; Spine throws.
		this.data = data;
	}

	/** = setPosition(x, y). */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** = updateWorldTransform(): nothing to compute. */
	public void a() {
	}

	/** = getRootBone(). */
	public Bone b() {
		return root;
	}
}
