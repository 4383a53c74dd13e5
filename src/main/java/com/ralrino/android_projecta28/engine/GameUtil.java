package com.ralrino.android_projecta28.engine;

/**
 * Small static helpers shared by the game: random numbers, the "a,b" index
 * lists that actor names carry and box overlap.
 */
public final class GameUtil {

	/**
	 * Returns a random int in [0, n).
	 */
	public static int nextRandomInt(int n) {
		// n must be positive.
		return GameMath.random.nextInt(n);
	}

	/**
	 * Splits a list such as "1,3" into its numbers.
	 */
	public static int[] parseIntList(String list) {
		// A part that is empty or not a number makes parseInt throw NumberFormatException; spaces
		// around parts are trimmed.
		String[] parts = list.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i].trim());
		}
		return values;
	}

	/**
	 * True when the box (x1,y1,w1,h1) and the box (x2,y2,w2,h2) overlap.
	 */
	public static boolean rectanglesOverlap(int x1, int y1, int w1, int h1,
			int x2, int y2, int w2, int h2) {
		// All comparisons are strict, so boxes that only share an edge do not count as
		// overlapping.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
