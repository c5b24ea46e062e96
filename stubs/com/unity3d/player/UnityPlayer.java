package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Unity's UnityPlayer (the engine is not rebuilt here): the host sets currentActivity, and
 * UnitySendMessage records and logs each message the bridge sends to the game's C# side.
 */
public class UnityPlayer {
    public static Activity currentActivity;
    public static final List<String[]> sent = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
        sent.add(new String[]{gameObject, method, message});
    }
}
