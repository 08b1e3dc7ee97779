/*
 * Screen for changing the account's phone number. onClickSms checks the new number and requests a
 * verification code, starting a 60-second countdown on the SMS button when the request succeeds.
 * onRestphone checks that both inputs are filled, then submits the change. On success it opens the
 * success screen and closes this one. The view fields and click handlers are wired by the
 * generated binder.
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
import com.lanrotra.upb.utils.StringUtils;
import com.lanrotra.upb.view.ClearEditText;
import com.lib.utils.AppTips;

public class ChangePhone2Activity extends CommonActivity {
	TextView btn_comit;
	TextView btn_sms;
	ClearEditText code;
	ClearEditText etPhone;
	private TimeCount timeCount;

	@Override
	protected int getContentView() {
		return R.layout.activity_resetphone2;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Cancels the countdown so it does not keep ticking on views after the activity is gone.
		timeCount.cancel();
		super.onDestroy();
	}

	@Override
	protected void onCreateViewCompleted() {
		setTitle("更改手机号");
		showTopColor();
		// 60 s total with 1 s ticks; onTick divides with truncation, so 45500 ms left shows 45s.
		timeCount = new TimeCount(60 * 1000, 1000);
	}

	void onClickSms() {
		String phone = etPhone.getText().toString();
		if (!StringUtils.isMobile(phone)) {
			AppTips.showToast(mActivity, "请输入正确的手机号");
			return;
		}

		// The code is requested for the stored user's account and the new number, with
		// CODE_CHANGEPHONE as its purpose.
		UserApi.getSmsCode(SharedPreferencesUtil.getUser(mActivity).getUserAccount(), phone, UserApi.CODE_CHANGEPHONE, new NSCallback<String>(this, String.class) {
			@Override
			public void onSuccess(String str) {
				timeCount.start();
			}

			@Override
			public void onFail(int status, String msg) {
				super.onFail(status, msg);
				// cancel does not fire onFinish, so it is called directly to re-enable the button
				// and restore its label.
				timeCount.cancel();
				timeCount.onFinish();
			}
		});
	}

	void onRestphone() {
		String phone = etPhone.getText().toString();
		// Only emptiness is checked here, unlike onClickSms, which also checks the number's
		// format.
		if (TextUtils.isEmpty(phone)) {
			AppTips.showMyToast(mActivity, "请输入手机号");
			return;
		}
		String smsCode = code.getText().toString();
		if (TextUtils.isEmpty(smsCode)) {
			AppTips.showMyToast(mActivity, "请输入验证码");
			return;
		}
		UserApi.changePhone(phone, smsCode, new NSCallback.NSTokenCallback<String>(this, String.class) {
			@Override
			public void onSuccess() {
				ChangeSuccessActivity.display(mActivity);
				// The activity finishes after starting the success screen, so Back does not return
				// to this form.
				finish();
			}

			@Override
			public void onFail(int status, String msg) {
				super.onFail(status, msg);
				timeCount.cancel();
				timeCount.onFinish();
			}
		});
	}

	public static void display(Context context) {
		Intent intent = new Intent(context, ChangePhone2Activity.class);
		context.startActivity(intent);
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() { // 计时完毕时触发
			btn_sms.setEnabled(true);
			btn_sms.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			btn_sms.setEnabled(false);
			btn_sms.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
		}
	}
}
