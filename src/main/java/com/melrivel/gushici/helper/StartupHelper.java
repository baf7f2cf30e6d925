package com.melrivel.gushici.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-run consent to the user agreement and privacy policy. Once agreed, it is stored and not
 * asked again.
 */
public class StartupHelper {

    public interface StartupCallback {
        void onContinue();

        void onCancel();
    }

    /**
     * Returns whether the consent dialog was shown; the callback then gets the answer.
     */
    public static boolean showIfNeeded(Activity activity, StartupCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences("startup", Context.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    preferences.edit().putBoolean("agreed", true).apply();
                    callback.onContinue();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onCancel())
                .show();
        return true;
    }
}
