/*
 * Keeps the process-wide Application instance and gives other code the login token, logout, the
 * route to the login screen and the OS, version and device values used in requests. onCreate
 * stores the static instance and initialises NSHttpClent, so getInstance returns null until
 * onCreate has run.
 */
package com.lanrotra.upb;

import android.app.Application;
import android.content.Context;

import com.lanrotra.upb.activity.LoginActivity;
import com.lanrotra.upb.net.NSHttpClent;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.utils.VersionManager;
import com.lanrotra.upb.utils.VersionlibManager;
import com.lib.activity.ActivityManager;

public class UPBApplication extends Application {
    private static UPBApplication instance;

    public static UPBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NSHttpClent.init("1");
    }

    public String getToken() {
        return SharedPreferencesUtil.getToken();
    }

    /**
     * 退出登录：清除token和用户信息
     */
    public void checkout() {
        // The token and user entries are overwritten with empty strings rather than removed.
        SharedPreferencesUtil.setString(this, "key_token", "");
        SharedPreferencesUtil.setString(this, "key_userinfo", "");
    }

    public static void gotoLogin(Context context) {
        LoginActivity.display(context);
    }

    /**
     * 关闭正在运行的首页
     */
    public void finishMain() {
        // MainActivity is looked up through ActivityManager's screen list rather than by a
        // reference held here.
        ActivityManager.getScreenManager().finishActivity(MainActivity.class);
    }

    public String getOsType() {
        return "android";
    }

    public String getVersion() {
        return VersionManager.getAppVersionName(this);
    }

    public String getUUID() {
        return VersionlibManager.getDeviceId(this);
    }
}
