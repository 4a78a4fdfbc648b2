/*
 * Robolectric tests of the screens that bridge calls open. Each test launches the game and makes a
 * static AppActivity call. open then takes the intent that call started, checks that it names the
 * expected activity, and builds and sets up that activity from the same intent. view reads the
 * first content child, and text reads the TextView inside the ScrollView that
 * PrivacyPolicyActivity builds.
 */
package main.org.cocos2dx.javascript;

import static main.org.cocos2dx.javascript.AppActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import main.org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import main.org.cocos2dx.javascript.privacy.TermsActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Opens the screen that the game's last bridge call started. */
    private static Activity open(AppActivity game, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so each open pairs with exactly
        // one preceding call.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View view(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(Activity screen) {
        return ((TextView) ((ScrollView) view(screen)).getChildAt(0)).getText().toString();
    }

    @Test
    public void privacyAndTermsOpenWithTitleAndText() {
        AppActivity game = launch().get();
        AppActivity.showPrivacy();
        Activity privacy = open(game, PrivacyPolicyActivity.class);
        assertEquals("隐私政策", privacy.getTitle().toString());
        // Only a fragment is checked, so changes elsewhere in the resource text don't break the
        // test.
        assertTrue(text(privacy).contains("vivo 账号"));
        AppActivity.showTerms();
        Activity terms = open(game, TermsActivity.class);
        assertEquals("用户协议", terms.getTitle().toString());
        assertTrue(text(terms).contains("防沉迷"));
    }

    @Test
    public void personalizedSwitchKeepsItsState() {
        AppActivity game = launch().get();
        AppActivity.gengduoSeting();
        Activity settings = open(game, PersonalizedActivity.class);
        Switch personalized = (Switch) view(settings);
        assertEquals("个性化推荐", personalized.getText().toString());
        assertTrue(personalized.isChecked());
        // The click turns the switch off, and its listener stores false before the screen
        // finishes.
        personalized.performClick();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        AppActivity.gengduoSeting();
        // A fresh activity reads the preference again, so an unchecked switch shows that the false
        // was kept.
        settings = open(game, PersonalizedActivity.class);
        personalized = (Switch) view(settings);
        assertFalse(personalized.isChecked());
    }
}
