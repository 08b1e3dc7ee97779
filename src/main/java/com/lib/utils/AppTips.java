/*
 * Toast helpers for short, long and centred short messages; each builds and shows a new toast, and
 * Toast.makeText needs a thread with a Looper, normally the main thread.
 */
package com.lib.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class AppTips {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 屏幕中间显示的提示
     */
    public static void showMyToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets places the toast mid-screen rather than at its default
        // spot near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
