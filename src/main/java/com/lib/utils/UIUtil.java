/*
 * Text-position and screen-width helpers.
 */
package com.lib.utils;

import android.content.Context;

/**
 * 界面工具
 */
public class UIUtil {

    /**
     * sub 在 text 中第 nth 次（从1数）出现的位置，没有则 -1
     */
    public static int getCharacterPosition(String text, int nth, String sub) {
        // E.g. text "a,b,c", nth 2, sub ",": first index 1, then search from 2 finds 3; nth of 0
        // or less returns -1, and overlapping matches count.
        int idx = -1;
        for (int i = 0; i < nth; i++) {
            idx = text.indexOf(sub, idx + 1);
            if (idx < 0) {
                return -1;
            }
        }
        return idx;
    }

    /**
     * Width in pixels from the context's current display metrics.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
