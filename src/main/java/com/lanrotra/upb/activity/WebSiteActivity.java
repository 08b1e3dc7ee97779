/*
 * Hosts an H5 page in ZMWebView and answers calls the page makes through MyJsInterface. Each
 * bridge method moves to the UI thread and stores any callback that must outlive the call: the
 * payment callback, the right-button callback or one waiting for login. It then answers through
 * callJs. Calls that need a login open LoginActivity and are answered from onResume once the user
 * is logged in. Payment results arrive in onActivityResult or onNewIntent and go to the single
 * payCallback.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotra.upb.Constants;
import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.ghPay.JHPayUtil;
import com.lanrotra.upb.ghPay.NHPayUtil;
import com.lanrotra.upb.ghPay.ZHPayUtil;
import com.lanrotra.upb.model.User;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.AddressUtil;
import com.lanrotra.upb.utils.JumpWXUtil;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.webapp.MyJsInterface;
import com.lanrotra.upb.webapp.ZMWebView;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 网页容器：加载H5页面，并通过 MyJsInterface（页面中的 JS 对象名 "android"）响应页面的调用。
 * <p>
 * MyJsInterface calls the bridge methods below on background threads; each one goes on to the UI
 * thread. Answers go back as the script callback(json) run in the page, callback being the
 * function name the page passed.
 */
public class WebSiteActivity extends CommonActivity {
    /**
     * Intent extra keys for the page address and the title-bar flag.
     */
    public static final String URL = "url";
    public static final String FLAG = "flag";
    /** The name the page reaches MyJsInterface by: window.android.getToken("1", "onToken"). */
    public static final String JS_NAME = "android";

    /**
     * Built in onCreateViewCompleted; onResume, onDestroy, onBackPressed and every callJs use it.
     */
    private ZMWebView webView;
    /** The page's callback for the payment under way. */
    private String payCallback;
    /** The page's callback for the right title button. */
    private String rightCallback;
    /** getToken/getBaseInfo that must have a login: answered once the user is back logged in. */
    private String pendingTokenCallback;
    /**
     * Same role as pendingTokenCallback for getBaseInfo. Each is a single field, so a second call
     * made before login replaces the first.
     */
    private String pendingInfoCallback;

    public static void display(Context context, String url) {
        // An empty flag keeps the title bar.
        display(context, url, "");
    }

