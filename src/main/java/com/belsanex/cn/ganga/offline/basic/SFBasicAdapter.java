package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

// The channel's common adapter: lifecycle, exit, music switch, more games, UI.
public interface SFBasicAdapter {
    void onInit(Context context);

    void onPause(Context context);

    void onResume(Context context);

    void onDestroy(Context context);

    void onExit(Context context, SFGameExitListener listener);

    boolean isMusicEnabled(Context context);

    void viewMoreGames(Context context);

    void showUI(Context context);
}
