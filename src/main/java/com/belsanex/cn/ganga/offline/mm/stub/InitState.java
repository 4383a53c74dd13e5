package com.belsanex.cn.ganga.offline.mm.stub;

/**
 * Set once by the init callback and never cleared.
 */
public final class InitState {
    private static boolean initialized = false;

    public static void markInitialized() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
