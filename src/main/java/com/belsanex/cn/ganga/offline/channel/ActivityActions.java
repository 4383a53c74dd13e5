/*
 * Static entry points the game calls for channel lifecycle, payment and settings work. Most of
 * them wrap the request in a Runnable and post it with Activity.runOnUiThread, so adapter calls
 * happen on the UI thread. isPaid2, isMusicOn and loadSafeName run on the caller's thread instead.
 * Lifecycle calls reach the channel adapter from AdapterManager and, when it is a different
 * object, the default adapter from AdapterRegistry. Payment calls go only through
 * AdapterManager.createPayAdapter.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.cn.ganga.offline.sf.AdapterRegistry;

/**
 * 该类用于执行当前游戏Activity生命周期相关的操作
 * 
 */
public class ActivityActions {
	public long guid;
	public int type;

	/**
	 * 转化Guid
	 */
	public static long parseGuid(String strGuid) {
		if (strGuid == null) {
			return 0;
		}
		String str = strGuid;
		str = str.replace("{", "");
		str = str.replace("}", "");
		str = str.replace("-", "");
		// Braces and dashes are removed first. A string shorter than 16 characters is parsed whole
		// as hex, so "ff" gives 255, and an empty one throws NumberFormatException.
		if (str.length() < 16) {
			return Long.parseLong(str, 16);
		}
		// Only the first 16 hex digits count. "0000000a-0000000b" becomes "0000000a0000000b",
		// which gives 0xA << 32 | 0xB = 42949672971; any digits after the 16th are ignored.
		return Long.parseLong(str.substring(0, 8), 16) << 32 | Long.parseLong(
				str.substring(8, 16), 16);
	}

	/**
	 * 加载安全名称
	 * 
	 * @param context
	 *            上下文
	 */
	public static String loadSafeName(Context context) {
		String safeName;
		// Looks up the static getSafeName method by reflection. Any failure, including a missing
		// class, a missing method or a non-String result, returns null.
		try {
			safeName = (String) context
					.getClassLoader()
					.loadClass("com.belsanex.cn.ganga.offline.builder.Builder")
					.getMethod("getSafeName").invoke(null);
		} catch (Throwable e) {
			safeName = null;
		}
		return safeName;
	}

	/**
	 * 用户是否已经付过费
	 */
	public static boolean isPaid2(Activity activity, String param) {
		// Runs on the calling thread, and createPayAdapter may switch the channel factory before
		// isPaid is asked.
		SFPayAdapter payAdater = AdapterManager.getInstance()
				.createPayAdapter(activity, "SFCommonInterfaceAdapter");
		boolean paidState = payAdater.isPaid(activity, param);
		return paidState;
	}

	/**
	 * 默认付费方法
	 */
	public static void pay(final Activity activity, final String userInfo,
			final SFIPayResultListener listener) {
		// When ip() returns true the request is dropped and the listener is never called.
		// Otherwise sp(true) is set before posting, and UnityPayCallback calls sp(false) on each
		// result.
		if (!SFUtilsInterface.ip()) {
			SFUtilsInterface.sp(true);
			activity.runOnUiThread(new PayRunnable(activity, userInfo, listener));
		}
	}

	public static void setPaid(final Activity activity, final String value) {
		activity.runOnUiThread(new SetPaidRunnable(activity, value));
	}

	/**
	 * 任意金额充值
	 */
	public static void recharge(final Activity activity, final String orderId,
			final int amount, final String description, final String extra,
			final SFIPayResultListener listener) {
		activity.runOnUiThread(new RechargeRunnable(activity, orderId, amount,
				description, extra, listener));
	}

	/**
	 * 销毁渠道Adapter
	 */
	public static void destroy(final Activity activity) {
		activity.runOnUiThread(new DestroyRunnable(activity));
	}

	/**
	 * 退出游戏
	 */
	public static void exit(final Activity activity, SFGameExitListener listener) {
		activity.runOnUiThread(new ExitRunnable(activity, listener));
	}

	/**
	 * 执行初始化操作
	 */
	public static void init(final Activity activity, final boolean enable) {
		activity.runOnUiThread(new InitRunnable(enable, activity));
	}

	/**
	 * 暂停，在Activity的onPause中调用
	 */
	public static void pause(final Activity activity) {
		activity.runOnUiThread(new PauseRunnable(activity));
	}

	public static void resume(final Activity activity) {
		activity.runOnUiThread(new ResumeRunnable(activity));
	}

	public static boolean isMusicOn(final Activity activity) {
		SFBasicAdapter commonAdapter = getCommonAdapter(activity, false);
		if (commonAdapter != null) {
			return commonAdapter.isMusicEnabled(activity);
		}
		// Falls back to true when no channel adapter is returned.
		return true;
	}

	public static void showCenter(final Activity activity) {
		activity.runOnUiThread(new ShowCenterRunnable(activity));
	}

	/**
	 * 判断当前渠道的Adapter是否与默认渠道的Adapter为同一对象
	 */
	static boolean isDefaultAdapter(Activity activity) {
		SFBasicAdapter adapter = AdapterManager.getInstance()
				.createBasicAdapter(activity, "SFCommonInterfaceAdapter");
		// Compares by reference, so this is true only when both factories hand back the same
		// object. The runnables use it so that one adapter is not called twice.
		return adapter == AdapterRegistry.getDefaultFactory()
				.createBasicAdapter(activity, "SFCommonInterfaceAdapter");
	}

	/**
	 * 获取通用接口Adapter，defaultChannel为true时取默认渠道的Adapter
	 */
	static SFBasicAdapter getCommonAdapter(Activity activity,
			boolean defaultChannel) {
		SFBasicAdapter adapter = null;
		if (defaultChannel) {
			adapter = AdapterRegistry.getDefaultFactory()
					.createBasicAdapter(activity,
							"SFCommonInterfaceAdapter");
		} else {
			adapter = AdapterManager.getInstance().createBasicAdapter(activity,
					"SFCommonInterfaceAdapter");
		}

		return adapter;
	}
}
