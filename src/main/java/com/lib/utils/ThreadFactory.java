/*
 * Makes single-thread executors whose one thread carries a given name.
 */
package com.lib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadFactory {
    /**
     * 单线程执行器，线程以name命名
     */
    public static ExecutorService getSingleExecutor(final String name) {
        // Each call makes a new executor running tasks one at a time in submission order; daemon
        // threads do not keep the JVM from exiting.
        return Executors.newSingleThreadExecutor(new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            }
        });
    }
}
