/*
 * Posted by ActivityActions.recharge: carries the order id, amount, product name, extra string and
 * listener to the current pay adapter's recharge method on the UI thread.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

final class RechargeRunnable implements Runnable {
	private final Activity activity;
	private final String productId;
	private final int amount;
	private final String productName;
	private final String extra;
	private final SFIPayResultListener payListener;

	RechargeRunnable(Activity activity, String productId, int amount,
			String productName, String extra,
			SFIPayResultListener payListener) {
		this.activity = activity;
		this.productId = productId;
		this.amount = amount;
		this.productName = productName;
		this.extra = extra;
		this.payListener = payListener;
	}

	@Override
	public final void run() {
		// A false return from recharge makes the listener get onFailed("no support") instead of an
		// adapter result, so the listener must not be null in that case.
		if (!AdapterManager
				.getInstance()
				.createPayAdapter(activity,
						"SFCommonInterfaceAdapter")
				.recharge(activity, productId, amount, productName, extra,
						payListener))
			payListener.onFailed("no support");
	}
}
