// A stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify), written for this project.
// No payment is ever made: every request is answered as cancelled through the listener.
package com.chinaums.pppay.unify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Activity activity) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onResult("1000", "支付已取消");
            }
        });
    }
}
