/*
 * Stand-in for the Cocos engine's JavaScript bridge. There is no JS engine here: it logs each
 * script it is handed, so a run shows what the game was told.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJSBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
