// A stand-in for the CCB pay SDK (com.ccb.ccbnetpay), written for this project.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

/**
 * Its inherited pay() only reports onFailed here; the real SDK starts a payment.
 */
public class CcbPayAliPlatform extends Platform {

    public static class Builder {
        private final CcbPayAliPlatform platform = new CcbPayAliPlatform();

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

        public CcbPayAliPlatform build() {
            return platform;
        }
    }
}
