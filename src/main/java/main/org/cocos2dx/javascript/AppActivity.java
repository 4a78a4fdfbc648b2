/*
 * Hosts the Cocos2d-x game. The activity starts the platform SDKs, covers the first frame with a
 * splash image, and forwards its lifecycle callbacks to SDKWrapper. Public static methods act as
 * entry points for ads, login, rating, vibration, info pages and back-key handling. They reach the
 * running instance through the static app and sCocos2dxActivity fields, so onCreate must have
 * passed its task-root check before any of them runs. Results go back to the script side as
 * JavaScript strings evaluated on the GL thread, taken from fields here or in GameBridgeState.
 */
package main.org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.example.game.vivo.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.UMRemoteConfig;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import main.org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import main.org.cocos2dx.javascript.privacy.TermsActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import app.ads.AdFallbackHandler;
import ads.BannerAdHelper;
import app.ads.FloatIconAdHelper;
import app.ads.NativeAdPresenter;
import app.ads.NativeExpressAdHelper;
import ads.RewardVideoAdHelper;
import bridge.GameBridgeState;

public class AppActivity extends Cocos2dxActivity {
    private static IWXAPI api;
    /**
     * Set in onCreate and read by nearly every static method, so it must be assigned before any of
     * them is called.
     */
    static AppActivity app;
    /**
     * JavaScript stored by wuxingGood and evaluated by onResume while
     * GameBridgeState.isWuxingPending is set.
     */
    public static String wuxingCallFunc = "";
    private static int clickNum;
    private static String clickonlins = "off";
    private static int clickonlin = 10;
    /**
     * Only the exact value "on" lets showIcon's timer call into the script.
     */
    public static String isIcon = "off";
    public static String isClose = "off";
    public static String isRelParent = "off";
    private static String isWUxing = "off";
    private static String isNjjzw = "off";
    private static BannerAdHelper mBannerAd = new BannerAdHelper();
    private static AdFallbackHandler mInterstitialAd = new AdFallbackHandler();
    private static int loadCpCalls = 0;

    /**
     * Timestamp history for isTimeOut; after every call it holds exactly one entry, the last
     * accepted time.
     */
    public static List<Integer> list = new ArrayList<>();
    /**
     * When true, the back key runs the exit flow; when false, it goes to the current scene's pause
     * callback through showPasue. It is toggled by setBackPressedOn and setBackPressedOff.
     */
    public static boolean isBack = true;
    private static NativeAdPresenter mNativeStream = new NativeAdPresenter();
    private static NativeExpressAdHelper mNativeExpressAd = new NativeExpressAdHelper();
    static FloatIconAdHelper mFloatIconAd = new FloatIconAdHelper();
    /**
     * Counts showIconAd calls so that the first three can be ignored.
     */
    private static int showIconAdCalls = 0;
    private static String Tag = "LJJXX";
    private static RewardVideoAdHelper mRewardVideoAd = new RewardVideoAdHelper();
    /**
     * The same instance as app, typed as the base activity; showSplash, hideSplash, umEvent and
     * showVideoAd use it.
     */
    private static Cocos2dxActivity sCocos2dxActivity;
    /**
     * Created by showSplash and hidden, not removed, by hideSplash.
     */
    private static ImageView sSplashBgImageView;

    /**
     * elapsedRealtime recorded by showSplash; it stays 0 until then, and hideSplash logs -1 as the
     * duration in that case.
     */
    private static long sShowSplashAtMs;
    public static String wx_appid = "YOUR_WX_APP_ID";
    /**
     * Null until wxInit runs in onCreate; wxLogin sends its request through it.
     */
    public static IWXAPI wx_api;

    public static boolean isShowTip = false ;

