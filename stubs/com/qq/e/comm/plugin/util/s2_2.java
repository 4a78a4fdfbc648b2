/* Stand-in for an ad SDK's utility: sets the display-cutout mode of window attributes. */
package com.qq.e.comm.plugin.util;

import android.view.WindowManager;

public class s2_2 {
    public static void a(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
