package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

final class PayRunnable implements Runnable {

	private final Activity activity;
	private final String payInfo;
	private final SFIPayResultListener payListener;

	PayRunnable(Activity activity, String payInfo2,
			SFIPayResultListener payListener2) {
		this.activity = activity;
		this.payInfo = payInfo2;
		this.payListener = payListener2;
	}

	@Override
	public final void run() {
		AdapterManager.getInstance()
				.createPayAdapter(activity,
						"SFCommonInterfaceAdapter")
				.pay(activity, payInfo, payListener);
	}
}
