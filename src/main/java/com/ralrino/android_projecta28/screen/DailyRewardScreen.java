/*
 * RewardScreen subclass that only keeps a reference to the LoadingScreen that created it.
 */
package com.ralrino.android_projecta28.screen;

final class DailyRewardScreen extends RewardScreen {
	final LoadingScreen outer;

	DailyRewardScreen(LoadingScreen loadingScreen) {
		outer = loadingScreen;
	}
}
