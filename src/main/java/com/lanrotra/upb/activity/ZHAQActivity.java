/*
 * Builds an account settings screen with a row whose visibility depends on the stored AreaItem and
 * whose text comes from a user-info request. Its other entries open password, phone,
 * LogoutWebSiteActivity and identity web pages, clear WebView data, or log out. onResume decides
 * whether the row is shown and calls getUserInfo, whose callback stores user. onViewClicked then
 * reads user to choose the page that ll_sfxx opens. The view fields are assigned by
 * ZHAQActivity$$ViewBinder.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrotra.upb.MainActivity;
import com.lanrotra.upb.R;
import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.User;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.view.dialog.StockDeleteDialog;
import com.lanrotra.upb.webapp.H5Util;
import com.lib.utils.AppTips;

import java.io.File;

public class ZHAQActivity extends CommonActivity {
    View lineSFXX;
    LinearLayout llSFXX;
    TextView tvXing;
    TextView tvSFXX;
    TextView tvZhuxiao;

    /**
     * Null until the first getUserInfo response arrives; onViewClicked treats null like an
     * unverified user and opens the H5Util.getSFRZ page.
     */
    User user;

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the fetching branches request user info again
        // each time. Example: isFirst 0 and finishCard 1 shows the row and divider and fetches.
        // isFirst 0 with finishCard 0 hides both and skips the fetch. A missing AreaItem, or
        // isFirst other than 0, fetches and shows the row.
        super.onResume();
        AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mActivity);
        if (areaItem!=null&&areaItem.getIsFirst()==0) {
            if (areaItem!=null&&areaItem.getFinishCard() == 1) {
                llSFXX.setVisibility(View.VISIBLE);
                lineSFXX.setVisibility(View.VISIBLE);
                getUserInfo();//获取用户信息
            } else {
                llSFXX.setVisibility(View.GONE);
                lineSFXX.setVisibility(View.GONE);
            }
        } else {
            getUserInfo();//获取用户信息
            llSFXX.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zhaq;
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitle("账号安全");
        showTopColor();

        // Html.fromHtml renders the underline tag, so the label appears underlined instead of
        // showing the raw tag text.
        tvZhuxiao.setText(Html.fromHtml("<u>注销账号</u>"));
    }

    //拿到用户信息
    private void getUserInfo() {
        // The callback sets the row's text. modifyStatus 1 with rzStatus "5" hides tvXing and
        // shows 已完善. modifyStatus 1 with any other rzStatus shows tvXing and 未完善. Any other
        // modifyStatus shows tvXing with the server's modifyStatusName.
        UserApi.getUserInfo(new NSCallback.NSTokenCallback<User>(mActivity, User.class) {
            @Override
            public void onSuccess(User userBean) {
                user = userBean;
                if (user.getModifyStatus() == 1) {
                    if (user.getRzStatus().equals("5")) {
                        tvXing.setVisibility(View.GONE);
                        tvSFXX.setText("已完善");
                    } else {
                        tvXing.setVisibility(View.VISIBLE);
                        tvSFXX.setText("未完善");
                    }
                } else {
                    tvXing.setVisibility(View.VISIBLE);
                    tvSFXX.setText(user.getModifyStatusName());
                }
            }
        });
    }

    public static void display(Context context) {
        Intent intent = new Intent(context, ZHAQActivity.class);
        context.startActivity(intent);
    }

    /**
     * Single click handler for the six views wired by ZHAQActivity$$ViewBinder, dispatched on the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qchc:
                //清除缓存
                clearWebCatch();
                break;
            case R.id.tv_zhuxiao:
                //注销
                LogoutWebSiteActivity.display(mActivity, "http://portal.example/accountLogoutSu.html ");

                break;
            case R.id.ll_xgmm:
                //修改密码
                ChangePwdActivity.display(mActivity);
                break;
            case R.id.ll_changephone:
                //更换手机号
                ChangePhoneActivity.display(mActivity);
                break;
            // ll_sfxx opens getSFXXWS only once user is loaded with a non-empty rzStatus other
            // than "1". Before the response arrives, or with rzStatus empty or "1", it opens
            // getSFRZ.
            case R.id.ll_sfxx:
                //是否完善
                if (user != null && !TextUtils.isEmpty(user.getRzStatus())
                        && !user.getRzStatus().equals("1")) {
                    WebSiteActivity.display(mActivity, H5Util.getSFXXWS());
                } else {
                    WebSiteActivity.display(mActivity, H5Util.getSFRZ());
                }
                break;
            case R.id.ll_exit:
                // On confirm the stored token is blanked first, then UPBApplication.finishMain
                // runs, and MainActivity is started before this screen finishes.
                new StockDeleteDialog(mActivity, "确定退出登录？", "") {
                    @Override
                    public void onComfirm() {
                        SharedPreferencesUtil.setString(mActivity, "key_token", "");
                        // 退出
                        UPBApplication.getInstance().finishMain();
                        MainActivity.display(mActivity);
                        finish();
                    }
                }.show();
                break;

        }
    }

    /**
     * Clears WebView state: the two WebView database files, every cookie and all Web Storage data.
     * It then records "1" under key_catch and shows a toast.
     */
    private void clearWebCatch() {
        // 清除网页访问留下的缓存
        mActivity.  deleteDatabase("webview.db");
        mActivity.  deleteDatabase("webviewCache.db");
        //清除cookie
        CookieSyncManager.createInstance(mActivity.getApplicationContext());
        // createInstance is called above because CookieSyncManager.getInstance, used in the
        // pre-Lollipop branch, throws unless an instance already exists.
        CookieManager cookieManager = CookieManager.getInstance();

        // From API 21 CookieManager.flush writes the removal to storage; older versions need the
        // CookieSyncManager sync instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        //清除localstorage
        WebStorage.getInstance().deleteAllData();

        SharedPreferencesUtil.setString(mActivity, "key_catch", "1");
        AppTips.showLongToast(mActivity,"清除成功！");
    }
    /**
     * Deletes depth first, removing files and subdirectories before dir itself, because
     * File.delete fails on a non-empty directory. When listFiles returns null, the method returns
     * without deleting dir.
     */
    private void deleteDirectory(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        dir.delete();
    }
}
