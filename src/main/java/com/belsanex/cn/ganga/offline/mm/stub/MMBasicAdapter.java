package com.belsanex.cn.ganga.offline.mm.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chinaMobile.MobileAgent;
import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

import mm.purchasesdk.Purchase;

/**
 * Its onInit starts purchase SDK setup. The static purchase field is used when orders are placed.
 */
public final class MMBasicAdapter extends SFBasicAdapterBase {
    Context context = null;
    public static Purchase purchase;
    /**
     * Indexed by config payType: 0 gives 1, 1 gives 2, 2 gives 3.
     */
    static int[] channelTypes = {1, 2, 3};

    @Override
    public final void onExit(Context context, final SFGameExitListener listener) {
        // Reports exit right away with true.
        if (listener != null) {
            listener.onGameExit(true);
        }
    }

    @Override
    public final void onInit(Context context) {
        super.onInit(context);
        this.context = context;
        // One handler per adapter. Each onInit call sends message 1 again and repeats SDK setup.
        if (handler == null) {
            handler = new InitHandler(this, Looper.getMainLooper());
        }
        handler.sendEmptyMessage(1);
    }


    private Handler handler = null;

    @Override
    public final void onDestroy(Context context) {
        super.onDestroy(context);
    }

    @Override
    public final void onPause(Context context) {
        super.onPause(context);
        // Forwards the lifecycle event to MobileAgent after the base class.
        MobileAgent.onPause(context);
    }

    @Override
    public final void onResume(Context context) {
        super.onResume(context);
        MobileAgent.onResume(context);
    }

    @Override
    public final boolean isMusicEnabled(Context context) {
        return true;
    }

    @Override
    public final void viewMoreGames(Context context) {

    }

    @Override
    public final void showUI(Context context) {

    }

}
