package com.belsanex.cn.ganga.offline.channel;

// One row of the channel list.
public final class ChannelEntry {
    // factory class of the channel
    public String className;
    public String name;
    public long guid;
    // sort key
    public int code;
    // ChannelConstants.OPERATOR_* flags the channel serves
    public int operatorMask;
    // channel id for the order log
    public int channelId;

    /**
     * Copies field by field. The two strings are shared references, as String is immutable.
     */
    public ChannelEntry copy() {
        ChannelEntry entry = new ChannelEntry();
        entry.className = className;
        entry.name = name;
        entry.guid = guid;
        entry.code = code;
        entry.operatorMask = operatorMask;
        entry.channelId = channelId;
        return entry;
    }
}
