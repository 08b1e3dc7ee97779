/*
 * Process-wide list of live activities: callers push an activity when it starts and pop it when it
 * ends, and finishActivity finishes every listed instance of a class, subclasses included. The
 * single instance is created lazily under the class lock.
 */
package com.lib.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行中的activity栈
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the first equal entry only, so an activity pushed twice stays listed once.
        activities.remove(activity);
    }

    /**
     * 关闭栈中某一类的全部activity
     */
    public void finishActivity(Class<? extends Activity> cls) {
        // Loops over a copy so the list may change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }
}
