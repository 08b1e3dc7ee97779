/*
 * Screen width and height in pixels from the context's current display metrics.
 */
package com.lib.utils;

import android.content.Context;

public class DensityUtil {
    public static int screenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
