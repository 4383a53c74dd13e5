/*
 * Loading screen subclass that RalriNoMain creates after its assets load, holding its creator.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.LoadScreen;

final class DefaultLoadingScreen extends LoadScreen {

	final RalriNoMain app;
	
	DefaultLoadingScreen(RalriNoMain app) {
		this.app = app;
	}

}
