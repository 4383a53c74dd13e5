package com.belsanex.cn.ganga.offline.buffer;

// Constants of the SDK's files and of the built-in SF channel.
public final class ChannelConstants {
    // operator flags, tested against ChannelEntry.operatorMask
    public static final int OPERATOR_MOBILE = 1;
    public static final int OPERATOR_UNICOM = 2;
    public static final int OPERATOR_TELECOM = 4;
    public static final int OPERATOR_OTHER = 8;

    // first I32 of every decoded SDK file: "SFFL"
    public static final int MAGIC = 0x5346464C;

    // classpath folder of the channel list and the pay-point configs
    public static final byte[] RESOURCE_DIR = "/assets/".getBytes();
    public static final byte[] CHANNEL_FILE = "sf_channels.data".getBytes();
    // pay-point config of this channel: RESOURCE_DIR + CHANNEL_CODE + "_mm.data"
    public static final byte[] CHANNEL_CODE = "cmcc".getBytes();
    public static final byte[] INFO_FILE = "sf_info.data".getBytes();
    public static final byte[] storageDirName = "belsanex".getBytes();

    // GUID of the built-in SF channel (sf.SFChannelAdapterAHelper)
    public static final byte[] SF_CHANNEL_GUID = "{53460000-00000001}".getBytes();
    public static final byte[] SF_ADAPTER_GUID = SF_CHANNEL_GUID;
}
