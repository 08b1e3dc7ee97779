// A stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify), written for this project.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** "01" WeChat, "02" Alipay. */
    public String payChannel;
    /** The order data from the merchant's server. */
    public String data;
}
