/*
 * Builds one registry on first use, and with it one SFChannelAdapterAHelper. Every later
 * getInstance and getDefaultFactory call returns those same objects.
 */
package com.belsanex.cn.ganga.offline.sf;

import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;

// Holds the built-in default (SF) channel factory.
public final class AdapterRegistry {
    private static AdapterRegistry instance;
    private final SFIAdapterFactory defaultFactory = new SFChannelAdapterAHelper();

    public static AdapterRegistry getInstance() {
        if (instance == null) {
            instance = new AdapterRegistry();
        }
        return instance;
    }

    public static SFIAdapterFactory getDefaultFactory() {
        return getInstance().defaultFactory;
    }
}
