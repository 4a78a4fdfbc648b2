package res;

import com.example.game.vivo.R;

/** Drawable ids that the activity names. */
public final class Drawables {
    public static final int splash = R.drawable.splash;
}
