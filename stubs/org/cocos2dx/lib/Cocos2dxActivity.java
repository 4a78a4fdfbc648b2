/*
 * Stand-in for the Cocos engine's activity, which is not rebuilt here. It makes the GL view
 * through onCreateView(), sets it as the content, and remembers the activity for getContext()
 * and Cocos2dxHelper.getActivity(). GL-thread work goes to the view's queueEvent.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext;
    private Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mGLSurfaceView = onCreateView();
        setContentView(mGLSurfaceView);
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public static Context getContext() {
        return sContext;
    }

    public void runOnGLThread(Runnable runnable) {
        mGLSurfaceView.queueEvent(runnable);
    }
}
