/*
 * Posted by ActivityActions.setPaid: passes the value to setPaid on the pay adapter from
 * AdapterManager, whose createPayAdapter may first switch to the default factory.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

final class SetPaidRunnable implements Runnable {
	SetPaidRunnable(Activity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	private final Activity activity;
	private final String name;

	@Override
	public final void run() {
		AdapterManager
				.getInstance()
				.createPayAdapter(activity,
						"SFCommonInterfaceAdapter")
				.setPaid(activity, name);
	}
}
