// A stand-in for the CCB pay SDK (com.ccb.ccbnetpay), written for this project.
// No payment is ever made: pay() answers through the listener's onFailed.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public abstract class Platform {

    public enum PayStyle {
        APP_PAY, H5_PAY
    }

    protected Activity activity;
    protected CcbPayResultListener listener;
    protected String params;

    public void pay() {
        final CcbPayResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onFailed("支付未完成");
            }
        });
    }
}
