package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The ad network that the helpers would ask for ads (vivo's) can't be had here and is not
 * rebuilt: in place of its ads, each helper shows this plain placeholder, a solid block with the
 * word 广告 in a colour of its own.
 */
public final class AdPlaceholder {
    public static TextView create(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** A placeholder with a button that removes it, then runs onRemoved (which may be null). */
    public static View withButton(Context context, int color, String label, final Runnable onRemoved) {
        final FrameLayout ad = new FrameLayout(context);
        ad.addView(create(context, color));
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) ad.getParent()).removeView(ad);
                if (onRemoved != null) {
                    onRemoved.run();
                }
            }
        });
        ad.addView(button, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return ad;
    }
}
