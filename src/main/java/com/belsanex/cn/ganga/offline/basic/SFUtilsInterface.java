package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.buffer.ByteReader;
import com.belsanex.cn.ganga.offline.buffer.ByteScrambler;
import com.belsanex.cn.ganga.offline.buffer.ByteWriter;
import com.belsanex.cn.ganga.offline.buffer.ChannelConstants;
import com.belsanex.cn.ganga.offline.buffer.ChannelResolver;
import com.belsanex.cn.ganga.offline.buffer.DeviceInfo;
import com.belsanex.cn.ganga.offline.buffer.RecordWriter;
import com.belsanex.cn.ganga.offline.channel.ActivityActions;
import com.belsanex.cn.ganga.offline.channel.ChannelEntry;

import java.util.List;

// Short-named helpers for the channel adapters.
public final class SFUtilsInterface {

    // a payment is in progress
    public static boolean ip() {
        // Reads the same flag that sp() sets.
        return DeviceInfo.isSessionValid();
    }

    public static void sp(boolean value) {
        DeviceInfo.setSessionValid(value);
    }

    /**
     * Each call answers a new writer, so callers never share one.
     */
    public static IPW iw() {
        return new ByteWriter();
    }

    /**
     * Wraps the given array as is; the reader works over the caller's bytes.
     */
    public static IPR ir(byte[] data) {
        return new ByteReader(data);
    }

    public static byte[] d(byte[] data, int baseHeader) {
        return ByteScrambler.decode(data, baseHeader);
    }

    public static int m() {
        return ChannelConstants.MAGIC;
    }

    public static long pl(String guid) {
        return ActivityActions.parseGuid(guid);
    }

    public static long gi() {
        return DeviceInfo.getAppId();
    }

    // channel id of the channel list entry of the factory class
    public static int gv(String className) {
        // With no channel list, or no entry for the class, the channel id is 1.
        ChannelEntry entry = find(className);
        return entry != null ? entry.channelId : 1;
    }

    // channel name of the channel list entry of the factory class
    public static String gc(String className) {
        ChannelEntry entry = find(className);
        // Falls back to the built-in channel code when no entry matches or the matching entry has
        // no name.
        return entry != null && entry.name != null ? entry.name : cc();
    }

    /**
     * The first entry in list order whose className equals the given one, ignoring case, wins. An
     * entry with a null className never matches. A null className throws once the list holds an
     * entry.
     */
    private static ChannelEntry find(String className) {
        List channels = ChannelResolver.getInstance().channels;
        if (channels != null) {
            for (Object item : channels) {
                // The list is raw, so every item must be a ChannelEntry or the cast throws.
                ChannelEntry entry = (ChannelEntry) item;
                if (className.equalsIgnoreCase(entry.className)) {
                    return entry;
                }
            }
        }
        return null;
    }

    // appends an order log record to ph.up
    public static void a(byte[] buf, int count) {
        try {
            // The writer is made on the first append and kept in RecordWriter.instance for later
            // calls.
            if (RecordWriter.instance == null) {
                RecordWriter.instance = new RecordWriter();
            }
            // Any failure, including making the writer, is swallowed, so a failed append is
            // dropped without reaching the caller.
            RecordWriter.instance.appendRecord(buf, count);
        } catch (Throwable e) {
        }
    }

    // asks the default pay adapter to upload the order log
    public static void up(Context context) {
        DeviceInfo.callPayAdapter(context, new byte[]{0, 0, 0, 1});
    }

    public static String ba() {
        // A new String on every call.
        return new String(ChannelConstants.RESOURCE_DIR);
    }

    public static String cc() {
        return new String(ChannelConstants.CHANNEL_CODE);
    }
}
