package com.belsanex.cn.ganga.offline.mm.stub;

import com.belsanex.cn.ganga.offline.basic.IPR;
import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.io.InputStream;

/**
 * Lazily loads the channel configuration from a bundled resource and caches it.
 */
public class ConfigLoader {

    private static ConfigLoader instance;

    private static ConfigData config;

    private ConfigLoader() {
    }

    /**
     * Lazy singleton without synchronization.
     */
    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    /**
     * Returns null if the resource is missing, unreadable or fails to parse. config stays null, so
     * the next call tries again.
     */
    public ConfigData getConfig() {
        try {
            if (config == null) {
                StringBuilder localStringBuilder = new StringBuilder(String.valueOf(SFUtilsInterface.ba()));
                // The resource name is two prefixes plus "_mm.data". A missing resource leaves the
                // stream null, and the catch turns that into a null result.
                InputStream localInputStream = ConfigLoader.class.getResourceAsStream(localStringBuilder.append(SFUtilsInterface.cc()).append("_mm").append(".data").toString());
                IPW localIpw = SFUtilsInterface.iw();
                byte[] arrayOfByte = new byte[4096];
                while (true) {
                    int read = localInputStream.read(arrayOfByte, 0, arrayOfByte.length);
                    if (read < 0) {
                        break;
                    }
                    // Zero-length reads are skipped. The loop ends only at end of stream.
                    if (read > 0) {
                        localIpw.write(arrayOfByte, 0, read);
                    }
                }
                if (parseConfig(localIpw.toByteArray()) == false) {
                    config = null;
                }
            }
        } catch (Throwable localThrowable) {
        }
        return config;
    }

    /**
     * Replaces config with a new object before reading, so old values never mix with a partial
     * parse. Returns false on a header mismatch or any read error.
     */
    private static boolean parseConfig(byte[] paramArrayOfByte) {
        boolean ok = false;
        try {
            config = new ConfigData();
            IPR localIpr = SFUtilsInterface.ir(SFUtilsInterface.d(paramArrayOfByte, 7));
            if ((int) localIpr.readU32() != SFUtilsInterface.m()) {
                return false;
            }
            // Fixed order: appId, appKey, payType, one ignored u16, then the pay point count.
            // Strings have a 2-byte length prefix.
            config.appId = localIpr.readUTF8AsStringWithLength(2);
            config.appKey = localIpr.readUTF8AsStringWithLength(2);
            config.payType = localIpr.readU16();
            // skipped value
            localIpr.readU16();

            int count = localIpr.readU16();
            // Each record holds an i16 count, u16 id, i32 unitPrice, code, an ignored string and a
            // u16 flag.
            for (int i = 0; i < count; i++) {
                PayPoint localPayPoint = new PayPoint();
                localPayPoint.count = localIpr.readI16();
                localPayPoint.id = localIpr.readU16();
                localPayPoint.unitPrice = localIpr.readI32();
                localPayPoint.code = localIpr.readUTF8AsStringWithLength(2);
                // skipped string
                localIpr.readUTF8AsStringWithLength(2);
                localPayPoint.flag = localIpr.readU16();

                config.payPoints.add(localPayPoint);
            }
            ok = true;
        } catch (Throwable localThrowable) {

        }
        return ok;
    }
}
