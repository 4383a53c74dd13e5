package com.belsanex.cn.ganga.offline.mm.stub;

import android.content.Context;
import android.os.Handler;

import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.Iterator;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Holds the state of one order at a time. Each pay call overwrites context, listener and payPoint.
 */
public final class MMPayAdapter implements SFPayAdapter {

    Context context;
    SFIPayResultListener resultListener;
    PayPoint payPoint = null;
    private ConfigLoader configLoader = null;
    Purchase purchase = MMBasicAdapter.purchase;
    OnPurchaseListener purchaseListener = null;
    private Handler handler = null;
    /**
     * Toast text shown when a payment is requested before SDK init finishes.
     */
    final byte[] promptMessage = new byte[]{-24, -82, -95, -24, -76, -71, -27, -116, -123, -26,
            -100, -86, -27, -120, -99, -27, -89, -117, -27, -116, -106, -27, -82, -116, -26, -120,
            -112, -17, -68, -116, -24, -81, -73, -25, -88, -115, -27, -112, -114, -23, -121, -115,
            -26, -106, -80, -24, -76, -83, -28, -71, -80, -17, -68, -127};

    @Override
    public final boolean isPaid(Context context, String payCode) {
        return false;
    }

    @Override
    public final void pay(final Context context, final String payCode, final SFIPayResultListener resultListener) {
        try {
            // Cleared first, so a failed lookup does not reuse the previous order's point.
            payPoint = null;
            this.context = context;
            this.resultListener = resultListener;
            configLoader = ConfigLoader.getInstance();
            purchaseListener = new PurchaseResultListener(this);

            ConfigData configData = configLoader.getConfig();
            int payPointId = Integer.parseInt(payCode);

            for (Iterator<PayPoint> localIterator = configData.payPoints.iterator(); ; ) {
                if (!(localIterator.hasNext())) {
                    break;
                }
                PayPoint loopPP = localIterator.next();
                // When ids repeat, the first match wins.
                if (loopPP.id == payPointId) {
                    payPoint = loopPP;
                    break;
                }
            }

            if (payPoint == null) {
                throw new Exception("DONT FIND PAY POINT");
            }

            if (handler == null) {
                // Created once, on the main looper of the first context passed.
                handler = new PayResultHandler(this, context.getMainLooper(), context);
            }
            // Message 1 places the order. Message 3 reports failure while SDK init is unfinished.
            if (InitState.isInitialized()) {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            } else {
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
            }
        } catch (Throwable localThrowable) {
            SFUtilsInterface.sp(false);
        }

    }

    @Override
    public final void setPaid(Context paramContext, String payCode) {
    }

    /**
     * Requires payPoint to be set by a prior pay call.
     */
    public final void sendOrderLog(int resultCode, String description) {
        final int channelId = SFUtilsInterface.gv(SFChannelAdapter.class.getName());
        final String channelName = SFUtilsInterface.gc(SFChannelAdapter.class.getName());
        final int orderId = payPoint.id;
        // Fee is unit price times count, e.g. 200 × 3 = 600, in int arithmetic.
        final int fee = payPoint.unitPrice * payPoint.count;

        final IPW localIpw = SFUtilsInterface.iw();
        // Leading int 70, then a u32 placeholder patched below.
        localIpw.writeI32(70);
        localIpw.writeU32(0);
        localIpw.writeI64(SFUtilsInterface.gi());
        localIpw.writeI32(orderId);
        localIpw.writeI32(channelId);
        localIpw.writeUTF8WithLength(channelName, 2);
        localIpw.writeI32(fee);
        localIpw.writeI16(resultCode);
        localIpw.writeI64(System.currentTimeMillis());
        localIpw.writeUTF8WithLength(description, 2);
        // Stores the total length minus the 8 leading bytes at offset 4, e.g. a 60-byte record
        // stores 52.
        localIpw.writeI32At(localIpw.getLength() - 8, 4);
        SFUtilsInterface.a(localIpw.toByteArray(), localIpw.getLength());
        SFUtilsInterface.up(context);
        SFUtilsInterface.up(context);
    }

    @Override
    public final byte[] call(Context context, byte[] data) {
        return null;
    }

    @Override
    public final boolean recharge(Context context, String orderId, int amount, String description, String extra, SFIPayResultListener listener) {
        return false;
    }

    @Override
    public final void showUI(Context context) {

    }
}
