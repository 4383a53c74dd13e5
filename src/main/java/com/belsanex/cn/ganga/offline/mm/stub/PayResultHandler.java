package com.belsanex.cn.ganga.offline.mm.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

/**
 * Runs the order steps of its owner adapter on the given looper.
 */
final class PayResultHandler extends Handler {

    private final Context context;
    private MMPayAdapter owner;

    PayResultHandler(MMPayAdapter owner, Looper looper, Context context) {
        super(looper);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Only flag 1 passes true for the SMS display option.
            boolean isShowSms = owner.payPoint.flag == 1;
            Log.e("paylog", "prepareSendHandler code = " + owner.payPoint.code + " payPoint.count = " + owner.payPoint.count);
            // The billing result reaches owner.purchaseListener. count is sent as the order
            // quantity.
            MMBasicAdapter.purchase.order(context, owner.payPoint.code, owner.payPoint.count, "0", isShowSms, owner.purchaseListener);
        } else if (msg.what == 3) {
            // Uses owner.context, the context from the latest pay call.
            String show = new String(owner.promptMessage);
            Toast.makeText(owner.context, show, Toast.LENGTH_SHORT).show();
            if (owner.resultListener != null) {
                owner.resultListener.onFailed("");
            }
            SFUtilsInterface.sp(false);
        }
    }

}
