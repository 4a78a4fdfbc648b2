/*
 * Stand-in for vivo's account service, which is not rebuilt here: login shows a plain sign-in
 * dialog whose buttons report to the registered account callback, and exit shows a plain exit
 * dialog that reports to the callback given.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class VivoUnionSDK {
    private static VivoAccountCallback sAccountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("vivo账号登录")
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The login button always reports an empty name, openId and authToken in
                        // this stub, whereas vivo's account service reports the signed-in
                        // account's own values.
                        sAccountCallback.onVivoAccountLogin("", "", "");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sAccountCallback.onVivoAccountLoginCancel();
                    }
                })
                .show();
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
