/*
 * Reports a fixed OS name, the Android release, the device brand, the app's versionCode and a
 * device id kept per install.
 */
package com.lanrotra.upb.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 系统、设备和应用版本信息
 */
public class VersionlibManager {
    public static String getSysName() {
        return "Android";
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A random UUID made on first use and kept in the prefs (SharedPreferencesUtil.DEVICE_ID).
     */
    public static String getDeviceId(Context context) {
        // The first call generates and stores the id, and later calls read the same value back
        // while the prefs keep it.
        String id = SharedPreferencesUtil.getDeviceId(context);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SharedPreferencesUtil.saveDeviceId(context, id);
        }
        return id;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a failed package lookup.
            return 0;
        }
    }
}
