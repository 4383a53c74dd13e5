package com.belsanex.cn.ganga.offline.helper;

// Answer to an exit request; true means quit.
public interface SFGameExitListener {
    void onGameExit(boolean exit);
}
