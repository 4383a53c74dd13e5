/*
 * Finds one SIM slot's phone subscriber service through the hidden ServiceManager and the
 * IPhoneSubInfo stub, then calls a named method on it by reflection. Nothing is cached, so each
 * invoke looks the service up again, and every reflective failure reaches the caller as the thrown
 * exception.
 */
package com.belsanex.cn.ganga.offline.buffer;

import java.lang.reflect.Method;

// Calls the phone subscriber service of one SIM slot by reflection ("iphonesubinfo", "iphonesubinfo2", ...).
final class TelephonyReflector {
    private final int simSlot;

    TelephonyReflector(int simSlot) {
        this.simSlot = simSlot;
    }

    Object invoke(String method, Class[] types, Object[] args) throws Exception {
        // Slot 0 gives "iphonesubinfo", slot 1 gives "iphonesubinfo2".
        String name = simSlot == 0 ? "iphonesubinfo" : "iphonesubinfo" + (simSlot + 1);
        Object binder = Class.forName("android.os.ServiceManager")
                .getMethod("getService", String.class).invoke(null, name);
        Class stub = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
        // If no service has that name, the binder is null, asInterface returns null and the next
        // line throws a NullPointerException.
        Object service = stub.getMethod("asInterface", android.os.IBinder.class).invoke(null, binder);
        Method target = service.getClass().getMethod(method, types);
        return target.invoke(service, args);
    }
}
