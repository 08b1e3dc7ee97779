/*
 * Exposes methods that page JavaScript can call through a WebView bridge, each forwarding its
 * arguments to the matching method of the hosting activity. Every bridge method follows one
 * pattern: if the Activity given at construction is a WebSiteActivity, it starts a new thread that
 * runs the forwarded call and returns a JSON string with status 1 at once. Otherwise it returns
 * status 0 with loginstatus 0. The returned JSON only reports whether the call was handed off,
 * never its outcome, so any result has to reach the page another way, such as through the callback
 * name passed along.
 */
package com.lanrotra.upb.webapp;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.lanrotra.upb.activity.WebSiteActivity;
import com.lib.utils.AppLog;

/**
 * 实现js接口类
 *
 */
public class MyJsInterface {
    /**
     * Set once by the constructor; only a WebSiteActivity here makes the bridge methods do
     * anything, while any other Activity or null sends every method to its failure JSON.
     */
    private Activity context = null;

    public MyJsInterface(Activity c) {
        context = c;
    }

    /**
     * Called by the WebView on a thread of its own, not the UI thread; the work moves to another
     * new thread, so this method returns before the activity's getToken has run, with isMust and
     * callback passed through unchanged.
     */
    @JavascriptInterface
    public String getToken(final String isMust, final String callback) {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).getToken(isMust, callback);
                }

            }.start();

            // Status 1 means only that the thread was started; an exception inside the activity's
            // method is thrown on that thread and is not reflected in this string.
            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            // Returned when the context is not a WebSiteActivity or is null; unlike the success
            // JSON it carries loginstatus 0.
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }

    @JavascriptInterface
    public String getBaseInfo(final String isMust, final String callback) {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).getBaseInfo(isMust, callback);
                }

            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }

    /**
     * Takes only a callback name, passed to the activity's getApi as is.
     */
    @JavascriptInterface
    public String getApi(
            final String callback) {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).getApi(callback);
                }

            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }

    /**
     * Takes no arguments; as with the other methods, the status string is returned before the
     * activity's exitWebView runs.
     */
    @JavascriptInterface
    public String exitWebView() {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).exitWebView();
                }

            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }

    /**
     * Forwards the page's error message to logOut on the activity.
     */
    @JavascriptInterface
    public String logout(final String errmsg) {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).logOut(errmsg);
                }
            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }


    @JavascriptInterface
    public String goMiniPro(final String url) {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).goMiniPro(url);
                }
            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }

    /**
     * The phone number reaches the activity unchanged; nothing here checks its format or whether
     * it is empty.
     */
    @JavascriptInterface
    public String makeCall(final String phoneNumber) {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).makeCall(phoneNumber);
                }
            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }

    @JavascriptInterface
    public String showRight(final String text, final String callback) {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).showRight(text, callback);
                }
            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }

    /**
     * The result argument is written to the error log before dispatch, whether or not the context
     * is a WebSiteActivity.
     */
    @JavascriptInterface
    public String zhPay(final String channel, final String result, final String callback) {
        AppLog.e("wqtest", "result:" + result);
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).zhPay(channel, result, callback);
                }
            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }


    /**
     * Same shape as zhPay, but forwards to jhPay; result is logged the same way first.
     */
    @JavascriptInterface
    public String jhPay(final String channel, final String result, final String callback) {
        AppLog.e("wqtest", "result:" + result);
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).jhPay(channel, result, callback);
                }
            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }

    /**
     * Passes only the callback name; whatever the activity does with the chosen address is decided
     * in selectAddress.
     */
    @JavascriptInterface
    public String selectAddress(final String callback) {
        if (context != null && context instanceof WebSiteActivity) {
            new Thread() {
                public void run() {
                    ((WebSiteActivity) context).selectAddress(callback);
                }
            }.start();

            return "{\"status\":\"1\",\"message\":\"接口调用成功\"}";
        } else {
            return "{\"status\":\"0\",\"message\":\"接口调用失败\",\"loginstatus\":0}";
        }
    }
}
