package com.belsanex.cn.ganga.offline.mm.stub;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Turns the SDK billing result into a listener callback plus an order log record.
 */
final class PurchaseResultListener implements OnPurchaseListener {
    private MMPayAdapter owner;

    PurchaseResultListener(MMPayAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAfterApply() {

    }

    @Override
    public void onAfterDownload() {

    }

    @Override
    public void onBeforeApply() {

    }

    @Override
    public void onBeforeDownload() {

    }

    @Override
    public void onBillingFinish(int resultCode, HashMap data) {
        SFUtilsInterface.sp(false);
        boolean success = false;
        // Codes 1001, 102 and 104 count as success. Every other code is a failure.
        switch (resultCode) {
            case 1001:
            case 102:
            case 104:
                success = true;
                break;
            default:
                break;
        }
        if (success) {
            // resultListener must be non-null here.
            owner.resultListener.onSuccess("SUCCESS");
            owner.sendOrderLog(0, "SUCCESS");
        } else {
            owner.resultListener.onFailed("FAILED");
            String message = Purchase.getReason(resultCode);
            // Failures log result 65535 with the SDK's reason text.
            owner.sendOrderLog(65535, message);
        }
    }

    @Override
    public void onInitFinish(int paramInt) {

    }

    @Override
    public void onQueryFinish(int paramInt, HashMap paramHashMap) {

    }

    @Override
    public void onUnsubscribeFinish(int paramInt) {

    }
}
