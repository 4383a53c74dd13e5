// Stand-in for the Spine runtime's com.esotericsoftware.spine.SkeletonRenderer: draws nothing.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.Batch;

public class SkeletonRenderer {
	/** = draw(batch, skeleton). */
	public void a(Batch batch, Skeleton skeleton) {
	}
}
