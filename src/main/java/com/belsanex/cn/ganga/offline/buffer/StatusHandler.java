/*
 * Runs handleMessage on the thread of the looper it is built with and shows a channel UI for
 * message codes 1 and 2; other codes do nothing. Each message looks the adapter up again through
 * AdapterManager with an empty name.
 */
package com.belsanex.cn.ganga.offline.buffer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belsanex.cn.ganga.offline.channel.AdapterManager;

// Shows the channel's UI on the main looper: 1 the common adapter's, 2 the pay adapter's.
final class StatusHandler extends Handler {

    StatusHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            // DeviceInfo.sharedContext must already be set when the message arrives, since both
            // the lookup and showUI use it.
            AdapterManager.getInstance().createBasicAdapter(DeviceInfo.sharedContext, "").showUI(DeviceInfo.sharedContext);
        } else if (msg.what == 2) {
            AdapterManager.getInstance().createPayAdapter(DeviceInfo.sharedContext, "").showUI(DeviceInfo.sharedContext);
        }
    }
}
