// A stand-in for the CCB pay SDK (com.ccb.ccbnetpay), written for this project.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

/**
 * pay() here ignores payStyle and params, only calling onFailed; the real SDK starts a payment.
 */
public class CcbPayPlatform extends Platform {

    private PayStyle payStyle;

    public static class Builder {
        private final CcbPayPlatform platform = new CcbPayPlatform();

        public Builder setActivity(Activity activity) {
            platform.activity = activity;
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            platform.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            platform.params = params;
            return this;
        }

        public Builder setPayStyle(PayStyle style) {
            platform.payStyle = style;
            return this;
        }

        public CcbPayPlatform build() {
            return platform;
        }
    }
}
