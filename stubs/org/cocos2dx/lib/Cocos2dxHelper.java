/* Stand-in for the Cocos engine's helper, which is not rebuilt here. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    public static Activity getActivity() {
        return (Activity) Cocos2dxActivity.getContext();
    }
}
