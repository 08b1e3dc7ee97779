/*
 * Activity that shows one web page or news notice in a ZMWebView under the title bar. Callers
 * start it through display, displayCommon or displayNews, which put url, title or newsid into the
 * intent. onCreateViewCompleted reads them back, shows the given title, and either loads the URL
 * or, when a news id is present, fetches the notice and loads its HTML. Back presses walk the
 * WebView history before closing, and lifecycle calls are passed on to the ZMWebView.
 */
package com.lanrotra.upb.webapp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.CommonActivity;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.NewsDetailResp;
import com.lanrotra.upb.model.NewsItem;
import com.lanrotra.upb.net.NSCallback;
import com.lib.utils.AppLog;

public class ZMWebActivity extends CommonActivity {
    private static final String TAG = ZMWebActivity.class.getSimpleName();
    /**
     * False until the first onResume, which is skipped so the view is not resumed right after it
     * was created.
     */
    private boolean onCreated = false;

    /**
     * Shows the right title-bar button with the loaddefault image when enabled is true and hides
     * it otherwise.
     */
    protected void setShareEnable(boolean enabled) {
        this.titleBar.setRightBtn(R.drawable.loaddefault);
        this.titleBar.setRightBtnVisable(enabled);
    }

    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String NEWSID = "newsid";
    public static final String Item = "item";
    private String title;
    private String url;
    private int newsId = 0;

    public ZMWebView webView;
    NewsItem newsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // enableSlowWholeDocumentDraw only takes effect if it is called before any WebView is
            // created, so it has to come before super.onCreate builds the views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewCompleted() {
        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(URL);
        // 0 is both the default and the marker for a plain URL page, so a news id of 0 cannot be
        // shown as news.
        newsId = getIntent().getIntExtra(NEWSID, 0);
        newsItem = (NewsItem) getIntent().getSerializableExtra(Item);

        // An empty title, as sent by display, leaves the title bar unchanged.
        if (!TextUtils.isEmpty(title)) {
            this.titleBar.setTitle(title);
        }
        webView = new ZMWebView(ZMWebActivity.this, titleBar);
        setView(webView.getRoot());
        // init is not called on the news path; the content comes from getNewsDetail instead.
        if (newsId == 0) {
            webView.init(getUrl());
        } else
            getNewsDetail();
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Goes back within the page history first and finishes only when there is no earlier page.
        if (webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.d("TTT", "webOnResume");
        if (!onCreated) {
            onCreated = true;
            return;
        }
        webView.onResume();
    }

    @Override
    protected void onCLickBack() {
        super.onCLickBack();
    }

    public String getUrl() {
        return url;
    }


    /**
     * Opens the URL with an empty title.
     */
    public static void display(Context context, String url) {
        displayCommon(context, "", url);
    }

    public static void displayCommon(Context context, String title, String url) {
        Intent intent = new Intent(context, ZMWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    public ZMWebView getWebView(){
        return webView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts no URL extra, so getUrl returns null in the started activity, which takes the news path
     * whenever newsId is non-zero.
     */
    public static void displayNews(Context context, String title, int newsId) {
        Intent intent = new Intent(context, ZMWebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(NEWSID, newsId);
        context.startActivity(intent);
    }

    Handler handler = new Handler();

    private void getNewsDetail() {
        UserApi.getNoticeDetail(newsId, new NSCallback<NewsDetailResp>(mActivity, NewsDetailResp.class) {

            @Override
            public void onSuccess(NewsDetailResp jsonResult) {
                // Loads the notice content as UTF-8 HTML with a null base URL, so relative links
                // in it have no page to resolve against; only success is overridden here.
                webView.getWebView().loadDataWithBaseURL(null, jsonResult.getNoticeDetail().getNoticeContent(), "text/html", "UTF-8", null);
            }
        });

    }


}
