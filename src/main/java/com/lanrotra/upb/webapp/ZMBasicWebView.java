/*
 * Wraps a WebView inflated from view_web, together with an error panel and an optional title bar,
 * for use inside an AbstractActivity. The constructor inflates the layout and binds the views;
 * init must then be called to configure settings, attach the clients and load the URL, and reload
 * repeats that load after a failure. Page callbacks share the isError flag: onReceivedError sets
 * it, onPageFinished reads it to choose between the error panel and the page, and only reload
 * clears it. While a page loads, the activity's progress dialog is shown and the WebView is
 * hidden.
 */
package com.lanrotra.upb.webapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.AbstractActivity;
import com.lanrotra.upb.view.ZMTitleBar;

public class ZMBasicWebView {


    /**
     * Every override only calls the superclass, so titles, progress and JavaScript dialogs get the
     * platform's default handling.
     */
    public class MyChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

    }


    private static final String TAG = "ZMBasicWebView";
    /**
     * Package-visible so the view binder can assign it; null until the constructor's bind call.
     */
    WebView webView;
    private ZMTitleBar titleBar;

    private boolean filter;
    private View root;
    public LinearLayout error_layout;
    public ImageView iv_error_reload;
    private AbstractActivity context;
    private boolean isError = false;//加载的页面是否在加载是出错
    /**
     * The URL from the last init, reused by reload.
     */
    private String url;

    /**
     * Must run after construction, because it reads the webView bound there. Turns on JavaScript
     * and DOM storage and turns off zoom and caching, so every load goes to the network. Then it
     * loads url through WebviewUtils.loadUrl, which does nothing for an empty URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void init(String url, boolean filter) {
        this.filter = filter;
        this.url = url;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(false);//是否显示缩放按钮，默认false
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new MyChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebviewUtils.loadUrl(webView, url);
                return true;
            }



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                context.showProgressDialog("");
                error_layout.setVisibility(View.GONE);
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                context.closeProgressDialog();
                // With an error recorded, the title is blanked and the page stays hidden while the
                // error panel shows.
                if (isError) {
                    if (titleBar != null)
                        titleBar.setTitle("");
                    error_layout.setVisibility(View.VISIBLE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
                // A non-empty title already on the bar is kept, and the page's own title is
                // ignored.
                if (titleBar != null && !TextUtils.isEmpty(titleBar.getTitle()))
                    return;
                // The page title is used only when it is non-empty and does not contain the host
                // text tested here.
                if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().contains("zmkm.la")) {
                    if (titleBar != null)
                        titleBar.setTitle(webView.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
            }
        });

        WebviewUtils.loadUrl(webView, url);
    }

    @OnClick(R.id.iv_error_reload)
    void reload() {
        isError = false;
        error_layout.setVisibility(View.GONE);
        WebviewUtils.loadUrl(webView, url);
    }

    /**
     * root is inflated without a parent, so the caller has to place getRoot() in its own layout;
     * bind fills webView, error_layout and iv_error_reload from it.
     */
    public ZMBasicWebView(AbstractActivity context) {
        super();
        this.context = context;
        root = LayoutInflater.from(context).inflate(R.layout.view_web, null);
        ButterKnife.bind(this, root);
    }

    /**
     * Same as the other constructor, but keeps a title bar that onPageFinished may set; without
     * one, title updates are skipped.
     */
    public ZMBasicWebView(AbstractActivity context, ZMTitleBar titleBar) {
        super();
        this.context = context;
        this.titleBar = titleBar;
        root = LayoutInflater.from(context).inflate(R.layout.view_web, null);
        ButterKnife.bind(this, root);
    }

    /**
     * Shortcut that passes filter as true.
     */
    public void init(String url) {
        this.init(url, true);
    }

    public View getRoot() {
        return root;
    }

    public WebView getWebView() {
        return webView;
    }

    public Context getContext() {
        return context;
    }

    protected Handler handler = new Handler();
}
