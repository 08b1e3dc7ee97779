/*
 * Handles password recovery by phone: the user requests an SMS code, then submits it with a new
 * password typed twice. onCreateViewCompleted creates a 60-second TimeCount, which onClickSms
 * starts only after the server accepts the SMS request. While it runs, each tick disables the SMS
 * button and shows the seconds left, and onFinish re-enables it. onRestpsw checks the inputs in
 * order, calls UserApi.forgetPwd and closes the screen on success.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.StringUtils;
import com.lanrotra.upb.view.ClearEditText;
import com.lib.utils.AppTips;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends CommonActivity {

    /**
     * These fields are package-private because ForgetPwdActivity$$ViewBinder, in the same package,
     * assigns them directly; making them private would break that binder.
     */
    ClearEditText etPwdNew;
    ClearEditText etPwdNew2;
    ClearEditText code;
    ClearEditText etPhone;
    TextView btn_sms;
    TextView btn_comit;
    /**
     * Shared by the SMS callbacks, onDestroy and the button label updates; it exists only after
     * onCreateViewCompleted has run.
     */
    private TimeCount timeCount;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick/onFinish calls that would touch btn_sms after the screen
        // is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitle("找回密码");
        showTopColor();
        // 60000 ms in total with a 1000 ms interval gives about one label update per second for a
        // minute.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forgetpsw;
    }

    void onClickSms() {
        final String phone = etPhone.getText().toString();
        if (!StringUtils.isMobile(phone)) {
            AppTips.showToast(mActivity, "请输入正确的手机号");
            return;
        }
        UserApi.getSmsCode("", phone, UserApi.CODE_BACKPWD, new NSCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s) {
                // Starting the countdown only on success means a rejected request never locks the
                // button.
                timeCount.start();
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                // Cancel first, then call onFinish directly, so the button is re-enabled with its
                // original label at once, even if a countdown from an earlier request was still
                // running.
                timeCount.cancel();
                timeCount.onFinish();//重新获取
            }
        });
    }

    /**
     * This is a non-static inner class so it can reach btn_sms of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btn_sms.setEnabled(true);
            btn_sms.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btn_sms.setEnabled(false);
            // Integer division truncates, so with 59,500 ms left the label shows 59s.
            btn_sms.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }
    }


    /**
     * The checks run in this order: phone, code, both passwords non-empty, passwords equal, then
     * strength. The first one that fails shows a toast and returns before any request is sent. For
     * example, a filled first password with an empty second shows the empty-password toast, not
     * the mismatch toast.
     */
    void onRestpsw() {
        String phone = etPhone.getText().toString();
        if (!StringUtils.isMobile(phone)) {
            AppTips.showToast(mActivity, "请输入正确的手机号");
            return;
        }
        String verifyCode = code.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            AppTips.showToast(mActivity, "请输入正确的验证码");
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
        if (!newPwd.equals(newPwd2)) {
            AppTips.showToast(mActivity, "新密码输入不相同");
            return;
        }
        // Only newPwd is checked, which is enough because it already equals newPwd2.
        if (!StringUtils.checkPassWorld(newPwd)) {
            AppTips.showToast(mActivity, "请输入8-20位的数字、大写字母、小写字母、及特殊字符的密码");
            return;
        }

        // This callback overrides only onSuccess, so failures get NSCallback's default onFail
        // handling and the screen stays open.
        UserApi.forgetPwd(newPwd, phone, verifyCode, new NSCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s) {
                AppTips.showMyToast(mActivity, "修改成功");
                finish();
            }
        });
    }

    /**
     * Starts the screen with no extras.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

}
