// A stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify), written for this project.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    /** resultCode "0000" means paid; resultInfo is the channel's message. */
    void onResult(String resultCode, String resultInfo);
}
