/*
 * Returns the VM's http.agent property, or a Dalvik-style User-Agent built from the Android
 * release when that property is empty or unset.
 */
package com.lanrotra.upb.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * 请求头用的 User-Agent
 */
public class SystemUtil {
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(agent)) {
            agent = "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + ")";
        }
        return agent;
    }
}
