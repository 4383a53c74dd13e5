/*
 * Daily-reward screen subclass that RalriNoMain rebuilds on each switch, holding its creator.
 */
package com.ralrino.android_projecta28;

import com.ralrino.android_projecta28.screen.RewardScreen;

final class DefaultDayScreen extends RewardScreen {
	
	final RalriNoMain app;
	
	DefaultDayScreen(RalriNoMain app) {
		this.app = app;
	}
	
}
