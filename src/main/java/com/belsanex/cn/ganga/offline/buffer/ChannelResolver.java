/*
 * Chooses a channel class name and an adapter class name and caches both in a lazily created
 * singleton. The channel list is read once from a bundled resource, unscrambled with ByteScrambler
 * and parsed with ByteReader. When there are several entries, they are sorted and the first whose
 * operator mask matches a ready SIM's operator wins. The adapter comes from an info file in the
 * private directory, reread on each lookup, whose guid selects either the SF adapter helper or the
 * entry with the same guid. Failures are swallowed and fall back to the channel name or
 * ActivityActions.loadSafeName.
 */
package com.belsanex.cn.ganga.offline.buffer;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.belsanex.cn.ganga.offline.channel.ActivityActions;
import com.belsanex.cn.ganga.offline.channel.ChannelEntry;
import com.belsanex.cn.ganga.offline.sf.SFChannelAdapterAHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ChannelResolver {
    private static ChannelResolver instance;
    /**
     * Becomes non-null as soon as parsing starts, even when the magic doesn't match, and is never
     * reread after that.
     */
    public List channels;
    /**
     * Replaced by every parseInfo call, including one that fails.
     */
    public ActivityActions info;
    /**
     * Once set, getChannel returns it directly, even when it came from the loadSafeName fallback.
     */
    private String cachedChannel;
    public String fallbackChannel;
    private String cachedAdapter;

    private ChannelResolver() {
        cachedChannel = null;
        fallbackChannel = null;
        cachedAdapter = null;
    }

    /**
     * Created on the first call and shared after that.
     */
    public static ChannelResolver getInstance() {
        if (instance == null) {
            instance = new ChannelResolver();
        }
        return instance;
    }

    /**
     * With a single entry, that entry is taken. With several, SIM slot 0 is tried before slot 1 to
     * find the operator. With no ready SIM the operator stays OPERATOR_OTHER and is matched
     * against the masks like any other flag. If no mask matches, the first entry after sorting is
     * used. Any failure falls back to loadSafeName.
     */
    public final String getChannel(Context context) {
        if (cachedChannel != null) {
            return cachedChannel;
        }
        try {
            if (loadChannelList()) {
                ChannelEntry channel = null;
                int operator = ChannelConstants.OPERATOR_OTHER;
                List channels = this.channels;
                if (!(channels == null || channels.size() == 0)) {
                    if (channels.size() > 1) {
                        // Sorts the shared list in place, so later loops in getAdapterName and
                        // hasSfAdapter see the sorted order.
                        Collections.sort(channels, new ChannelComparator(this));
                    }
                    if (channels.size() == 1) {
                        channel = ((ChannelEntry) channels.get(0)).copy();
                    } else {
                        // pick the first entry that supports the operator of a ready SIM card
                        if (DeviceInfo.getSimState(context, 0) == TelephonyManager.SIM_STATE_READY) {
                            operator = getOperatorType(DeviceInfo.getMccMnc(context, 0));
                        } else if (DeviceInfo.getSimState(context, 1) == TelephonyManager.SIM_STATE_READY) {
                            operator = getOperatorType(DeviceInfo.getMccMnc(context, 1));
                        }

                        Iterator iterator = channels.iterator();

                        while (iterator.hasNext()) {
                            ChannelEntry candidate = (ChannelEntry) iterator.next();
                            if ((candidate.operatorMask & operator) != 0) {
                                channel = candidate.copy();
                                break;
                            }
                        }
                        if (channel == null) {
                            channel = ((ChannelEntry) channels.get(0)).copy();
                        }
                    }
                }
                if (channel != null) {
                    // Only the className of the chosen copy is kept.
                    cachedChannel = channel.className;
                }
            }
        } catch (Throwable th) {
        }
        if (cachedChannel == null) {
            cachedChannel = ActivityActions.loadSafeName(context);
        }
        return cachedChannel;
    }

    /**
     * Calls getChannel first, which also loads the channel list the guid lookup needs. An info
     * guid equal to the SF adapter guid picks SFChannelAdapterAHelper; otherwise the first entry
     * with the same guid wins. With no info file or no match, the channel name is used. The result
     * is cached, so later changes to the info file are not seen.
     */
    public final String getAdapterName(Context context) {
        if (cachedAdapter != null) {
            return cachedAdapter;
        }
        String name = getChannel(context);
        if (loadInfoFile()) {
            List channels = this.channels;
            if (channels != null) {
                long guid = ActivityActions.parseGuid(new String(ChannelConstants.SF_ADAPTER_GUID));
                if (info.guid == guid) {
                    cachedAdapter = SFChannelAdapterAHelper.class.getCanonicalName();
                } else {
                    Iterator iterator = channels.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        ChannelEntry entry = (ChannelEntry) iterator.next();
                        if (info.guid == entry.guid) {
                            cachedAdapter = entry.className;
                            break;
                        }
                    }
                }
            }
        }
        if (cachedAdapter == null) {
            cachedAdapter = name;
        }
        return cachedAdapter;
    }

    /**
     * Returns true only when the channel list is already loaded and non-empty and the info guid
     * equals the SF adapter guid. It doesn't load the list itself, so before getChannel has run it
     * returns false. The loop tests the same guid for every entry, so the entries only decide
     * whether the list is empty.
     */
    public final boolean hasSfAdapter(Context context) {
        try {
            if (loadInfoFile()) {
                List channels = this.channels;
                if (channels != null) {
                    Iterator iterator = channels.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                        iterator.next();
                        if (info.guid == ActivityActions.parseGuid(new String(ChannelConstants.SF_ADAPTER_GUID))) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Runs once: any non-null list, even an empty one left by a failed parse, returns true without
     * rereading. A missing resource gives a null stream whose read throws; that is caught and the
     * result is false.
     */
    private boolean loadChannelList() {
        if (channels != null) {
            return true;
        }
        String channelFilePath = new StringBuilder(String.valueOf(new String(ChannelConstants.RESOURCE_DIR))).
                append(new String(ChannelConstants.CHANNEL_FILE)).toString();
        InputStream is = null;
        boolean result = false;
        try {
            is = ChannelConstants.class.getResourceAsStream(channelFilePath);
            ByteWriter writer = new ByteWriter();
            byte[] buffer = new byte[2048];
            while (true) {
                // Reads in 2048-byte chunks into a growing ByteWriter until the end of the stream.
                int read = is.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                writer.write(buffer, 0, read);
            }

            result = parseChannelList(writer.toByteArray());

        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignored) {
                }
            }
            return result;
        }
        if (is != null) {
            try {
                is.close();
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Reads and parses the info file on every call, with no caching. A missing file or any error
     * returns false; a missing file leaves info untouched.
     */
    public final boolean loadInfoFile() {
        FileInputStream fis = null;
        boolean result = false;
        try {
            File infoFile = new File(DeviceInfo.getPrivateDir(), new String(ChannelConstants.INFO_FILE));
            if (!infoFile.exists()) {
                return false;
            }
            fis = new FileInputStream(infoFile);
            byte[] bytes = new byte[(int) infoFile.length()];
            fis.read(bytes);

            result = parseInfo(bytes);

        } catch (Throwable th) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ignored) {
                }
            }
            return result;
        }
        if (fis != null) {
            try {
                fis.close();
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    private boolean parseInfo(byte[] input) {
        try {
            info = new ActivityActions();
            // 7 must match the baseHeader the file was scrambled with, or the payload offset comes
            // out wrong.
            ByteReader reader = new ByteReader(ByteScrambler.decode(input, 7));
            // After the magic come the guid as a big-endian 64-bit value and then a signed type
            // byte.
            if (reader.readI32() == ChannelConstants.MAGIC) {
                info.guid = reader.readI64();
                info.type = reader.readI8();
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    private boolean parseChannelList(byte[] input) {
        try {
            // The list is created before the magic check, so a mismatch leaves an empty, non-null
            // list.
            channels = new ArrayList();
            ByteReader reader = new ByteReader(ByteScrambler.decode(input, 7));
            if (reader.readI32() == ChannelConstants.MAGIC) {
                // Layout: a 2-byte count, then for each entry className and name (UTF-8 with a
                // 2-byte byte-length prefix), guid (8 bytes), code and operatorMask (2 bytes each)
                // and channelId (4 bytes). A negative count reads no entries. Overruns don't
                // throw, because the reader returns zeros and empty strings, so a short input
                // still yields count entries and true.
                int counts = reader.readI16();
                for (int i = 0; i < counts; i++) {
                    ChannelEntry entry = new ChannelEntry();
                    entry.className = reader.readUTF8AsStringWithLength(2);
                    entry.name = reader.readUTF8AsStringWithLength(2);
                    entry.guid = reader.readI64();
                    entry.code = reader.readU16();
                    entry.operatorMask = reader.readU16();
                    entry.channelId = reader.readI32();
                    channels.add(entry);
                }
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    // Maps an MCC+MNC code to the mobile, unicom or telecom operator flag.
    private int getOperatorType(String mccMnc) {
        boolean match = mccMnc != null && (mccMnc.equals("46000") || mccMnc.equals("46002") || mccMnc.equals("46007"));
        if (match) {
            return ChannelConstants.OPERATOR_MOBILE;
        }
        match = mccMnc != null && (mccMnc.equals("46001") || mccMnc.equals("46006"));
        if (match) {
            return ChannelConstants.OPERATOR_UNICOM;
        }
        match = mccMnc != null && (mccMnc.equals("46003") || mccMnc.equals("46005"));
        if (match) {
            return ChannelConstants.OPERATOR_TELECOM;
        }
        // Null and any code not listed above end up here.
        return ChannelConstants.OPERATOR_OTHER;
    }
}
