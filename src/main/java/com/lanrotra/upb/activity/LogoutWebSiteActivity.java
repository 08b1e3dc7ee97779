/*
 * Shows the account-cancellation page in a WebView, and the title bar's right button starts the
 * cancellation. After the user confirms in ZhuxiaoCommitDialog, it calls UserApi.zhuxiao. On
 * success it clears the token, closes the running home screen, opens a fresh one and finishes
 * itself.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.lanrotra.upb.MainActivity;
import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.view.dialog.ZhuxiaoCommitDialog;

/**
 * 注销账号：显示注销说明页，标题栏右键“注销”确认后注销账号并退出登录
 */
public class LogoutWebSiteActivity extends CommonActivity {

    public static void display(Context context, String url) {
        Intent intent = new Intent(context, LogoutWebSiteActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitle("注销账号");
        showTopColor();
        setRightTxt("注销");
        // A plain WebView with default settings and no JS bridge, unlike WebSiteActivity.
        WebView webView = new WebView(mActivity);
        setView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onClickRight() {
        new ZhuxiaoCommitDialog(mActivity, new ZhuxiaoCommitDialog.onDisListener() {
            @Override
            public void ondigCancle() {
            }

            @Override
            public void ondigComfirm() {
                UserApi.zhuxiao(new NSCallback<String>(mActivity, String.class) {
                    @Override
                    public void onSuccess() {
                        // 同退出登录
                        SharedPreferencesUtil.setString(mActivity, "key_token", "");
                        // finishMain closes the running home screen before a new one is started.
                        UPBApplication.getInstance().finishMain();
                        // display clears the whole task, so this screen goes with it; finish still
                        // ends it explicitly.
                        MainActivity.display(mActivity);
                        finish();
                    }
                });
            }
        }).show();
    }
}
