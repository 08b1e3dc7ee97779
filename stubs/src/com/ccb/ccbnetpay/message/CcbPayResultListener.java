// A stand-in for the CCB pay SDK (com.ccb.ccbnetpay), written for this project.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String msg);
}
