/*
 * Screen that starts a phone-number change: it shows the stored user's phone, asks the server to
 * send an SMS code to it, and submits that phone with the typed code before moving on to
 * ChangePhone2Activity. The generated binder fills the view fields before onCreateViewCompleted
 * runs, and that method creates the 60-second TimeCount. onClickSms and the failure callbacks
 * start or reset that timer, which drives the enabled state and label of the SMS button.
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
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.view.ClearEditText;
import com.lib.utils.AppTips;

public class ChangePhoneActivity extends CommonActivity {
    ClearEditText code;
    TextView tvPhone;
    TextView btn_sms;
    TextView btn_comit;

    private TimeCount timeCount;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the ticks before the binder's unbind nulls
        // btn_sms.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitle("更改手机号");
        showTopColor();
        String phone = SharedPreferencesUtil.getUser(mActivity).getUserPhone();
        tvPhone.setText(phone);
        // 60000 ms in total with a 1000 ms interval gives one onTick per second for about a
        // minute.
        timeCount = new TimeCount(60000, 1000);
    }


    void onClickSms() {
        String phone = tvPhone.getText().toString();
        // The phone sent is whatever tvPhone shows, which is the stored number set in
        // onCreateViewCompleted; the countdown starts only once the server reports success.
        UserApi.getSmsCode(SharedPreferencesUtil.getUser(mActivity).getUserAccount(), phone, UserApi.CODE_VALIPHEPHONE, new NSCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s) {
                timeCount.start();
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                timeCount.cancel();
                // onFinish is called directly after cancel, so a failed request re-enables the
                // button and restores its label at once.
                timeCount.onFinish();
            }
        });
    }

    void onRestpsw() {
        commitPhone();
    }

    void commitPhone() {
        String phone = tvPhone.getText().toString();
        String code = this.code.getText().toString();
        // An empty code stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(code)) {
            AppTips.showMyToast(mActivity, "请输入验证码");
            return;
        }
        UserApi.commitPhone(phone, code, new NSCallback.NSTokenCallback<String>(this, String.class) {
            @Override
            public void onSuccess() {
                ChangePhone2Activity.display(mActivity);
                finish();
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                timeCount.cancel();
                timeCount.onFinish();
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
            // Integer division drops the remainder, so 59999 ms remaining shows as 59.
            btn_sms.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }
    }

    public static void display(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_resetphone;
    }
}
