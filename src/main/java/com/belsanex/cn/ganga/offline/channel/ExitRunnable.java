/*
 * Asks the channel's common adapter whether the game may quit, and passes the game's listener
 * through ExitListenerWrapper. If getting the adapter or onExit throws, including on a null
 * adapter, quitting is allowed at once.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

final class ExitRunnable implements Runnable {
	private final Activity activity;
	private final SFGameExitListener listener;

	ExitRunnable(Activity activity, SFGameExitListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			ActivityActions.getCommonAdapter(activity, false).onExit(activity,
					new ExitListenerWrapper(this, activity, listener));
		} catch (Throwable e) {
			listener.onGameExit(true);
		}
	}
}
