// Stand-in for China Mobile MM billing SDK's mm.purchasesdk.OnPurchaseListener (results of init and order).
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();

    void onBillingFinish(int code, HashMap result);

    void onInitFinish(int code);

    void onQueryFinish(int code, HashMap result);

    void onUnsubscribeFinish(int code);
}
