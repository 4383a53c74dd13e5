// Stand-in for the Unity host (com.unity3d.player.UnityPlayer): records and prints each message sent to Unity.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    // gameObject, method, message
    public static final List<String[]> messages = new ArrayList<String[]>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
