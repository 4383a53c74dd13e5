// Stand-in for China Mobile MM billing SDK's mm.purchasesdk.Purchase. Nothing is charged: init answers done and
// every order answers unpaid (code 401), later on the main looper as the real SDK does. Only a test may call
// setPaid(true), after which orders answer paid (code 102).
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Purchase {
    public static final int INIT_OK = 100;
    public static final int ORDER_OK = 102;
    public static final int ORDER_UNPAID = 401;

    private static Purchase instance;
    private static boolean paid = false;

    public static Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    // for tests only
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static String getReason(int code) {
        return code == ORDER_UNPAID ? "not paid" : "code " + code;
    }

    public void setAppInfo(String appId, String appKey, int type) {
    }

    public void init(Context context, final OnPurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinish(INIT_OK);
            }
        });
    }

    public void order(Context context, String payCode, int count, String userData, boolean showSms,
                      final OnPurchaseListener listener) {
        final int code = paid ? ORDER_OK : ORDER_UNPAID;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingFinish(code, null);
            }
        });
    }
}