    /**
     * Posts the analytics event to the UI thread, so it can be called from any thread once
     * sCocos2dxActivity is set.
     */
    public static void umEvent(final String eventId) {
        sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(Cocos2dxActivity.getContext(), eventId);
                Log.d(Tag, "umEvent: " + eventId);
            }
        });
    }

    /**
     * Startup order matters: the static references are published before showSplash, which needs
     * them, and the splash goes up before the slower SDK setup so the first frame is not black.
     * Each step's elapsed time is logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    protected void onCreate(Bundle bundle) {
        // startMs includes super.onCreate while t0 starts after it, so totalSinceEnter minus
        // initTotal is roughly the base activity's own setup time.
        long startMs = SystemClock.elapsedRealtime();
        super.onCreate(bundle);

        // A non-root instance skips all setup, so the static fields, splash and SDKs stay as set
        // by the instance that did run it; onDestroy mirrors this check so that only such an
        // instance tears SDKWrapper down.
        if (!isTaskRoot()) {
            return;
        }
        long t0 = SystemClock.elapsedRealtime();
        SDKWrapper.getInstance().init(this);
        Log.d(Tag, "onCreate SDKWrapper.init cost=" + (SystemClock.elapsedRealtime() - t0) + "ms");
        // Lets the content extend into the short-edge display cutout on API 28 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }


        app = this;
        sCocos2dxActivity = this;
        // 首帧立即出背景图，避免黑屏
        showSplash();
        long t1 = SystemClock.elapsedRealtime();
        doInit2();
        Log.d(Tag, "onCreate doInit2 cost=" + (SystemClock.elapsedRealtime() - t1) + "ms");
        t1 = SystemClock.elapsedRealtime();
        wxInit();
        Log.d(Tag, "onCreate wxInit cost=" + (SystemClock.elapsedRealtime() - t1) + "ms");
        t1 = SystemClock.elapsedRealtime();
        VivoUnionSDK.login(this);
        Log.d(Tag, "onCreate VivoUnionSDK.login cost=" + (SystemClock.elapsedRealtime() - t1) + "ms");
        Log.d(Tag, "onCreate after showSplash initTotal=" + (SystemClock.elapsedRealtime() - t0) + "ms, totalSinceEnter=" + (SystemClock.elapsedRealtime() - startMs) + "ms");
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {

            }

            @Override
            public void onVivoAccountLogout(int i) {

            }

            // A non-cancelable dialog forces a choice between retrying login and quitting. A retry
            // goes through only when isNetwork reports a connected network; otherwise a second
            // dialog appears whose only button finishes the activity.
            @Override
            public void onVivoAccountLoginCancel() {
                Log.d("LJJ", "登录取消");
                new AlertDialog.Builder(AppActivity.app, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setCancelable(false)
                        .setTitle("温馨提示")
                        .setMessage("未登入vivo账号")
                        .setPositiveButton("登入", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (isNetwork()) {
                                    VivoUnionSDK.login(AppActivity.app);
                                } else {
                                    Log.d("LJJ--Network", "网络不可用");
                                    new AlertDialog.Builder(AppActivity.app, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                            .setCancelable(false)
                                            .setTitle("温馨提示")
                                            .setMessage("网络不可用，无法接入防沉迷系统，请打开网络，重新进入。")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                    AppActivity.app.finish();
                                                }
                                            })
                                            .create()
                                            .show();
                                }


                                // Dismisses the first dialog after either retry branch, including
                                // when the no-network dialog has just been shown.
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppActivity.app.finish();
                        dialogInterface.dismiss();
                    }
                }).create().show();

            }
        });
        // onCreate already runs on the UI thread, so the runOnUiThread inside banner executes the
        // show immediately rather than later.
        AppActivity.banner("");
    }

    /**
     * Stricter than isNetworkConnected: it requires the active network to report isConnected, not
     * just isAvailable.
     */
    private boolean isNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    /**
     * For start, save, configuration change and restore, SDKWrapper is notified before super; for
     * the other callbacks it is notified after super.
     */
    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume to bound the analytics session.
        MobclickAgent.onPause(this);
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    // 判断系统是否安装微信
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null package list is treated the same as no match, so the method returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) { //利用包名判断
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every resume asks the script to close the revive view. If wuxingGood left a rating request
     * pending, its stored callback is then evaluated on the GL thread, and the flag is cleared
     * just before that.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        SDKWrapper.getInstance().onResume();
        closeFuhuo();
        if (GameBridgeState.isWuxingPending) {
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    GameBridgeState.isWuxingPending = false;
                    Cocos2dxJavascriptJavaBridge.evalString(wuxingCallFunc);
                }
            });

        }
    }


    /**
     * Returns without sending when the package check fails. Otherwise it needs wx_api from wxInit;
     * the request's outcome is not handled in this method.
     */
    public static void wxLogin() {

        boolean isWXInstalled = isWeixinAvilible(Cocos2dxActivity.getContext());
        if (!isWXInstalled) {
            Log.d(Tag, "未安装微信");
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        req.state = "weixin";
        System.out.println("req is " + req);


        wx_api.sendReq(req);

    }

    /**
     * Called from onCreate; the same wx_appid is used both to create the API object and to
     * register it.
     */
    public static void wxInit() {
        wx_api = WXAPIFactory.createWXAPI(Cocos2dxHelper.getActivity(), wx_appid, true);
        wx_api.registerApp(wx_appid);
    }

    /**
     * Stores the callback and marks it pending before leaving for the store page. onResume can
     * then run it when the user comes back, and the store is opened on the UI thread because this
     * method may be called from another thread.
     */
    public static void wuxingGood(String str) {
        wuxingCallFunc = str;
        GameBridgeState.isWuxingPending = true;
        Log.d(Tag, "五星好评的回调" + wuxingCallFunc);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse("market://details?id=com.example.game.vivo&th_name=need_comment");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.bbk.appstore");
                try {
                    app.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app: nothing was rated, so no callback is due on return.
                    GameBridgeState.isWuxingPending = false;
                }

            }
        });


    }

    public void initOnLine() {
        isNetworkConnected(app);
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * the active network's isAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * The subject joins the app name, flavor and version. For example, label "Game" and
     * versionName "1.0.3" give "Game--vivo-1.0.3--bug", and a null app name shows up as "null".
     * When no mail app can take the chooser intent, a toast is shown instead.
     */
    public static void sendEmail(String adress) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("feedback@mail.example"));
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getAppName(app) + "--" + getFlavor() + "-" + getVersion() + "--bug");
        intent.putExtra(Intent.EXTRA_TEXT, "您有什么问题可以发送邮件到这个邮箱：" + "\n\n" +
                "长按可复制邮箱地址：" + "\n" + "\n" +
                "feedback@mail.example" + "\n\n" + "问题描述：");
        Log.d(Tag, "sendEmail: ");

        try {
            app.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(app, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns versionName, or "1" when the package lookup throws.
     */
    public static String getVersion() {
        String version = null;
        try {
            PackageManager manager = app.getPackageManager();
            PackageInfo info = manager.getPackageInfo(app.getPackageName(), 0);
            version = info.versionName;
            Log.d("AppVersion", "Version: " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "1";
        }
        return version;
    }

    /**
     * Uses long side over short side, so orientation does not matter. For example, 2340x1080 gives
     * 2.17 and returns 1, while 1920x1080 gives 1.78 and returns -1; a ratio of exactly 1.9 also
     * returns -1.
     */
    public static int getXlarge() {
        WindowManager manager = (WindowManager) app.getSystemService(WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Log.d(Tag, "isWideScreen: " + width + "height;;" + height);
        float screenRatio = width > height ? (float) width / height :
                (float) height / width;
        if (screenRatio > 1.9f) {
            //长款屏
            return 1;
        } else {
            //宽高比老款
            return -1;
        }


    }

    /**
     * Returns the label, falls back to the package name when the label is null, and returns null
     * when the lookup throws.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            if (applicationInfo != null) {
                CharSequence label = packageManager.getApplicationLabel(applicationInfo);
                return label != null ? label.toString() : context.getPackageName();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Asks for an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil
     * buffer, and gives the view to SDKWrapper before the base activity uses it.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    /**
     * When isBack is set, the wrapper is notified and MobclickAgent.onKillProcess runs before the
     * user answers the exit dialog, and only onExitConfirm finishes the activity. When isBack is
     * clear, the key is passed to the scene's pause handler.
     */
    @Override
    public void onBackPressed() {
        if (isBack) {
            SDKWrapper.getInstance().onBackPressed();
            MobclickAgent.onKillProcess(app);
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    AppActivity.this.finish();
                }

                @Override
                public void onExitCancel() {

                }
            });

        } else {
            showPasue();

        }


    }

    /**
     * Switches on the scene name saved by setBackPressedOff, and each known name evaluates its
     * pause callback string from GameBridgeState on the GL thread. An unrecognised name only logs.
     */
    public void showPasue() {

        switch (GameBridgeState.backPressedScene) {
            case "LBX":
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(GameBridgeState.lbxPauseCall);

                    }
                });
                break;
            case "STAR":
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(GameBridgeState.starPauseCall);

                    }
                });
                break;
            case "RUSSIA":
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(GameBridgeState.russiaPauseCall);

                    }
                });
                break;
            case "BLOCK":
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(GameBridgeState.blockPauseCall);

                    }
                });
                break;
            case "NJJZW":
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;
            default:
                Log.d(Tag, "返回键有问题");
                break;
        }
    }

    /**
     * showVideoAd runs before videoAdId is updated, so during that call GameBridgeState still
     * holds the previous id.
     */
    public static void loadVideo(String adId) {
        showVideoAd();
        GameBridgeState.videoAdId = adId;
        Log.d(Tag, "视频来了:" + adId);

    }

    /**
     * Posts to the UI thread, and showNativeAd then posts the actual show a second time.
     */
    public static void loadCp() {
        loadCpCalls += 1;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeAd("");
            }
        });

    }

    /**
     * The first three calls return at once. From the fourth call on, each coordinate is parsed
     * separately and becomes 0 when it is not an integer; for example ("120", "abc") gives 120 and
     * 0. The icon is then set up on the UI thread.
     */
    public static void showIconAd(String x, String y) {

        showIconAdCalls += 1;
        if (showIconAdCalls <= 3) {
            return;
        }
        int sx = 0;
        int sy = 0;

        try {
            sx = Integer.parseInt(x);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            sy = Integer.parseInt(y);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        app.runOnUiThread(new ShowIconAdTask(sx, sy));

    }

    /**
     * Destroys the shared float icon ad on the UI thread.
     */
    public static void hideIconAd(String s) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFloatIconAd.destroy();
            }
        });
    }


    public static void hideNativeAd(String adID) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });


    }

    /**
     * The remote config value "isAd" blocks the ad only when it is exactly "off"; any other value,
     * including null, lets the ad show.
     */
    public static void showNativeAd(String adID) {
        final String isAdEnabled = UMRemoteConfig.getInstance().getConfigValue("isAd");
        Log.d(Tag, "isad" + isAdEnabled);
        if ("off".equals(isAdEnabled)) {
            return;
        }
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeExpressAd.show(app, Cocos2dxActivity.getContext());

            }
        });


    }

    public static void showBottomNativeAd(String adID) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });


    }

    /**
     * "chang" vibrates for 100 ms; any other value vibrates for 50 ms.
     */
    public static void playVibrate(String time) {
        Log.d(Tag, time);

        if (time.equals("chang")) {
            Vibrator vibrator = (Vibrator) app.getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);

        } else {
            Vibrator vibrator = (Vibrator) app.getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);

        }
    }

    public static void showKp() {
    }

    public static void isShowNjjzw() {


    }

    public static void isShowWuxingBtn() {


    }

    /**
     * showPrivacy, showTerms and gengduoSeting each start their activity from the UI thread, so
     * they can be called from the GL thread.
     */
    public static void showPrivacy() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, PrivacyPolicyActivity.class);
                app.startActivity(intent);
            }
        });
    }

    public static void showTerms() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, TermsActivity.class);
                app.startActivity(intent);
            }
        });
    }


    public static void gengduoSeting() {

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent1 = new Intent(app, PersonalizedActivity.class);
                app.startActivity(intent1);
            }
        });
    }

    public static void setBackPressedOn() {
        isBack = true;
    }

    /**
     * The name stored here drives showPasue: LBX, STAR, RUSSIA, BLOCK and NJJZW are handled there,
     * and any other name only logs.
     */
    public static void setBackPressedOff(String str) {
        isBack = false;
        GameBridgeState.backPressedScene = str;
    }

    public void showIcon() {
        // isIcon is read when the timer fires, 500 ms later, not when the task is scheduled. Each
        // call starts a new Timer thread, cancelled once its task has run.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The comparison is exact and case-sensitive, and the script call is queued to the
                // GL thread through the surface view instance.
                if (isIcon.equals("on")) {
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("chenggong  ==  cc.find('Canvas/redPacket').getComponent('redPacket').showIcon()");
                            Cocos2dxJavascriptJavaBridge.evalString("cc.find('Canvas/redPacket').getComponent('redPacket').showIcon()");
                        }
                    });
                }
                timer.cancel();
            }
        };
        timer.schedule(task, 500);
    }

    /**
     * Can be called from any thread because the change is posted to the UI thread. It does nothing
     * when showSplash never created the view.
     */
    public static void hideSplash() {
        long now = SystemClock.elapsedRealtime();
        Log.d(Tag, "hideSplash at=" + now + ", show->hide=" + (sShowSplashAtMs > 0 ? (now - sShowSplashAtMs) : -1) + "ms");
        sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Evaluates GameBridgeState.closeFuhuoCall on the GL thread; onResume calls it on every
     * resume.
     */
    public void closeFuhuo() {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(GameBridgeState.closeFuhuoCall);
            }
        });
    }

    public static void callJsFunction(String id) {
        Log.d(Tag, id);

        // 转义引号和反斜杠，避免拼接进 JS 字符串时被注入
        String escapedId = id.replace("\\", "\\\\").replace("\"", "\\\"");
        final String fun ="cc.find('Canvas/start/redPacket').getComponent('redPacket').showUserIcon(\"" + escapedId + "\")";

        // The call is evaluated on the GL thread after a 200 ms delay. Each call starts a new
        // Timer thread, cancelled once its task has run.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("chenggong  ==  " + fun);
                        Cocos2dxJavascriptJavaBridge.evalString(fun);
                    }
                });

                timer.cancel();
            }
        };
        timer.schedule(task, 200);

    }

    /**
     * Throttle check: the first call returns true. Each later call measures the whole-second gap
     * from the kept timestamp, using integer division, and the gap must be strictly greater than
     * timeOut. With timeOut 3, a gap of 3500 ms gives 3 and returns false, while a gap of 4200 ms
     * gives 4 and returns true.
     */
    public static boolean isTimeOut(int timeOut) {
        Date date = new Date();
        int sj = (int) date.getTime();
        Log.d(Tag, sj + "时间戳");
        list.add(sj);
        if (list.size() == 1) {
            return true;
        }
        Log.d(Tag, list.size() + "删除之后的长度");
        int rs = (list.get(1) - list.get(0)) / 1000;
        Log.d(Tag, rs + "-----隔了多少秒");
        if (rs > timeOut) {
            // Accepted: the older entry is dropped, so this call becomes the new reference.
            list.remove(0);
            return true;
        } else {
            // Rejected: the new entry is dropped, so the gap is always measured from the last
            // accepted call.
            list.remove(list.size() - 1);
            return false;
        }

    }

    /**
     * Shows the shared banner helper on the UI thread.
     */
    public static void banner(String adId) {
        Log.d(Tag, "banner-------: ");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerAd.show(app, getContext());
            }
        });


    }

    /**
     * Runs on the caller's thread without posting to the UI thread, and passes the activity twice,
     * once as app and once as sCocos2dxActivity.
     */
    protected static void showVideoAd() {
        mRewardVideoAd.show(app, Cocos2dxActivity.getContext(), sCocos2dxActivity);

    }

    protected static void showTip(String str) {
        Toast.makeText(app, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * A fixed value, used in the sendEmail subject.
     */
    public static String getFlavor() {
        Log.i(Tag, " Flavor is " + "vivo");
        return "vivo";

    }

    /**
     * Runs in onCreate after the splash is shown and turns on hardware acceleration for the
     * window.
     */
    protected void doInit2() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    }

    /**
     * Requires sCocos2dxActivity to be set. The timestamp it records feeds the duration that
     * hideSplash logs.
     */
    private static void showSplash() {
        sShowSplashAtMs = SystemClock.elapsedRealtime();
        Log.d(Tag, "showSplash at=" + sShowSplashAtMs);
        // 先出背景图占位，避免黑屏
        sSplashBgImageView = new ImageView(sCocos2dxActivity);
        sSplashBgImageView.setImageResource(R.drawable.splash);
        sSplashBgImageView.setImageResource(R.drawable.splash);

        // FIT_XY stretches the image to fill the screen instead of cropping or letterboxing it.
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // addContentView adds the image alongside the existing content, so it covers the game view
        // until hideSplash hides it.
        sCocos2dxActivity.addContentView(sSplashBgImageView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
    }
}
