// Stand-in for China Mobile's analytics SDK (com.chinaMobile.MobileAgent): records and prints each call.
package com.chinaMobile;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobileAgent {
    public static final List<String> calls = new ArrayList<String>();

    public static void onPause(Context context) {
        record("onPause");
    }

    public static void onResume(Context context) {
        record("onResume");
    }

    private static void record(String call) {
        calls.add(call);
        System.out.println("MobileAgent." + call);
    }
}
