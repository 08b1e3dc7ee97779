/*
 * Reads the app's own versionName from PackageManager and returns an empty string if the package
 * lookup fails.
 */
package com.lanrotra.upb.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本名
 */
public class VersionManager {
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
