package com.belsanex.cn.ganga.offline.mm.stub;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

/**
 * Used only for SDK init. Every callback except onInitFinish is ignored.
 */
public final class PurchaseInitListener implements OnPurchaseListener {

    @Override
    public final void onAfterApply() {

    }

    @Override
    public final void onAfterDownload() {

    }

    @Override
    public final void onBeforeApply() {

    }

    @Override
    public final void onBeforeDownload() {

    }

    @Override
    public final void onBillingFinish(int paramInt, HashMap paramHashMap) {

    }

    @Override
    public final void onInitFinish(int paramInt) {
        // Marks init done for any result code, failures included.
        InitState.markInitialized();
    }

    @Override
    public final void onQueryFinish(int paramInt, HashMap paramHashMap) {

    }

    @Override
    public final void onUnsubscribeFinish(int paramInt) {
    }

}
