/*
 * Posted by ActivityActions.pause: forwards onPause to the channel adapter first, then to the
 * default adapter, the second only when it is a different object.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

final class PauseRunnable implements Runnable {
	private final Activity activity;

	PauseRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ActivityActions.getCommonAdapter(activity, false).onPause(activity);
		if (!ActivityActions.isDefaultAdapter(activity))
			ActivityActions.getCommonAdapter(activity, true).onPause(activity);
	}
}
