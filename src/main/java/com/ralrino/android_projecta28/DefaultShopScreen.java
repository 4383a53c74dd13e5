/*
 * Shop screen subclass, created after shop assets finish loading, holding its creator.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.ScreenShop;

final class DefaultShopScreen extends ScreenShop {

	final RalriNoMain app;
	
	DefaultShopScreen(RalriNoMain app) {
		this.app = app;
	}
	
}
