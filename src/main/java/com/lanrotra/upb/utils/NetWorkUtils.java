/*
 * Labels the active connection through ConnectivityManager's NetworkInfo, returning a fixed
 * string.
 */
package com.lanrotra.upb.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络类型：WIFI、MOBILE、NONE（无连接），其它类型用系统给的名称
 */
public class NetWorkUtils {
    public static String getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and having no active network are both treated as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        // Any other type, such as Ethernet, returns the name NetworkInfo reports.
        return info.getTypeName();
    }
}
