/*
 * Robolectric tests that call AppActivity's static ad bridge methods and check the placeholder
 * views they add to the content frame. Each test launches the game through AppActivityTest.launch,
 * makes a call, runs queued main-looper work with idle, then counts or inspects the content
 * children. last finds the view added most recently, and press clicks the single view carrying a
 * label.
 */
package main.org.cocos2dx.javascript;

import static main.org.cocos2dx.javascript.AppActivityTest.content;
import static main.org.cocos2dx.javascript.AppActivityTest.evaluated;
import static main.org.cocos2dx.javascript.AppActivityTest.idle;
import static main.org.cocos2dx.javascript.AppActivityTest.launch;
import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * addContentView appends, so the newest ad is the last child of the content frame.
     */
    private static View last(AppActivity activity) {
        ViewGroup content = content(activity);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void press(AppActivity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        content(activity).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a leftover placeholder with the same label from an
        // earlier call fails the test.
        assertEquals(1, found.size());
        found.get(0).performClick();
        idle();
    }

    @Test
    public void bannerShowsOnceAtTheBottom() {
        AppActivity activity = launch().get();
        TextView banner = (TextView) last(activity);
        assertEquals("广告", banner.getText().toString());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        int children = content(activity).getChildCount();
        // A second banner call must replace the first, so the child count stays the same.
        AppActivity.banner("");
        idle();
        assertEquals(children, content(activity).getChildCount());
    }

    @Test
    public void floatIconShowsFromTheFourthCallAndHides() {
        AppActivity activity = launch().get();
        int children = content(activity).getChildCount();
        // The test expects three calls to show nothing and the icon to appear only from the fourth
        // call on.
        for (int i = 0; i < 3; i++) {
            AppActivity.showIconAd("10", "20");
        }
        idle();
        assertEquals(children, content(activity).getChildCount());
        AppActivity.showIconAd("30", "40");
        idle();
        assertEquals(30f, last(activity).getX(), 0f);
        // A non-numeric x is expected to become 0 while y still applies, and the new icon replaces
        // the old one instead of adding a second.
        AppActivity.showIconAd("x", "50");
        idle();
        assertEquals(children + 1, content(activity).getChildCount());
        assertEquals(0f, last(activity).getX(), 0f);
        assertEquals(50f, last(activity).getY(), 0f);
        AppActivity.hideIconAd("");
        idle();
        assertEquals(children, content(activity).getChildCount());
        // Hiding again with no icon shown must leave the count unchanged and throw nothing.
        AppActivity.hideIconAd("");
        idle();
        assertEquals(children, content(activity).getChildCount());
    }

    @Test
    public void nativeAdClosesWithItsControl() {
        AppActivity activity = launch().get();
        int children = content(activity).getChildCount();
        AppActivity.loadCp();
        idle();
        assertEquals(children + 1, content(activity).getChildCount());
        press(activity, "关闭");
        assertEquals(children, content(activity).getChildCount());
    }

    @Test
    public void watchedVideoRewardsTheGame() {
        AppActivity activity = launch().get();
        // The quote in the id must reach the script escaped with a backslash, so the JavaScript
        // string literal closes only at its end.
        AppActivity.loadVideo("coin\"2");
        idle();
        press(activity, "看完了");
        assertEquals("cc.find('Canvas/videoAd').getComponent('videoAd').videoReward(\"coin\\\"2\")",
                evaluated().get(evaluated().size() - 1));
    }
}
