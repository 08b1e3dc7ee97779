/*
 * Builds an update-check request from a fixed package name, the type apk and the installed version
 * code. It passes the request and the callback to the inherited getUpdate on the path
 * app/notice/update.
 */
package com.lanrotra.upb.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.net.NSHttpClent;

import java.util.HashMap;
import java.util.Map;

public class UpdateApi extends NSHttpClent {
    public static void getUpdateVersion(Context context, NSCallback<UpdateBean> callback) {
        Map<String,String> params = new HashMap<>();
        params.put("packages","com.lanrotra.spb");
        params.put("type","apk");
        // The value comes from getVersionCode below, which turns the integer versionCode into
        // decimal text, so 37 becomes "37".
        params.put("version",getVersionCode(context));
        getUpdate(params,"app/notice/update",callback);
    }

    /**
     * 获取当前程序的版本号
     */
    public static String getVersionCode(Context context) {
        String code = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            //当前版本的版本号
            code = info.versionCode+"";
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the trace is printed and code stays empty, so "" is
            // returned, never null.
            e.printStackTrace();
        }
        return code;
    }
}
