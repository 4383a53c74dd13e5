/*
 * A common adapter whose lifecycle, more-games and UI calls do nothing, so a channel subclass
 * overrides only what it needs. onExit answers yes at once and isMusicEnabled is true for every
 * context.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

// Common adapter with nothing of its own to do: exit is always allowed, music is on.
public abstract class SFBasicAdapterBase implements SFBasicAdapter {

    public SFBasicAdapterBase() {
    }

    @Override
    public void onInit(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onDestroy(Context context) {
    }

    @Override
    public void onExit(Context context, SFGameExitListener listener) {
        // With a null listener no answer is given and nothing else happens.
        if (listener != null) {
            // Answered at once on the caller's thread, before onExit returns.
            listener.onGameExit(true);
        }
    }

    @Override
    public boolean isMusicEnabled(Context context) {
        return true;
    }

    @Override
    public void viewMoreGames(Context context) {
    }

    @Override
    public void showUI(Context context) {
    }
}
