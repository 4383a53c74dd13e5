/*
 * Posted by ActivityActions.destroy: calls onDestroy on the channel's common adapter and then on
 * the default channel's adapter. The second call is skipped when both are the same object, so that
 * object is destroyed once.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

final class DestroyRunnable implements Runnable {
	private final Activity activity;

	DestroyRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ActivityActions.getCommonAdapter(activity, false).onDestroy(activity);

		if (!ActivityActions.isDefaultAdapter(activity))
			ActivityActions.getCommonAdapter(activity, true)
					.onDestroy(activity);
	}
}
