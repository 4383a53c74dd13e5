/*
 * Posted by ActivityActions.pay: obtains the pay adapter from AdapterManager on the UI thread and
 * passes it the pay string and listener. Because the adapter is fetched at run time, a factory
 * switch inside createPayAdapter applies to this request.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

final class PayRunnable implements Runnable {

	private final Activity activity;
	private final String payInfo;
	private final SFIPayResultListener payListener;

	PayRunnable(Activity activity, String payInfo,
			SFIPayResultListener payListener) {
		this.activity = activity;
		this.payInfo = payInfo;
		this.payListener = payListener;
	}

	@Override
	public final void run() {
		AdapterManager.getInstance()
				.createPayAdapter(activity,
						"SFCommonInterfaceAdapter")
				.pay(activity, payInfo, payListener);
	}
}
