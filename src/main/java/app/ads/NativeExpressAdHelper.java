package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdPlaceholder;

/** The native express ad over the game: a placeholder (see AdPlaceholder) with a close control. */
public class NativeExpressAdHelper {

    public void show(Activity activity, Context context) {
        activity.addContentView(AdPlaceholder.withButton(context, 0xFF2E7D32, "关闭", null),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600, Gravity.CENTER));
    }
}
