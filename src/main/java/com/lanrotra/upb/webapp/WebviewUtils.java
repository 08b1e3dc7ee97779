/*
 * Helpers for routing and loading URLs in the app's web views and for adding the app's own query
 * parameters to a URL.
 */
package com.lanrotra.upb.webapp;

import android.text.TextUtils;
import android.webkit.WebView;

import com.lanrotra.upb.UPBApplication;
import com.lib.utils.AppLog;

public class WebviewUtils {
    public static final String TAG = "WebviewUtils";

    /**
     * Always returns true, so the calling WebView never performs the navigation itself. An empty
     * URL is dropped; any other URL opens in a new ZMWebActivity, and only if starting it throws
     * is it loaded into the given view instead.
     */
    public static boolean shouldOverrideUrlLoading(ZMWebView webView, String url) {
        if (TextUtils.isEmpty(url))
            return true;

        try {
            ZMWebActivity.display(webView.getContext(), url);
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
            loadUrl(webView.getWebView(), url);
        }
        return true;
    }


    /**
     * Logs and ignores a null or empty URL instead of passing it to WebView.loadUrl; every
     * non-empty URL is logged at warning level before it loads.
     */
    public static void loadUrl(WebView webView, String url) {
        if (TextUtils.isEmpty(url)) {
            AppLog.w(TAG, "url is empty");
            return;
        }
        AppLog.w(TAG, "url  = " + url);
        webView.loadUrl(url);
    }

    /**
     * Returns an empty string for null or empty input. Any fragment is cut off and not put back.
     * Then token, _u (the token again), _o, _v, _vn fixed at 1 and _uuid are appended, joined with
     * ? if the URL has no query yet and & otherwise. Example: page?a=1#top becomes
     * page?a=1&token=T&_u=T&_o=..., where T is the application's token.
     */
    public static String appendParams(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        if (url.contains("#")) {
            url = url.substring(0, url.indexOf("#"));
        }
        if (!url.contains("?")) {
            url += "?";
        } else {
            url += "&";
        }
        url += "token=" + UPBApplication.getInstance().getToken();
        url += "&_u=" + UPBApplication.getInstance().getToken();
        url += "&_o=" + UPBApplication.getInstance().getOsType();
        url += "&_v=" + UPBApplication.getInstance().getVersion();
        url += "&_vn=" + 1;
        url += "&_uuid=" + UPBApplication.getInstance().getUUID();
        return url;
    }

}
