/*
 * Stand-in for the Cocos engine's GL view, which is not rebuilt here. No renderer runs, so
 * queueEvent runs its events in order on the main looper, in place of the GL thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        sInstance = this;
    }

    /** The GL view made last. */
    public static Cocos2dxGLSurfaceView getInstance() {
        return sInstance;
    }

    @Override
    public void queueEvent(Runnable runnable) {
        mHandler.post(runnable);
    }
}