    /**
     * @param flag "hide": the page is shown without the title bar
     */
    public static void display(Context context, String url, String flag) {
        Intent intent = new Intent(context, WebSiteActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(FLAG, flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateViewCompleted() {
        if ("hide".equals(getIntent().getStringExtra(FLAG))) {
            setTitleBarDisable();
        }
        webView = new ZMWebView(this, titleBar);
        titleBar.setWebView(webView);
        setView(webView.getRoot());
        // The bridge is added before init loads the URL, so the first page load can already reach
        // window.android.
        webView.getWebView().addJavascriptInterface(new MyJsInterface(this), JS_NAME);
        webView.init(getIntent().getStringExtra(URL));
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Pending answers go out only when the user is logged in. If the user returns without
        // logging in, both stay set and are tried again on the next resume.
        if (SharedPreferencesUtil.isLogin(this)) {
            if (pendingTokenCallback != null) {
                answerToken(pendingTokenCallback);
            }
            if (pendingInfoCallback != null) {
                answerBaseInfo(pendingInfoCallback);
            }
            // Cleared after answering, so a later resume does not answer twice.
            pendingTokenCallback = null;
            pendingInfoCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's history first and closes the screen only when there is none.
        if (webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onClickRight() {
        // callJs does nothing while rightCallback is null or empty, i.e. before any showRight.
        callJs(rightCallback, null);
    }

    /** 银联支付结果：pay_result 为 success、fail 或 cancel */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getStringExtra("pay_result") != null) {
            // Gson quotes the result, so the page receives a JS string: success becomes "success".
            callJs(payCallback, new Gson().toJson(data.getStringExtra("pay_result")));
        }
    }

    /** 农行掌银支付后回到本页（NHPayUtil 指定本页接收结果） */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("from_bankabc_param") != null) {
            // Quoted the same way as the UnionPay result; intents without from_bankabc_param send
            // nothing to the page.
            callJs(payCallback, new Gson().toJson(intent.getStringExtra("from_bankabc_param")));
        }
    }

    /** Runs script callback(arg) in the page; arg is JSON, or null for no argument. */
    private void callJs(String callback, String arg) {
        // A null or empty callback means the page gets no answer.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // The script is built by concatenation: callback onToken with arg "abc" in quotes runs
        // onToken("abc"). evaluateJavascript must run on the UI thread, which is why every bridge
        // method posts there first.
        webView.getWebView().evaluateJavascript(callback + "(" + (arg == null ? "" : arg) + ")", null);
    }

    private void answerToken(String callback) {
        // A null token serialises to null, so the page gets onToken(null).
        callJs(callback, new Gson().toJson(SharedPreferencesUtil.getToken()));
    }

    private void answerBaseInfo(final String callback) {
        // Just logged in, no user cached yet: load and store it as MyFragment does, then answer.
        if (SharedPreferencesUtil.isLogin(this) && SharedPreferencesUtil.getUser(this) == null) {
            // The page is answered only from onSuccess, after setUser. The second pass skips this
            // branch as long as getUser then returns the stored user.
            UserApi.getUserInfo(new NSCallback.NSTokenCallback<User>(this, User.class) {
                @Override
                public void onSuccess(User user) {
                    SharedPreferencesUtil.setUser(mActivity, user);
                    answerBaseInfo(callback);
                }
            });
            return;
        }
        // LinkedHashMap keeps the JSON keys in insertion order: token, user, area, osType,
        // version, uuid.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", SharedPreferencesUtil.getToken());
        info.put("user", SharedPreferencesUtil.getUser(this));
        info.put("area", SharedPreferencesUtil.getAreaItem(this));
        info.put("osType", UPBApplication.getInstance().getOsType());
        info.put("version", UPBApplication.getInstance().getVersion());
        info.put("uuid", UPBApplication.getInstance().getUUID());
        callJs(callback, new Gson().toJson(info));
    }

    // ---------------------------------------------------------------- JS bridge (via MyJsInterface)

    /**
     * 获取token；未登录时 isMust 为 "1" 则去登录，登录后再回答，否则回答空字符串
     */
    public void getToken(final String isMust, final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Answers at once when logged in, or when isMust is anything but "1", including
                // null. With isMust "1" and no login, the callback waits and LoginActivity opens.
                if (SharedPreferencesUtil.isLogin(mActivity) || !"1".equals(isMust)) {
                    answerToken(callback);
                } else {
                    // The answer is sent from onResume after the user logs in.
                    pendingTokenCallback = callback;
                    UPBApplication.gotoLogin(mActivity);
                }
            }
        });
    }

    /**
     * 获取基础信息（token、用户、地区、系统、版本、设备号），登录规则同 getToken
     */
    public void getBaseInfo(final String isMust, final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SharedPreferencesUtil.isLogin(mActivity) || !"1".equals(isMust)) {
                    answerBaseInfo(callback);
                } else {
                    pendingInfoCallback = callback;
                    UPBApplication.gotoLogin(mActivity);
                }
            }
        });
    }

    /** 接口地址 */
    public void getApi(final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Answers the current API base, without a trailing slash, as a JSON string.
                callJs(callback, new Gson().toJson(Constants.getBaseUrl("1")));
            }
        });
    }

    public void exitWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /** 页面发现登录失效 */
    public void logOut(final String errmsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(errmsg)) {
                    // A null or empty errmsg skips the alert but still runs notLogin.
                    alert(errmsg);
                }
                notLogin();
            }
        });
    }

    /** 打开微信小程序（JumpWXUtil 打开固定的页面） */
    public void goMiniPro(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JumpWXUtil.jumpXCX(mActivity);
            }
        });
    }

    public void makeCall(final String phoneNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
            }
        });
    }

    /** 标题栏右侧显示 text，点击时调用页面的 callback() */
    public void showRight(final String text, final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A later showRight replaces both the text and the callback.
                rightCallback = callback;
                setRightTxt(text);
            }
        });
    }

    /**
     * 支付：channel "1" 云闪付（银联），"2" 支付宝，"3" 微信；result 为支付数据。
     * 银联的结果在 onActivityResult 中回给页面
     */
    public void zhPay(final String channel, final String result, final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set before the payment starts, so a result arriving in onActivityResult or
                // onNewIntent finds it. Each payment replaces the previous callback.
                payCallback = callback;
                ZHPayUtil.zhPay(mActivity, channel, result);
            }
        });
    }

    /**
     * 建行支付：channel "1" 建行App，"2" 建行H5，"3" 建行支付宝；"4" 农行掌银（结果回到 onNewIntent）
     */
    public void jhPay(final String channel, final String result, final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payCallback = callback;
                // Only channels "1" to "4" start a payment. Any other value starts nothing, yet
                // payCallback has already been replaced.
                if ("1".equals(channel)) {
                    JHPayUtil.jhAppPay(mActivity, result);
                } else if ("2".equals(channel)) {
                    JHPayUtil.jhH5Pay(mActivity, result);
                } else if ("3".equals(channel)) {
                    JHPayUtil.jhAliPay(mActivity, result);
                } else if ("4".equals(channel)) {
                    NHPayUtil.isNHZYAvaible(mActivity, result);
                }
            }
        });
    }

    /** 选择街道：回答 {"id":..,"name":..} */
    public void selectAddress(final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The area list is fetched again each time the picker opens.
                UserApi.getAreaList(new NSCallback<CustomCityData>(mActivity, CustomCityData.class) {
                    @Override
                    public void onSuccess(List<CustomCityData> list, int total) {
                        AddressUtil.getInstance(mActivity, list).showView(new OnCustomCityPickerItemClickListener() {
                            @Override
                            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                                Map<String, String> picked = new LinkedHashMap<>();
                                // Only the last picked level is answered; province and city are
                                // dropped.
                                picked.put("id", district.getId());
                                picked.put("name", district.getName());
                                callJs(callback, new Gson().toJson(picked));
                            }
                        });
                    }
                });
            }
        });
    }
}
