package ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The banner at the bottom of the game screen: a placeholder (see AdPlaceholder). */
public class BannerAdHelper {
    private View mBanner;

    public void show(Activity activity, Context context) {
        // One banner at a time: a new call, or a new game activity, takes the place of the last.
        if (mBanner != null) {
            ((ViewGroup) mBanner.getParent()).removeView(mBanner);
        }
        mBanner = AdPlaceholder.create(context, 0xFF1565C0);
        activity.addContentView(mBanner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
    }
}
