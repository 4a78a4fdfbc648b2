package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.AdPlaceholder;

/** The float icon over the game: a placeholder (see AdPlaceholder) at the place given. */
public class FloatIconAdHelper {
    private View mIcon;

    public void init(Activity activity, Context context, int x, int y) {
        destroy();
        mIcon = AdPlaceholder.create(context, 0xFFD84315);
        mIcon.setX(x);
        mIcon.setY(y);
        activity.addContentView(mIcon, new ViewGroup.LayoutParams(160, 160));
    }

    public void destroy() {
        if (mIcon != null) {
            ((ViewGroup) mIcon.getParent()).removeView(mIcon);
            mIcon = null;
        }
    }
}
