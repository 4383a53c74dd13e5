/*
 * Static holder for the design resolution and the game object that RalriNoMain.create() sets.
 */
package com.ralrino.android_projecta28;

public final class GameConfig
{
	public static RalriNoMain app = null;

	/**
	 * 设计分辨率
	 */	
	public static int designWidth = 800;
	public static int designHeight = 480;
}
