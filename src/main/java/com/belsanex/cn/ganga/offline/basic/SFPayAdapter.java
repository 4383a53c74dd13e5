/*
 * Billing calls of one channel: pay and recharge report through an SFIPayResultListener, while
 * isPaid and setPaid read and mark a pay code as bought.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

// The channel's billing.
public interface SFPayAdapter {
    boolean isPaid(Context context, String payCode);

    void pay(Context context, String payCode, SFIPayResultListener listener);

    void setPaid(Context context, String payCode);

    /**
     * Takes and returns raw bytes; the built-in SF adapter always returns null here.
     */
    byte[] call(Context context, byte[] data);

    // false: not supported
    boolean recharge(Context context, String orderId, int amount, String description, String extra,
                     SFIPayResultListener listener);

    void showUI(Context context);
}
