/*
 * Battle screen subclass used for the STANDARD type, holding the RalriNoMain instance that created
 * it.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.ScreenStandard;

final class DefaultStandardScreen extends ScreenStandard {

	final RalriNoMain app;
	
	DefaultStandardScreen(RalriNoMain app) {
		this.app = app;
	}
	
}
