package com.ralrino.android_projecta28.engine;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * <p>
 * Tween accessor for a sprite's position, origin, rotation and alpha.
 * </p>
 */
public final class SpriteAccessor implements TweenAccessor {
	/**
	 * <p>
	 * This method is called by Tween in order to determine the starting values
	 * of the tween.
	 * </p>
	 *
	 * <p>
	 * You must fill the <code>returnValues</code> array with the current values
	 * of your target.
	 * </p>
	 *
	 * @param target The target object of the tween.
	 * @param tweenType An arbitrary number used to associate an integer with
	 * a type of tween in your class. Since several types of tweens can be
	 * applied to the same target, this number will help you recognize which
	 * tween is currently conditioned.
	 * @param returnValues The array to fill.
	 * @return The size of the modified part of the array: 1 for one-valued
	 * tween, 3 for a 3D tween for example.
	 */
	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		Sprite sprite = (Sprite) target;
		
		switch (tweenType) {
		case XY:
			returnValues[0] = sprite.b();
			returnValues[1] = sprite.c();
			return 2;
		// The value read is the position plus half of d() and e(). setValues subtracts the same
		// halves, so a read followed by a write leaves the sprite in place. With b()=100 and
		// d()=40, the value read is 120, and writing 120 restores 100.
		case XY_CENTRE: {
			returnValues[0] = sprite.b() + sprite.d() / 2;
			returnValues[1] = sprite.c() + sprite.e() / 2;
			return 2;
		}
		case XY_ORIGIN: {
			returnValues[0] = sprite.h();
			returnValues[1] = sprite.i();
			return 2;
		}
		case ROTATION: {
			returnValues[0] = sprite.a();
			return 1;
		}
		// Only component x is tweened. setValues keeps u, v and w unchanged.
		case ALPHA: {
			returnValues[0] = sprite.j().x;
			return 1;
		}
		// Reads the same value as ROTATION. The difference is only in setValues, which first calls
		// d with half of d() and e().
		case ROTATION_AROUND_CENTRE: {
			returnValues[0] = sprite.a();
			return 1;
		}
		default: {
			// Unknown types report -1, and setValues ignores them.
			return -1;
		}
		}
	}
	
	/**
	 * <p>
	 * This method is called by Tween in order to deliver the new values
	 * computed at each frame.
	 * </p>
	 *
	 * <p>
	 * You must apply to your target all the received values.
	 * </p>
	 *
	 * @param target The target object of the tween.
	 * @param tweenType An arbitrary number used to associate an integer with
	 * a type of tween in your class. Since several types of tweens can be
	 * applied to the same target, this number will help you recognize which
	 * tween is currently conditioned.
	 * @param newValues The received values to apply to your target.
	 */
	@Override
	public void setValues(Object target, int tweenType,
			float[] newValues) {
		Sprite sprite = (Sprite) target;
		
		switch (tweenType) {
		case XY:
			sprite.b(newValues[0], newValues[1]);
			break;
		case XY_CENTRE:
			sprite.b(newValues[0] - sprite.d() / 2, newValues[1] - sprite.e() / 2);
			break;
		case XY_ORIGIN:
			sprite.d(newValues[0], newValues[1]);
			break;
		case ROTATION:
			sprite.a(newValues[0]);
			break;
		case ALPHA: {
			Color color = sprite.j();
			color.a(color.u, color.v, color.w, newValues[0]);
			sprite.a(color);
			break;
		}
		case ROTATION_AROUND_CENTRE: {
			sprite.d(sprite.d() / 2, sprite.e() / 2);
			sprite.a(newValues[0]);
			break;
		}
		default:
			break;
		}
	}
	
	/**
	 * tweenType arguments must use these constants, which start at 1.
	 */
	public static final int XY = 1, XY_CENTRE = 2, XY_ORIGIN = 3, ROTATION = 4,
			ALPHA = 5, ROTATION_AROUND_CENTRE = 6;
}
