/*
 * When run, opens the common adapter's more-games view for the stored activity; when
 * getCommonAdapter gives null, nothing happens.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;

final class ShowCenterRunnable implements Runnable {
	private final Activity activity;

	ShowCenterRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SFBasicAdapter adapter = ActivityActions.getCommonAdapter(activity, false);
		if (adapter != null)
			adapter.viewMoreGames(activity);
	}
}
