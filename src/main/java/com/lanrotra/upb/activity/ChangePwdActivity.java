/*
 * Password-change screen that requires the phone, an SMS code, the old password and the new
 * password typed twice. onClickSms checks the phone and requests a code, then starts the 60-second
 * TimeCount on success or resets the button on failure. onRestpsw checks the inputs in a fixed
 * order and stops at the first failure with a toast, and only then calls resetPwd. On success it
 * clears the stored token, finishes the main screen and reopens MainActivity before closing this
 * one.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanrotra.upb.MainActivity;
import com.lanrotra.upb.R;
import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.utils.StringUtils;
import com.lanrotra.upb.view.ClearEditText;
import com.lib.utils.AppTips;

public class ChangePwdActivity extends CommonActivity {
    ClearEditText etPwdOld;
    ClearEditText etPwdNew;
    ClearEditText etPwdNew2;
    ClearEditText code;
    ClearEditText etPhone;
    TextView btn_sms;
    TextView btn_comit;
    private TimeCount timeCount;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps onTick from running after unbind has nulled
        // btn_sms.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitle("密码修改");
        showTopColor();
        timeCount = new TimeCount(60000, 1000);
    }


    void onClickSms() {
        String phone = etPhone.getText().toString();
        // An invalid number returns early, so no request is sent and no countdown starts.
        if (!StringUtils.isMobile(phone)) {
            AppTips.showToast(mActivity, "请输入正确的手机号");
            return;
        }
        // The code is requested for the stored account with the CODE_BACKPWD type, whereas
        // ChangePhoneActivity uses CODE_VALIPHEPHONE.
        UserApi.getSmsCode(SharedPreferencesUtil.getUser(mActivity).getUserAccount(), phone, UserApi.CODE_BACKPWD, new NSCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s) {
                timeCount.start();
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                timeCount.cancel();
                // Calling onFinish by hand after cancel restores the enabled button at once
                // instead of waiting out the timer.
                timeCount.onFinish();
            }
        });
    }

    void onRestpsw() {
        String phone = etPhone.getText().toString();
        if (!StringUtils.isMobile(phone)) {
            AppTips.showToast(mActivity, "请输入正确的手机号");
            return;
        }
        String code = this.code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            AppTips.showToast(mActivity, "请输入正确的验证码");
            return;
        }
        String oldPwd = etPwdOld.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            AppTips.showToast(mActivity, "旧密码不能为空");
            return;
        }
        String newPwd = etPwdNew.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            AppTips.showToast(mActivity, "新密码不能为空");
            return;
        }
        String newPwd2 = etPwdNew2.getText().toString();
        if (TextUtils.isEmpty(newPwd2)) {
            AppTips.showToast(mActivity, "新密码不能为空");
            return;
        }
        // Both new-password fields are already known to be non-empty here; this compares them
        // exactly, including case and whitespace.
        if (!newPwd.equals(newPwd2)) {
            AppTips.showToast(mActivity, "新密码输入不相同");
            return;
        }
        // The StringUtils.checkPassWorld strength rule runs only after the two entries match, so a
        // mismatch is reported first.
        if (!StringUtils.checkPassWorld(newPwd)) {
            AppTips.showToast(mActivity, "请输入8-20位的数字、大写字母、小写字母、及特殊字符的密码");
            return;
        }
        UserApi.resetPwd(oldPwd, newPwd, phone, code, new NSCallback.NSTokenCallback<String>(this, String.class, true, "验证中……") {
            @Override
            public void onSuccess(String s) {
                //这个地方要退出登陆
                SharedPreferencesUtil.setString(mActivity, "key_token", "");
                // The token is overwritten first; then the main screen is finished and started
                // again with argument 2, and this activity closes last.
                UPBApplication.getInstance().finishMain();
                MainActivity.display(mActivity, 2);
                finish();

            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btn_sms.setEnabled(true);
            btn_sms.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btn_sms.setEnabled(false);
            btn_sms.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }
    }

    public static void display(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_resetpsw;
    }
}
