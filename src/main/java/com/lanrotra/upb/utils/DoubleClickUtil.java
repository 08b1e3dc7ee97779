/*
 * Flags clicks that come too soon after the last accepted one.
 */
package com.lanrotra.upb.utils;

public class DoubleClickUtil {

    /**
     * 用于避免高频点击
     */
    private static long lastClickTime;
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so the 1500 ms window counts from the last
        // accepted click.
        if ( time - lastClickTime < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    static long lastClick;// 上次点击的时间


}
