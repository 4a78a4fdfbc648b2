package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import bridge.GameBridgeState;

/**
 * The reward video: a full-screen placeholder (see AdPlaceholder) with a button that the player
 * presses once the video is watched; the reward then goes to the game on the GL thread.
 */
public class RewardVideoAdHelper {

    public void show(final Activity activity, final Context context, final Cocos2dxActivity cocosActivity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.addContentView(AdPlaceholder.withButton(context, 0xFF6A1B9A, "看完了", new Runnable() {
                    @Override
                    public void run() {
                        reward(cocosActivity);
                    }
                }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    private void reward(Cocos2dxActivity cocosActivity) {
        // The id is read now: loadVideo sets it after show.
        String escapedId = GameBridgeState.videoAdId.replace("\\", "\\\\").replace("\"", "\\\"");
        final String fun = "cc.find('Canvas/videoAd').getComponent('videoAd').videoReward(\"" + escapedId + "\")";
        cocosActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(fun);
            }
        });
    }
}
