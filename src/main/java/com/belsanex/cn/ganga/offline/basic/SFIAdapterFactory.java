package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

// One channel's adapters; loaded by class name, so it needs a public no-arg constructor.
public interface SFIAdapterFactory {
    SFBasicAdapter createBasicAdapter(Context context, String adapterName);

    SFPayAdapter createPayAdapter(Context context, String adapterName);

    SFILogoAdapter createLogoAdapter(Context context, String adapterName);

    // channel GUID
    long getId();

    // channel kind
    int getType();
}
