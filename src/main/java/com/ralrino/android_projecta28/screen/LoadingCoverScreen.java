/*
 * ScreenCover subclass that only keeps a reference to the LoadingScreen that created it.
 */
package com.ralrino.android_projecta28.screen;

final class LoadingCoverScreen extends ScreenCover {
	final LoadingScreen outer;

	LoadingCoverScreen(LoadingScreen loadingScreen) {
		outer = loadingScreen;
	}
}
