package com.belsanex.cn.ganga.offline.mm.stub;

import android.content.Context;
import android.view.View;

import com.belsanex.cn.ganga.offline.basic.SFAnimationCompleteCallback;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;

/**
 * Supplies no logo animation.
 */
public final class MMLogoAdapter implements SFILogoAdapter {

    @Override
    public final View getAnimationView(Context context, boolean flag, SFAnimationCompleteCallback callback) {
        return null;
    }

}
