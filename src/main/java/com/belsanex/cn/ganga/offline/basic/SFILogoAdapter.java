package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;
import android.view.View;

// The channel's splash/logo view, or null when it has none.
public interface SFILogoAdapter {
    View getAnimationView(Context context, boolean flag, SFAnimationCompleteCallback callback);
}
