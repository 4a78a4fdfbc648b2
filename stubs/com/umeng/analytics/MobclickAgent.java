/*
 * Stand-in for Umeng's analytics, whose servers are out of reach here: it logs what it would
 * report.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "onKillProcess");
    }
}
