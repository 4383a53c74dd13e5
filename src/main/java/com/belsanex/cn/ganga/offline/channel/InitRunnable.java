/*
 * Posted by ActivityActions.init: stores the enable flag in DeviceInfo, then runs onInit on the
 * channel adapter and, when it is a different object, on the default adapter. The flag is set
 * before either onInit runs.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.buffer.DeviceInfo;

final class InitRunnable implements Runnable {
	private final boolean enable;
	private final Activity activity;

	InitRunnable(boolean enable, Activity activity) {
		this.enable = enable;
		this.activity = activity;
	}

	@Override
	public final void run() {
		DeviceInfo.setEnabled(enable);
		ActivityActions.getCommonAdapter(activity, false).onInit(activity);

		if (!ActivityActions.isDefaultAdapter(activity))
			ActivityActions.getCommonAdapter(activity, true).onInit(activity);
	}
}
