package com.ralrino.android_projecta28.game;

import com.ralrino.android_projecta28.Actor.SpriteEnemy;

/**
 * Tests an enemy's hit box against a circle (explosions and skills).
 */
public final class EnemyHitChecker {

	/**
	 * True when the circle at (x, y) with the given radius touches the
	 * enemy's hit box; a radius of 0 means the point lies in the box.
	 */
	public static boolean isInRange(SpriteEnemy enemy, int x, int y, int radius) {
		int left = enemy.getCollidePos(SpriteEnemy.Collides.X);
		int bottom = enemy.getCollidePos(SpriteEnemy.Collides.Y);
		int right = left + enemy.getCollidePos(SpriteEnemy.Collides.W);
		int top = bottom + enemy.getCollidePos(SpriteEnemy.Collides.H);
		int nearX = Math.max(left, Math.min(x, right));
		int nearY = Math.max(bottom, Math.min(y, top));
		int dx = x - nearX;
		int dy = y - nearY;
		return dx * dx + dy * dy <= radius * radius;
	}
}
