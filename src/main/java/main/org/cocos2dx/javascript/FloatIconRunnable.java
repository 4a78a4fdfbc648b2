/*
 * Initialises AppActivity's shared float icon ad at the position stored in the given
 * ShowIconAdTask, whenever this runnable runs.
 */
package main.org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

class FloatIconRunnable implements Runnable {

    final ShowIconAdTask task;

    FloatIconRunnable(ShowIconAdTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppActivity.mFloatIconAd.init(AppActivity.app, Cocos2dxActivity.getContext(), task.positionX, task.positionY);
    }
}
