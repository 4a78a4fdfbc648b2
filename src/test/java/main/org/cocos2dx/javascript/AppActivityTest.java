/*
 * Robolectric tests of AppActivity, plus helpers that AdsTest and ScreensTest import. launch
 * starts the activity from the manifest's launcher intent and idles the main looper. evaluated and
 * logged read ShadowLog: log lines under Cocos2dxJavascriptJavaBridge.TAG stand for scripts handed
 * to the game, and other tags, such as MobclickAgent's, record SDK calls. dialog and click drive
 * the newest AlertDialog, which is how the sign-in, reminder and exit flows are stepped through.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bridge.GameBridgeState;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Starts AppActivity as Android does: the launcher entry of this package's manifest. */
    static ActivityController<AppActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher entry is not AppActivity.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so both onCreate and onResume
        // have run before the test body.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        // Runs the tasks that start-up posted to the main looper, so their dialogs and scripts
        // exist when launch returns.
        idle();
        return controller;
    }

    static void idle() {
        // Runs every task queued on the main looper so far. Tests call it after each bridge call
        // that posts work to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts handed to the JavaScript bridge so far. */
    static List<String> evaluated() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * True only for an exact message match under that tag; a message that merely contains the text
     * does not count.
     */
    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    static ViewGroup content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The dialog shown most recently. After a click opens a new dialog, this returns the new one.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void click(AlertDialog dialog, int button) {
        // Idling after the click lets any dialog or action that the click posts take effect before
        // the next assertion.
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void launchSetsUpTheGameScreen() {
        AppActivity activity = launch().get();
        ViewGroup content = content(activity);
        // The GL surface view is expected as the first content child and as the static instance.
        Cocos2dxGLSurfaceView gl = (Cocos2dxGLSurfaceView) content.getChildAt(0);
        assertEquals(gl, Cocos2dxGLSurfaceView.getInstance());
        // Reflection reads the EGL config chooser's private fields. The expected values are a
        // 16-bit depth buffer and an 8-bit stencil buffer.
        Object chooser = ReflectionHelpers.getField(gl, "mEGLConfigChooser");
        assertEquals(16, (int) ReflectionHelpers.getField(chooser, "mDepthSize"));
        assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // The window is expected to draw into short-edge display cutouts and to be hardware
        // accelerated.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
        // The splash image is expected as the second child, above the GL view.
        assertTrue(content.getChildAt(1) instanceof ImageView);
        assertNotNull(AppActivity.wx_api);
        // Start-up is expected to open the vivo sign-in dialog and to make closeFuhuoCall the
        // newest script.
        assertEquals("vivo账号登录", shadowOf(dialog()).getTitle());
        assertEquals(GameBridgeState.closeFuhuoCall, evaluated().get(evaluated().size() - 1));
    }

    @Test
    public void notTaskRootSkipsTheSetUp() {
        AppActivity first = launch().get();
        // A second instance that is not the task root must leave AppActivity.app pointing at the
        // first and keep exactly one content child.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertEquals(first, AppActivity.app);
        assertEquals(1, content(controller.get()).getChildCount());
    }

    @Test
    public void cancelledSignInOffersToSignInAgainOrExit() {
        AppActivity activity = launch().get();
        // Cancelling sign-in brings up a reminder whose positive button reopens sign-in.
        // Cancelling sign-in and then the reminder finishes the activity.
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        AlertDialog reminder = dialog();
        assertEquals("温馨提示", shadowOf(reminder).getTitle());
        assertEquals("未登入vivo账号", shadowOf(reminder).getMessage());
        click(reminder, AlertDialog.BUTTON_POSITIVE);
        assertEquals("vivo账号登录", shadowOf(dialog()).getTitle());
        assertFalse(activity.isFinishing());

        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInWithoutNetworkCanOnlyExit() {
        AppActivity activity = launch().get();
        // With no active network, retrying from the reminder gives a network message dialog, and
        // its positive button finishes the activity.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("网络不可用，无法接入防沉迷系统，请打开网络，重新进入。", shadowOf(dialog()).getMessage());
        assertFalse(activity.isFinishing());
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertFalse(AppActivity.isNetworkConnected(activity));
    }

    @Test
    public void backShowsTheExitDialog() {
        AppActivity activity = launch().get();
        // With back enabled, the test expects onKillProcess logged as soon as back is pressed,
        // before the exit dialog is answered. Cancel keeps the activity and confirm finishes it.
        AppActivity.setBackPressedOn();
        activity.onBackPressed();
        assertTrue(logged("MobclickAgent", "onKillProcess"));
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPausesTheSceneSetOff() {
        AppActivity activity = launch().get();
        // Each scene name paired with the pause script that back is expected to evaluate for it.
        String[][] scenes = {{"LBX", GameBridgeState.lbxPauseCall}, {"STAR", GameBridgeState.starPauseCall},
                {"RUSSIA", GameBridgeState.russiaPauseCall}, {"BLOCK", GameBridgeState.blockPauseCall}};
        for (String[] scene : scenes) {
            AppActivity.setBackPressedOff(scene[0]);
            activity.onBackPressed();
            idle();
            assertEquals(scene[1], evaluated().get(evaluated().size() - 1));
        }
        // NJJZW and NONE must evaluate no script, so the script count is taken first and compared
        // afterwards, and a line under the LJJXX tag is expected.
        int count = evaluated().size();
        AppActivity.setBackPressedOff("NJJZW");
        activity.onBackPressed();
        AppActivity.setBackPressedOff("NONE");
        activity.onBackPressed();
        idle();
        assertEquals(count, evaluated().size());
        assertTrue(logged("LJJXX", "返回键有问题"));

        AppActivity.setBackPressedOn();
        activity.onBackPressed();
        assertEquals("退出游戏", shadowOf(dialog()).getTitle());
    }

    @Test
    public void fiveStarReviewCallsBackOnceOnReturn() {
        ActivityController<AppActivity> controller = launch();
        // The review intent targets the store package with a market URI for this game. Two pause
        // and resume cycles must deliver the callback script only once, and the newest script is
        // still closeFuhuoCall.
        AppActivity.wuxingGood("cc.wuxing()");
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game.vivo&th_name=need_comment", store.getDataString());
        assertEquals("com.bbk.appstore", store.getPackage());
        controller.pause().resume();
        idle();
        controller.pause().resume();
        idle();
        List<String> scripts = evaluated();
        assertEquals(1, scripts.stream().filter("cc.wuxing()"::equals).count());
        assertEquals(GameBridgeState.closeFuhuoCall, scripts.get(scripts.size() - 1));

        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // test expects the callback never to be evaluated when the store cannot be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppActivity.wuxingGood("cc.noStore()");
        idle();
        controller.pause().resume();
        idle();
        assertFalse(evaluated().contains("cc.noStore()"));
    }

    @Test
    public void wxLoginSendsTheAuthRequestOnlyWithWeChatInstalled() {
        AppActivity activity = launch().get();
        // Clearing the log first keeps earlier MicroMsg lines from counting.
        ShadowLog.clear();
        AppActivity.wxLogin();
        idle();
        assertTrue(logged("LJJXX", "未安装微信"));
        assertFalse(sentToWeChat());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The test expects this installed package, with a dummy signature, to be enough for the
        // request to go out.
        weChat.signatures = new Signature[] {new Signature("00")};
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        AppActivity.wxLogin();
        idle();
        assertTrue(sentToWeChat());
    }

    static boolean sentToWeChat() {
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any log tag that starts with MicroMsg and has a message mentioning sendReq counts as
            // the request having been sent.
            sent |= item.tag.startsWith("MicroMsg") && item.msg.contains("sendReq");
        }
        return sent;
    }

    @Test
    public void umEventReportsTheEvent() {
        launch();
        AppActivity.umEvent("level_start");
        idle();
        assertTrue(logged("MobclickAgent", "onEvent level_start"));
    }

    @Test
    public void splashHidesAndTimedCallsReachTheGame() throws InterruptedException {
        AppActivity activity = launch().get();
        ImageView splash = (ImageView) content(activity).getChildAt(1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        AppActivity.hideSplash();
        idle();
        assertEquals(View.GONE, splash.getVisibility());

        // With isIcon on, showIcon is expected to evaluate its script. The check then polls up to
        // 50 times at 100 ms, about five seconds, because both scripts may arrive late from
        // another thread or a timer.
        AppActivity.isIcon = "on";
        activity.showIcon();
        // The argument holds a quote and a backslash, and each is expected escaped with a
        // backslash in the evaluated script.
        AppActivity.callJsFunction("a\"b\\c");
        List<String> expected = Arrays.asList("cc.find('Canvas/redPacket').getComponent('redPacket').showIcon()",
                "cc.find('Canvas/start/redPacket').getComponent('redPacket').showUserIcon(\"a\\\"b\\\\c\")");
        for (int i = 0; i < 50 && !evaluated().containsAll(expected); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(evaluated().containsAll(expected));
    }

    @Test
    public void sendEmailOffersAMailChooser() {
        AppActivity activity = launch().get();
        // The chooser must wrap a mailto intent whose subject joins the app name, flavor, version
        // and bug with double dashes.
        AppActivity.sendEmail("");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("小游戏合集--vivo-1.0.0--bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void queriesGiveWhatTheirCodeComputes() {
        AppActivity activity = launch().get();
        assertEquals("1.0.0", AppActivity.getVersion());
        assertEquals("小游戏合集", AppActivity.getAppName(activity));
        assertEquals("vivo", AppActivity.getFlavor());
        assertTrue(AppActivity.isNetworkConnected(activity));
        assertFalse(AppActivity.isNetworkConnected(null));
        // Aspect ratios of 640/360 ≈ 1.78 and 780/360 ≈ 2.17 are expected to give -1 and 1.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        assertEquals(-1, AppActivity.getXlarge());
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        assertEquals(1, AppActivity.getXlarge());

        // Cleared first so earlier calls don't affect the result. 30 is true once and false on an
        // immediate repeat, -1 is true, and the list ends with one entry.
        AppActivity.list.clear();
        assertTrue(AppActivity.isTimeOut(30));
        assertFalse(AppActivity.isTimeOut(30));
        assertTrue(AppActivity.isTimeOut(-1));
        assertEquals(1, AppActivity.list.size());

        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // chang is expected to vibrate for 100 ms and duan for 50 ms.
        AppActivity.playVibrate("chang");
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        AppActivity.playVibrate("duan");
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        AppActivity.showTip("提示");
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
    }
}
