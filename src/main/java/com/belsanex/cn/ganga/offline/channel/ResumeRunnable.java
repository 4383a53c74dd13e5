/*
 * Posted by ActivityActions.resume: forwards onResume to the channel adapter first, then to the
 * default adapter, the second only when it is a different object.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

final class ResumeRunnable implements Runnable {
	private final Activity activity;

	ResumeRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ActivityActions.getCommonAdapter(activity, false).onResume(activity);

		if (!ActivityActions.isDefaultAdapter(activity))
			ActivityActions.getCommonAdapter(activity, true).onResume(activity);
	}
}
