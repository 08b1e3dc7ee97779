/*
 * Exercises WebSiteActivity's JavaScript bridge as a loaded H5 page would use it: open(...)
 * launches the activity from a bare host and takes the MyJsInterface registered on the WebView
 * under "android", whose methods the tests call directly. Each bridge call answers by evaluating
 * the callback name it was given with its result, so replies are checked as the last script the
 * WebView evaluated, read from ShadowWebView. Tests cover the token and base info with and without
 * a login, a UnionPay result, the address picker dialog and closing the page.
 */
package com.lanrotra.upb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.webapp.H5Util;
import com.lanrotra.upb.webapp.MyJsInterface;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The H5 page's bridge calls, made as the page makes them through the JS object "android". */
@RunWith(RobolectricTestRunner.class)
public class WebSiteActivityTest {
    /**
     * Kept so a test can pause and resume the activity after logging in partway through.
     */
    private ActivityController<WebSiteActivity> controller;
    private WebSiteActivity activity;
    private MyJsInterface page;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** Opens the page as the My tab does (from its activity) and takes the bridge object the page sees. */
    private void open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebSiteActivity.display(host, url);
        // Takes the plain started record off the queue; the page's intent is read from the
        // for-result record on the next line.
        shadowOf(host).getNextStartedActivity();
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        controller = Robolectric.buildActivity(WebSiteActivity.class, intent).setup();
        activity = controller.get();
        // The same object a page script reaches as android, so calls on it follow the page's own
        // path into the activity.
        page = (MyJsInterface) shadowOf(webView()).getJavascriptInterface("android");
    }

    private WebView webView() {
        return (WebView) activity.findViewById(R.id.zm_webview);
    }

    private void awaitScript(final String script) {
        final ShadowWebView web = shadowOf(webView());
        // Exact match on the whole script, argument included, such as onToken("") for a logged-out
        // page.
        TestSupport.await(() -> script.equals(web.getLastEvaluatedJavascript()));
    }

    @Test
    public void loggedInPageLoadsServerAddressAndGetsToken() {
        TestSupport.login("13800000001", "Test@1234");
        String url = H5Util.getMyOrderUrl(H5Util.ORDER_DFK);
        open(url);
        // The address is built on the upb.server system property; ORDER_DFK gives type=1.
        assertEquals(System.getProperty("upb.server") + "/h5/#/myorder?type=1", shadowOf(webView()).getLastLoadedUrl());

        page.getToken("1", "onToken");
        awaitScript("onToken(\"" + SharedPreferencesUtil.getToken() + "\")");
    }

    @Test
    public void loggedOutPageGetsEmptyTokenOrLoginFirstWhenItMust() {
        open(H5Util.getMyStuUrl());
        // With first argument "0" a logged-out page gets an empty token; with "1", as getBaseInfo
        // uses below, it is sent to LoginActivity instead.
        page.getToken("0", "onToken");
        awaitScript("onToken(\"\")");

        page.getBaseInfo("1", "onInfo");
        TestSupport.await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        TestSupport.login("13800000001", "Test@1234");
        // Pausing and resuming after the login is what lets the pending onInfo call be answered.
        controller.pause().resume();
        // The answer carries the user, loaded after this login.
        ShadowWebView web = shadowOf(webView());
        // Only the prefix is awaited, because the payload carries server-loaded user fields
        // checked after it.
        TestSupport.await(() -> web.getLastEvaluatedJavascript().startsWith("onInfo("));
        String script = web.getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("onInfo({\"token\":\"" + SharedPreferencesUtil.getToken() + "\""));
        assertTrue(script, script.contains("\"userAccount\":\"zhangsan\""));
    }

    @Test
    public void unionPayComesBackCancelledToThePage() {
        open(H5Util.getMyOrderUrl(H5Util.ORDER_DFK));
        // The tn value from the JSON argument is passed on as the pay intent's "tn" extra.
        page.zhPay("1", "{\"tn\":\"T0001\"}", "onPay");
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent payIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("T0001", payIntent.getStringExtra("tn"));

        // PayActivity is built from that same intent and its result is fed back; with no payment
        // made the page receives "cancel".
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        shadowOf(activity).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("onPay(\"cancel\")", shadowOf(webView()).getLastEvaluatedJavascript());
    }

    @Test
    public void selectAddressOffersServerStreetsAndAnswersThePicked() {
        open(H5Util.getMyStuUrl());
        page.selectAddress("onAddr");
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog's list holds the two streets the server returned, with 越溪街道 second.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("越溪街道", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        // The reply carries both the picked street's id and its name as one JSON object.
        awaitScript("onAddr({\"id\":\"320506002\",\"name\":\"越溪街道\"})");
    }

    private static ListView findList(View view) {
        // Depth-first over the decor view, returning the first ListView found, or null when the
        // tree has none.
        if (view instanceof ListView) return (ListView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void exitWebViewClosesThePage() {
        open(H5Util.getMyStuUrl());
        page.exitWebView();
        // Polled because the bridge call may reach the activity after it returns.
        TestSupport.await(() -> activity.isFinishing());
    }
}
