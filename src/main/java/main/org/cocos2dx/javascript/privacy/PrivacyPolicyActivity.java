/*
 * Displays a string resource as padded, scrolling text under a string-resource title. The two
 * resource ids are fixed at construction, so a subclass picks its texts by calling the protected
 * constructor, as TermsActivity does.
 */
package main.org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.game.vivo.R;

/** The privacy policy: a titled, scrolling text. TermsActivity shows its own text the same way. */
public class PrivacyPolicyActivity extends Activity {
    private final int mTitle;
    private final int mText;

    /**
     * Android creates activities through the public no-argument constructor, so this one supplies
     * the privacy ids.
     */
    public PrivacyPolicyActivity() {
        this(R.string.privacy_title, R.string.privacy_text);
    }

    protected PrivacyPolicyActivity(int title, int text) {
        mTitle = title;
        mText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mTitle);
        TextView text = new TextView(this);
        text.setText(mText);
        text.setPadding(48, 48, 48, 48);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
