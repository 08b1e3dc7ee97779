/*
 * Screen that switches between password login, SMS-code login and registration on one layout. Two
 * flags hold the mode: isLogin picks login or registration, and isUserNameLogin picks password or
 * code within login. Click handlers flip the flags and call changeType, which shows or hides input
 * rows and rewrites texts; initXieyi then rebuilds the agreement line with three clickable links.
 * Submitting is refused until the agreement check view is selected, after which commitLogin
 * validates the fields for the current mode and calls the matching UserApi method; on success the
 * returned string is saved as the token, a UserInfoSyncEvent is posted and the screen closes.
 */
package com.lanrotra.upb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.event.UserInfoSyncEvent;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.utils.StringUtils;
import com.lanrotra.upb.view.ClearEditText;
import com.lib.utils.AppTips;
import com.lib.utils.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录与注册
 */
public class LoginActivity extends CommonActivity {

    /**
     * Filled in by LoginActivity$$ViewBinder and left package-private so that binder can assign
     * them.
     */
    TextView tvDenglu;
    TextView tvZhuce;
    ClearEditText etPhone;
    LinearLayout llPhone;
    ClearEditText etCode;
    TextView tvRegiestSms;
    LinearLayout llCode;
    ClearEditText etLoginPassword;
    LinearLayout llPassword;
    TextView tvForget;
    Button btnLoginPhone;
    TextView tvChange;
    TextView tvXieyi;
    TextView tvCheck;
    /**
     * Starts as password login; it only matters while isLogin is true.
     */
    private boolean isUserNameLogin = true;
    /**
     * True for login and false for registration. It also chooses the SMS code type and the wording
     * of the agreement line.
     */
    private boolean isLogin = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitleBarDisable();
        showTopColor();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // timeCount is created in initView during onCreateViewCompleted; cancelling it here stops
        // onTick from writing to the SMS button after the activity is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    private void initView() {
        initXieyi();
        // 60000 ms in total with a tick every 1000 ms, so the SMS button counts down for one
        // minute.
        timeCount = new TimeCount(60000, 1000);
    }

    public static void display(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Starts this screen expecting a result under the given request code.
     */
    public static void display(Activity context, int code) {
        context.startActivityForResult(new Intent(context, LoginActivity.class), code);
    }

    /**
     * Applies the current isLogin and isUserNameLogin to the views. Login mode hides the login
     * tab, shows the register tab and the switch link, then shows either the password row with the
     * forgot link or the code row. In code login the forgot link is INVISIBLE, so it still takes
     * up its space. Registration shows the phone, code and password rows together and hides the
     * switch and forgot links. llPhone is set only in the registration branch.
     */
    private void changeType() {
        if (isLogin) {
            tvDenglu.setVisibility(View.GONE);
            tvZhuce.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);
            if (isUserNameLogin) {
                llCode.setVisibility(View.GONE);
                llPassword.setVisibility(View.VISIBLE);
                btnLoginPhone.setText("登录");
                tvChange.setText("验证码登录");
                tvForget.setVisibility(View.VISIBLE);
            } else {
                llCode.setVisibility(View.VISIBLE);
                llPassword.setVisibility(View.GONE);
                btnLoginPhone.setText("登录");
                tvChange.setText("密码登录");
                tvForget.setVisibility(View.INVISIBLE);
            }
        } else {
            tvDenglu.setVisibility(View.VISIBLE);
            tvZhuce.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.VISIBLE);
            btnLoginPhone.setText("注册");
            tvChange.setVisibility(View.GONE);
            tvForget.setVisibility(View.GONE);

        }
        // The agreement sentence begins with a different word in each mode, so it is rebuilt after
        // every mode change.
        initXieyi();
    }

    /**
     * Builds the agreement text and marks its three bracketed titles as links, each opening its
     * own web page through WebSiteActivity.
     */
    private void initXieyi() {


        String text;
        if (!isLogin) {
            text = "注册即代表您同意我们的《用户协议》、《服务协议》和《隐私政策》。";

        } else {
            text = "登录即代表您同意我们的《用户协议》、《服务协议》和《隐私政策》。";
        }
        SpannableStringBuilder bulider = new SpannableStringBuilder();
        bulider.append(text);

        // Each span covers six chars: a four-character title plus both brackets. In either wording
        // the first 《 is at index 11, so this span covers 11 to 17; the second 《 sits at 18 and
        // the last at 25. Both wordings have the same length, so the offsets match in each mode.
        // Any edit to the text must keep each title at four characters, or the spans will cut into
        // it.
        int idx = text.indexOf("《");
        // 为不同的文字设置不同的ClickableSpan
        bulider.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                WebSiteActivity.display(mActivity, "http://portal.example/registrationAgreementSu.html", "hide");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text in the app's main color instead of the default link color.
                ds.setColor(mActivity.getResources().getColor(R.color.main_color));
                // 去掉底层是否
                ds.setUnderlineText(false);
            }
        }, idx, idx + 6, 0);


        // Start of the second bracketed title, taken from UIUtil.getCharacterPosition with
        // occurrence 2.
        int idx2 = UIUtil.getCharacterPosition(text, 2, "《");

        bulider.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebSiteActivity.display(mActivity, "http://portal.example/userService.html", "hide");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.main_color));
                // 去掉底层是否
                ds.setUnderlineText(false);
            }
        }, idx2, idx2 + 6, 0);

        // lastIndexOf reaches the third title because the text contains exactly three 《.
        int idx3 = text.lastIndexOf("《");
        // 为不同的文字设置不同的ClickableSpan
        bulider.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                WebSiteActivity.display(mActivity, "http://portal.example/privacyPolicy.html", "hide");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.main_color));
                // 去掉底层是否
                ds.setUnderlineText(false);
            }
        }, idx3, idx3 + 6, 0);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the links would do nothing.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setText(bulider, TextView.BufferType.SPANNABLE);
    }

    /**
     * Single click handler for every bound clickable view, told apart by id. Switching between
     * login and registration clears tvCheck, so the agreement has to be accepted again in the new
     * mode. Tapping the tab that is already active does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_denglu:
                if (!isLogin) {
                    isLogin = true;
                    tvCheck.setSelected(false);
                    changeType();
                }
                break;
            case R.id.tv_zhuce:
                if (isLogin) {
                    isLogin = false;
                    tvCheck.setSelected(false);
                    changeType();
                }
                break;
            case R.id.tv_regiest_sms:
                getSMSCode();
                break;
            case R.id.btn_login_phone:
                // The selected state of tvCheck stands for acceptance of the agreement; while it
                // is unselected no request is sent.
                if (!tvCheck.isSelected()) {
                    AppTips.showLongToast(mActivity, "请先同意相关协议");
                    return;
                }
                commitLogin();
                break;
            case R.id.tv_change:
                // Flips between password and code login. changeType only honours this while
                // isLogin is true, and the switch link is hidden during registration.
                if (isUserNameLogin) {
                    isUserNameLogin = false;
                } else {
                    isUserNameLogin = true;
                }
                changeType();
                break;
            case R.id.tv_check:
                if (tvCheck.isSelected()) {
                    tvCheck.setSelected(false);
                } else {
                    tvCheck.setSelected(true);
                }
                break;
            case R.id.tv_forget:
                ForgetPwdActivity.display(mActivity);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Requests an SMS code for the typed phone number, using the registration type when
     * registering and the login type otherwise. A successful send starts the countdown. A failure
     * cancels it and calls onFinish directly, so the button is enabled again with its normal text.
     */
    private void getSMSCode() {
        String phone = etPhone.getText().toString();
        if (!StringUtils.isMobile(phone)) {
            AppTips.showToast(mActivity, "请输入正确的手机号");
            return;
        }
        UserApi.getSmsCode("", phone, !isLogin ? UserApi.CODE_REGIST : UserApi.CODE_LOGIN, new NSCallback<String>(LoginActivity.this, String.class, true, "正在发送验证码...") {
            @Override
            public void onSuccess(String resp) {
                // 获取验证码文本框倒计时
                timeCount.start();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                timeCount.cancel();
                timeCount.onFinish();
            }
        });
    }

    /**
     * Checks the fields the current mode shows and stops with a toast at the first empty or
     * invalid one. It then sends one request: name with password, phone with SMS code, or for
     * registration phone, code and a password that passes StringUtils.checkPassWorld. All three
     * success paths store the response string under key_token, post UserInfoSyncEvent and finish.
     * Failures go to NSCallback's own onFail, since none of these callbacks overrides it.
     */
    private void commitLogin() {
        if (isLogin) {
            if (isUserNameLogin) {
                // 用户名登录
                String name = etPhone.getText().toString();
                // Password login accepts any non-empty name, so this field is not checked with
                // isMobile here.
                if (TextUtils.isEmpty(name)) {
                    AppTips.showToast(mActivity, "请输入用户名/手机号");
                    return;
                }

                String pwd = etLoginPassword.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    AppTips.showToast(mActivity, "请输入密码");
                    return;
                }

                UserApi.login_phone(name, pwd, new NSCallback<String>(LoginActivity.this, String.class, true, "正在发送验证码...") {
                    @Override
                    public void onSuccess(String resp) {
                        SharedPreferencesUtil.setString(mActivity, "key_token", resp);
                        EventBus.getDefault().post(new UserInfoSyncEvent());//登录成功后发送事件，通知相关页面更新用户数据。
                        finish();
                    }
                });
            } else {
                // 手机号登录
                String phone = etPhone.getText().toString();
                if (!StringUtils.isMobile(phone)) {
                    AppTips.showToast(mActivity, "请输入正确的手机号");
                    return;
                }

                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    AppTips.showToast(mActivity, "请输入验证码");
                    return;
                }


                UserApi.login_code(phone, code, new NSCallback<String>(LoginActivity.this, String.class, true, "正在发送验证码...") {
                    @Override
                    public void onSuccess(String resp) {
                        SharedPreferencesUtil.setString(mActivity, "key_token", resp);
                        EventBus.getDefault().post(new UserInfoSyncEvent());//登录成功后发送事件，通知相关页面更新用户数据。
                        finish();
                    }
                });
            }
        } else {
            // 注册
            String phone = etPhone.getText().toString();
            if (!StringUtils.isMobile(phone)) {
                AppTips.showToast(mActivity, "请输入正确的手机号");
                return;
            }

            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                AppTips.showToast(mActivity, "请输入验证码");
                return;
            }


            String pwd = etLoginPassword.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                AppTips.showToast(mActivity, "请输入密码");
                return;
            }
            // 8-20位的数字、大写字母、小写字母、及特殊字符的密码
            if (!StringUtils.checkPassWorld(pwd)) {
                AppTips.showToast(mActivity, "请输入8-20位的数字、大写字母、小写字母、及特殊字符的密码");
                return;
            }
            UserApi.regist("", code, phone, pwd, new NSCallback<String>(LoginActivity.this, String.class, true, "正在发送验证码...") {
                @Override
                public void onSuccess(String resp) {
                    SharedPreferencesUtil.setString(mActivity, "key_token", resp);
                    EventBus.getDefault().post(new UserInfoSyncEvent());//注册成功后发送事件，通知相关页面更新用户数据。
                    finish();
                }
            });

        }
    }

    private TimeCount timeCount;

    /**
     * Drives the countdown on tvRegiestSms. It is an inner class so it can reach the activity's
     * views.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvRegiestSms.setEnabled(true);
            tvRegiestSms.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            tvRegiestSms.setEnabled(false);
            // The button is disabled on every tick so a code cannot be requested again
            // mid-countdown. Integer division drops the fraction: with 45800 ms left the button
            // shows 45.
            tvRegiestSms.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
