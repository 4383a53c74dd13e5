/*
 * Resource-creation screen subclass, built once by RalriNoMain and kept with a back-reference to
 * it.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.LoadingScreen;

final class DefaultCreateGameResScreen extends LoadingScreen {

	final RalriNoMain app;
	
	DefaultCreateGameResScreen(RalriNoMain app) {
		this.app = app;
	}

}
