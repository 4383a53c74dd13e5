package com.belsanex.cn.ganga.offline.mm.config;

public final class StaticData {
    /**
     * The final modifier fixes the reference, not the array contents.
     */
    public static final byte[] bytes = new byte[]{99, 111, 109, 46, 98, 101, 108, 115, 97, 110, 101, 120, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 111, 102, 102, 108, 105, 110, 101, 46, 109, 109, 46, 115, 116, 117, 98, 46, 83, 70, 67, 104, 97, 110, 110, 101, 108, 65, 100, 97, 112, 116, 101, 114};
}
