package com.belsanex.cn.ganga.offline.helper;

// Result of a pay or recharge request.
public abstract class SFIPayResultListener {

    public SFIPayResultListener() {
    }

    public abstract void onSuccess(String result);

    public abstract void onFailed(String result);

    public abstract void onCanceled(String result);
}
