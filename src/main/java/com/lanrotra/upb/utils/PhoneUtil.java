/*
 * Reports the Android release string and the device model name, both read from Build.
 */
package com.lanrotra.upb.utils;

import android.os.Build;

public class PhoneUtil {
    public static String getSysetemVer(){
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneType(){
        return android.os.Build.MODEL;
    }
}
