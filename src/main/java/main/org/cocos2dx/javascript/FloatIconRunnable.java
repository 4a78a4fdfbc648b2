package main.org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

class FloatIconRunnable implements Runnable {

    final ShowIconAdTask this$0;

    FloatIconRunnable(ShowIconAdTask val) {
        this$0 = val;
    }

    @Override
    public void run() {
        // Creates the float icon at the position carried by the owning ShowIconAdTask.
        AppActivity.mUnifiedFloatIconActivity.init(AppActivity.app, Cocos2dxActivity.getContext(), this$0.positionX, this$0.positionY);
    }
}
