/*
 * Singleton pay listener that relays pay and recharge results to a Unity scene object through
 * UnityPlayer.UnitySendMessage. pay and recharge record the target object and method in shared
 * fields, then start the request through ActivityActions with this instance as the listener. Each
 * result callback calls sp(false) and sends a JSON string built by buildResult.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

/**
 * Unity支付内部回调处理类
 */
public final class UnityPayCallback extends SFIPayResultListener {
    /**
     * Overwritten by every pay or recharge call, so a result that arrives after a newer request
     * goes to the newer target.
     */
    private String gameObjectName;
    private String methodName;

    private static UnityPayCallback instance;

    /**
     * Created on first use; every Unity caller shares this one instance and its target fields.
     */
    public static UnityPayCallback getInstance() {
        if (instance == null)
            instance = new UnityPayCallback();
        return instance;
    }

    public final void pay(Activity activity, String userInfo, String objectName, String method) {
        this.gameObjectName = objectName;
        this.methodName = method;
        ActivityActions.pay(activity, userInfo, this);
    }

    public final void recharge(Activity activity, int amount, String productName,
                               String extra, String objectName, String method) {
        this.gameObjectName = objectName;
        this.methodName = method;
        // The order id is always empty on this path.
        ActivityActions.recharge(activity, "", amount, productName, extra, this);
    }

    @Override
    public final void onCanceled(String param) {
        SFUtilsInterface.sp(false);
        String callback = buildResult("2", param);
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, callback);
    }

    @Override
    public final void onFailed(String param) {
        SFUtilsInterface.sp(false);
        String callback = buildResult("1", param);
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, callback);
    }

    @Override
    public final void onSuccess(String param) {
        SFUtilsInterface.sp(false);
        String callback = buildResult("0", param);
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, callback);
    }

    /**
     * Status codes are 0 for success, 1 for failed and 2 for canceled. onSuccess("abc") sends
     * {"result":"0","customParams":"abc"}. With a null param, JSONObject.put leaves the
     * customParams key out.
     */
    private static String buildResult(String resultStatus, Object param) {
        JSONObject result = new JSONObject();
        try {
            result.put("result", resultStatus);
            result.put("customParams", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
