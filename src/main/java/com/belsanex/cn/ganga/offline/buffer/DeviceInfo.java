package com.belsanex.cn.ganga.offline.buffer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.belsanex.cn.ganga.offline.channel.ActivityActions;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.sf.AdapterRegistry;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Static holder of app and device state. init must run first, because the storage, private-dir and
 * app-id methods dereference appContext.
 */
public final class DeviceInfo {
    private static Context appContext = null;
    private static boolean enabled = false;
    private static long sessionTimeMillis = 0;
    private static boolean sessionValid = false;
    private static Handler handler = null;
    /**
     * One reflector per SIM slot, indexed by simNo. Only 0 and 1 exist, so any other simNo ends in
     * the swallowed exception in getSubscriberId.
     */
    private static TelephonyReflector[] simSlots = {new TelephonyReflector(0), new TelephonyReflector(1)};

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so this static field does
        // not hold a short-lived Activity.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * kSize is in kilobytes. Returns false when external storage is not mounted or when any step
     * throws.
     */
    private static boolean hasFreeStorage(int kSize) {
        boolean result = false;
        try {
            final String storageState = Environment.getExternalStorageState();
            if (storageState.equals(android.os.Environment.MEDIA_MOUNTED)) {
                final File externalStorageDir = Environment.getExternalStorageDirectory();
                final String path = externalStorageDir.getPath();
                final StatFs statFs = new StatFs(path);
                final long blockSize = statFs.getBlockSize();
                final long blocks = statFs.getAvailableBlocks();
                // Free space in KB, e.g. 1000 available blocks of 4096 bytes gives 4000 KB.
                final long sdFreeSize = blocks * blockSize / 1024;
                // Strictly greater, so exactly kSize KB free counts as not enough.
                if (sdFreeSize > kSize) {
                    result = true;
                }
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        return result;
    }

    /**
     * Uses external storage when more than 300 KB is free, otherwise the app's private directory
     * under the same name. The directory is created if missing.
     */
    public static String getStorageDir() {
        String str = null;
        if (hasFreeStorage(300)) {
            str = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/").append(new String(ChannelConstants.storageDirName)).toString();
        } else {
            final File dir = appContext.getDir(new String(ChannelConstants.storageDirName), Context.MODE_PRIVATE);
            str = dir.getAbsolutePath();
        }
        final File file = new File(str);
        if (file.exists() == false) {
            file.mkdirs();
        }
        return str;
    }

    public static String getPrivateDir() {
        final File dir = appContext.getDir(new String(ChannelConstants.storageDirName), Context.MODE_PRIVATE);
        String str = dir.getAbsolutePath();
        final File file = new File(str);
        if (file.exists() == false) {
            file.mkdirs();
        }
        return str;
    }

    /**
     * Returns the first five characters of the subscriber ID, e.g. a 15-digit ID gives its 5-digit
     * prefix. A null ID, or one of five or fewer characters, is returned unchanged.
     */
    public static String getMccMnc(Context paramContext, int simNo) {
        TelephonyManager telephonyManager = null;
        String str = "";
        String subscriberId;
        try {
            subscriberId = getSubscriberId(paramContext, simNo);
            if ((subscriberId == null) || (subscriberId.length() <= 5)) {
                return subscriberId;
            }
            str = subscriberId.substring(0, 5);
        } catch (Throwable localThrowable1) {
        }
        // Only slot 0 falls back to the default TelephonyManager. Slot 1 keeps "" when the
        // subscriber ID read throws.
        if (((str == null) || (str.equals(""))) && (simNo == 0)) {
            try {
                telephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
                str = telephonyManager.getSimOperator();
            } catch (Throwable localThrowable2) {
            }
        }
        return str;
    }

    /**
     * Tries the per-slot reflector first. For slot 0 a null or empty result falls back to the
     * platform API.
     */
    private static String getSubscriberId(Context paramContext, int simNo) {
        TelephonyManager localTelephonyManager = null;
        String str = "";
        try {
            Object[] arrayOfObject;
            Class[] paramArrayOfClass;
            paramArrayOfClass = new Class[0];
            arrayOfObject = new Object[0];
            str = (String) simSlots[simNo].invoke("getSubscriberId", paramArrayOfClass, arrayOfObject);
        } catch (Throwable localThrowable1) {
        }
        if (((str == null) || (str.equals(""))) && (simNo == 0)) {
            try {
                localTelephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
                str = localTelephonyManager.getSubscriberId();
            } catch (Throwable localThrowable2) {
            }
        }
        return str;
    }

    /**
     * Slot 1 reads the ".2" property. Returns 0, SIM_STATE_UNKNOWN, on errors or unrecognized
     * values, except that slot 0 then asks TelephonyManager.
     */
    public static int getSimState(Context paramContext, int simNo) {
        String str = "";
        int state = 0;
        TelephonyManager localTelephonyManager;
        try {
            if (simNo == 0) {
                str = getSystemProperty("gsm.sim.state");
            } else {
                str = getSystemProperty("gsm.sim.state.2");
            }

            if (str != null) {
                // Only the text before the first comma is compared.
                str = str.split(",")[0];
            }
            if ("ABSENT".equals(str)) {
                state = TelephonyManager.SIM_STATE_ABSENT;
            } else if ("PIN_REQUIRED".equals(str)) {
                state = TelephonyManager.SIM_STATE_PIN_REQUIRED;
            } else if ("PUK_REQUIRED".equals(str)) {
                state = TelephonyManager.SIM_STATE_PUK_REQUIRED;
            } else if ("NETWORK_LOCKED".equals(str)) {
                state = TelephonyManager.SIM_STATE_NETWORK_LOCKED;
            } else if ("READY".equals(str)) {
                state = TelephonyManager.SIM_STATE_READY;
            } else if (simNo == 0) {
                localTelephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
                state = localTelephonyManager.getSimState();
            }
        } catch (Throwable localThrowable) {
        }
        return state;
    }

    /**
     * Cached after the first successful lookup, so the reflection lookup runs once.
     */
    private static Method systemPropertyGetter = null;

    /**
     * Returns "" when the class or method cannot be reached or the call fails.
     */
    private static String getSystemProperty(String paramString) {
        Class localClass;
        String value = "";
        try {
            if (systemPropertyGetter == null) {
                localClass = Class.forName("android.os.SystemProperties");
                systemPropertyGetter = localClass.getDeclaredMethod("get", new Class[]{String.class});
                systemPropertyGetter.setAccessible(true);
            }
            value = (String) systemPropertyGetter.invoke(null, new Object[]{paramString});

        } catch (Exception localException) {
        }

        return value;
    }

    /**
     * Reads the "com.belsanex.appid" manifest meta-data entry and returns 0 if any step throws.
     */
    public static long getAppId() {
        long appId = 0;
        try {
            final PackageManager packageManager = appContext.getPackageManager();
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            final String str_appid = applicationInfo.metaData.getString("com.belsanex.appid");
            appId = ActivityActions.parseGuid(str_appid);
        } catch (Exception e) {
        }
        return appId;
    }

    public static void reset() {
    }

    public static boolean isDebugMode() {
        return false;
    }

    /**
     * Returns null if getting the factory, creating the adapter or the call throws.
     */
    public static byte[] callPayAdapter(Context context, byte[] data) {
        byte[] ret = null;
        try {
            final SFPayAdapter payAdapter = AdapterRegistry.getDefaultFactory().createPayAdapter(context, "");

            ret = payAdapter.call(context, data);
        } catch (Throwable e) {
        }
        return ret;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * A valid session lapses 10 seconds after setSessionValid(true). Checking clears the flag as a
     * side effect.
     */
    public static boolean isSessionValid() {
        boolean ret = false;
        if (sessionValid) {
            if ((System.currentTimeMillis() - sessionTimeMillis) > 10000) {
                setSessionValid(false);
            }
            ret = sessionValid;
        }
        return ret;
    }

    public static void setSessionValid(boolean value) {
        // Only setting true refreshes the timestamp.
        if (value) {
            sessionTimeMillis = System.currentTimeMillis();
        }
        sessionValid = value;
    }

    public static void postStatus(Context context, boolean isGame) {
        // Overwritten on every call, so the handler sees the latest context.
        sharedContext = context;
        if (handler == null) {
            handler = new StatusHandler(Looper.getMainLooper());
        }
        // Message 1 for a game, 2 otherwise, handled on the main looper.
        final int what = isGame ? 1 : 2;
        handler.sendEmptyMessage(what);
    }

    static Context sharedContext = null;
}
