package main.org.cocos2dx.javascript.privacy;

import com.example.game.vivo.R;

/** The user terms, shown as the privacy policy is. */
public class TermsActivity extends PrivacyPolicyActivity {
    public TermsActivity() {
        super(R.string.terms_title, R.string.terms_text);
    }
}
