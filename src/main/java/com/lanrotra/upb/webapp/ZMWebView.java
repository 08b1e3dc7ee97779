package com.lanrotra.upb.webapp;

import com.lanrotra.upb.activity.AbstractActivity;
import com.lanrotra.upb.view.ZMTitleBar;

/**
 * The web view wrapper ZMWebActivity, WebviewUtils and ZMTitleBar use: ZMBasicWebView (layout view_web,
 * bound by ZMBasicWebView$$ViewBinder, which ButterKnife finds through the superclass) plus the
 * activity's onResume/onDestroy passed on to the WebView.
 */
public class ZMWebView extends ZMBasicWebView {

    public ZMWebView(AbstractActivity context, ZMTitleBar titleBar) {
        super(context, titleBar);
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
