/*
 * Tells whether a package is installed by asking PackageManager for its info; the other two
 * methods each check one fixed package name.
 */
package com.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class FileUtil {
    /**
     * 判断手机是否安装了某个应用
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // A null or empty name is answered false without asking PackageManager.
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        return checkApkExist(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return checkApkExist(context, "com.tencent.mm");
    }
}
