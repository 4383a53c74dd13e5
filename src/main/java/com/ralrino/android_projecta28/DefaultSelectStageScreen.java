/*
 * Stage-selection screen subclass, created after its assets finish loading, holding the game
 * object.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.GuideScreen;

final class DefaultSelectStageScreen extends GuideScreen {
	
	final RalriNoMain app;
	
	DefaultSelectStageScreen(RalriNoMain app) {
		this.app = app;
	}
	
}
