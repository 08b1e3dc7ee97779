// A stand-in for the ABC bank (农行掌银) caller SDK (com.example.caller), written for this project.
// No payment is ever made: the return activity is told the payment failed.
package com.example.caller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class BankABCCaller {

    private static final String BANK_ABC_PACKAGE = "com.android.bankabc";

    /** True when the ABC mobile bank app is installed. */
    public static boolean isBankABCAvaiable(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(BANK_ABC_PACKAGE, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Hands the order to the bank app's module; the answer comes back by starting the caller's
     * activity (callbackPackage/callbackActivity) with the extra "from_bankabc_param".
     */
    public static void startBankABC(Activity activity, String callbackPackage, String callbackActivity, String module, String data) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(callbackPackage, callbackActivity));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from_bankabc_param", "STT=9999&Msg=支付未完成");
        activity.startActivity(intent);
    }
}
