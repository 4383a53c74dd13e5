/*
 * Cover screen subclass holding the RalriNoMain instance that created it.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.ScreenCover;

final class DefaultCoverScreen extends ScreenCover {
	
	final RalriNoMain app;
	
	DefaultCoverScreen(RalriNoMain app) {
		this.app = app;
	}
	
}
