package com.belsanex.cn.ganga.offline.builder;

import com.belsanex.cn.ganga.offline.mm.config.StaticData;

// Names the channel factory when no channel list ships (loaded by name from ActivityActions.loadSafeName).
public final class Builder {
    public static String getSafeName() {
        return new String(StaticData.bytes);
    }
}
