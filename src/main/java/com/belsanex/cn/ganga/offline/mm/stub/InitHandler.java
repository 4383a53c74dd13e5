package com.belsanex.cn.ganga.offline.mm.stub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import mm.purchasesdk.Purchase;

/**
 * Initializes the purchase SDK on the given looper. Only message 1 is handled.
 */
final class InitHandler extends Handler {

    private MMBasicAdapter owner;

    InitHandler(MMBasicAdapter owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            try {
                // A null config, or a payType outside 0 to 2, throws here. The error is only
                // logged, and the SDK stays uninitialized.
                String appId = ConfigLoader.getInstance().getConfig().appId;
                String appKey = ConfigLoader.getInstance().getConfig().appKey;
                int channelType = MMBasicAdapter.channelTypes[ConfigLoader.getInstance().getConfig().payType];

                MMBasicAdapter.purchase = Purchase.getInstance();
                MMBasicAdapter.purchase.setAppInfo(appId, appKey, channelType);
                // Completion reaches PurchaseInitListener, which sets InitState.
                MMBasicAdapter.purchase.init(owner.context, new PurchaseInitListener());
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e("paylog", "init e = " + e.toString());
            }
        }
        super.handleMessage(msg);
    }

}
