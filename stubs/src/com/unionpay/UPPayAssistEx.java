// A stand-in for the UnionPay payment SDK (com.unionpay), written for this project.
// No payment is ever made: the pay screen answers "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /** The request code the payment result comes back with in onActivityResult. */
    public static final int REQUEST_CODE = 10;

    /**
     * Opens the pay screen for the order tn; its answer reaches the activity's onActivityResult
     * as the extra "pay_result" ("success", "fail" or "cancel").
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
