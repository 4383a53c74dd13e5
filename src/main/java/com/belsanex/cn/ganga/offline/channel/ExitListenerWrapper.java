/*
 * Wraps the game's exit listener. When exit is confirmed, it destroys the default channel's
 * adapter (unless that is the channel adapter itself) and the adapter of any factory held in
 * fallbackFactory. It then always forwards the result to the wrapped listener.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

final class ExitListenerWrapper implements SFGameExitListener {
	private final Activity activity;
	private final SFGameExitListener listener;

	ExitListenerWrapper(ExitRunnable owner, Activity activity,
			SFGameExitListener exitListener) {
		this.activity = activity;
		this.listener = exitListener;
	}

	@Override
	public final void onGameExit(boolean exit) {
		if (exit) {
			if (!ActivityActions.isDefaultAdapter(this.activity))
				ActivityActions.getCommonAdapter(activity, true)
						.onDestroy(activity);
		}
		if (exit) {
			SFIAdapterFactory factory = AdapterManager.getInstance()
					.getFallbackFactory();
			if (factory != null)
				factory.createBasicAdapter(activity, "").onDestroy(activity);
		}

		listener.onGameExit(exit);
	}
}
