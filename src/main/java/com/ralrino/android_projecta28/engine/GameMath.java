/*
 * Static helpers for random offsets, integer distances, angles between points, and rotating a
 * stored offset; setOffsetY must run before rotateX or rotateY, which read that shared state.
 */
package com.ralrino.android_projecta28.engine;

import java.util.Random;

public final class GameMath {
    public static Random random = new Random();

    public static float randomOffset(final int max) {
        // Masking the sign bit keeps the remainder non-negative, so the result lies in [-max, max)
        // hundredths; max 50 gives -0.5 to 0.49, and max 0 throws ArithmeticException.
        return (-max + (random.nextInt() & Integer.MAX_VALUE) % (max * 2)) / 100f;
    }
    
    public static float angleBetween(int x1, int y1, int x2, int y2) {
    	float dx = x1 - x2;
    	float dy = y1 - y2;
    	float h = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
    	// Converts acos(dy/h) to degrees, signed positive when dx>0; dx=1, dy=0 gives 90 and dx=-1
    	// gives -90, while equal points make h zero and the result NaN.
    	float angle = (float) Math.acos(dy / h);
    	if (dx > 0) {
    		angle = (float) (180f / (Math.PI / angle));
    	} else {
    		angle = (float) -(180f / (Math.PI / angle));
    	}
    	return angle;
    }
    
    private static float offsetX, offsetY;
    
    public static void setOffsetY(float y) {
    	offsetX = 0;
    	offsetY = y;
    }
    
    public static float rotateX(float angle) {
    	return (float) (offsetX * Math.cos(angle / (180 / Math.PI))
				- offsetY * Math.sin(angle / (180 / Math.PI)));
    }
    
    public static int distance(int x1, int y1, int x2, int y2) {
    	int distX = x1 - x2;
    	int distY = y1 - y2;
    	return (int) Math.sqrt(distX * distX + distY * distY);
    }
    
    public static float rotateY(float angle) {
    	return (float)(offsetY * Math.cos(angle / (180 / Math.PI))
				+ offsetX * Math.sin(angle / (180 / Math.PI)));
    }

}
