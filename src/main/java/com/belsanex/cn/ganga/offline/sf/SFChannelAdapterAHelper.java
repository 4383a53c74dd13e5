/*
 * The factory of the built-in SF channel, which AdapterRegistry holds as its default. It builds
 * three adapters once for each instance: a common adapter that keeps every default, a pay adapter
 * that refuses billing and a logo adapter with no view. Each create method ignores its context and
 * adapter name and returns the same object every time, so any state kept in an adapter is shared
 * by all callers of one factory.
 */
package com.belsanex.cn.ganga.offline.sf;

import android.content.Context;
import android.view.View;

import com.belsanex.cn.ganga.offline.basic.SFAnimationCompleteCallback;
import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.buffer.ChannelConstants;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

// The built-in SF channel: no billing of its own, no logo, exit allowed, music on.
public final class SFChannelAdapterAHelper implements SFIAdapterFactory {
    /**
     * An empty anonymous subclass, since SFBasicAdapterBase is abstract but already gives every
     * behaviour this channel needs.
     */
    private final SFBasicAdapter basicAdapter = new SFBasicAdapterBase() {
    };
    private final SFPayAdapter payAdapter = new DefaultPayAdapter();
    private final SFILogoAdapter logoAdapter = new SFILogoAdapter() {
        @Override
        public View getAnimationView(Context context, boolean flag, SFAnimationCompleteCallback callback) {
            // A null view means this channel has no splash animation to show.
            return null;
        }
    };

    @Override
    public SFBasicAdapter createBasicAdapter(Context context, String adapterName) {
        return basicAdapter;
    }

    @Override
    public SFPayAdapter createPayAdapter(Context context, String adapterName) {
        return payAdapter;
    }

    @Override
    public SFILogoAdapter createLogoAdapter(Context context, String adapterName) {
        return logoAdapter;
    }

    @Override
    public long getId() {
        // Computed on every call from the SF GUID text, the same bytes ChannelConstants also
        // exposes as SF_ADAPTER_GUID.
        return SFUtilsInterface.pl(new String(ChannelConstants.SF_CHANNEL_GUID));
    }

    @Override
    public int getType() {
        // Type 0 is the kind this built-in channel reports.
        return 0;
    }

    private static final class DefaultPayAdapter implements SFPayAdapter {
        @Override
        public boolean isPaid(Context context, String payCode) {
            // No pay code ever counts as paid, and setPaid below records nothing, so the answer
            // never changes.
            return false;
        }

        @Override
        public void pay(Context context, String payCode, SFIPayResultListener listener) {
            // Called before the listener is told, so it runs even when the listener is null.
            SFUtilsInterface.sp(false);
            // Fails synchronously inside pay; a null listener throws a NullPointerException here.
            listener.onFailed("no support");
        }

        @Override
        public void setPaid(Context context, String payCode) {
        }

        // no order-log server to upload to
        @Override
        public byte[] call(Context context, byte[] data) {
            return null;
        }

        @Override
        public boolean recharge(Context context, String orderId, int amount, String description, String extra,
                                SFIPayResultListener listener) {
            // Declines every recharge and never calls the listener.
            return false;
        }

        @Override
        public void showUI(Context context) {
        }
    }
}
