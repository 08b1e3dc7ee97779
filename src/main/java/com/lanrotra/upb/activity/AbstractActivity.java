/*
 * Base activity that binds views, registers itself with a screen manager on create, and removes
 * itself on destroy. It also offers a login-expired dialog, a loading dialog and toast alerts to
 * subclasses. Dialog work is posted through the activity's handler, whose messages go to the
 * overridable dealwithMessage hook. Permission results are passed on to MyEasyPermissions, with
 * this activity as the callback target.
 */
package com.lanrotra.upb.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.ButterKnife;

import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.view.dialog.LoadingProgressDialog;
import com.lib.activity.ActivityManager;
import com.lib.utils.AppTips;
import com.lib.utils.MyEasyPermissions;

import java.util.List;

/**
 * activity基类
 */
public class AbstractActivity extends BaseActivity implements MyEasyPermissions.PermissionCallbacks   {
	/**
	 * Set to this in onCreate and used by anonymous callbacks as their context, so it is null
	 * until onCreate runs.
	 */
	public AbstractActivity mActivity;
	/**
	 * True from doOnCreate until onDestroy, which lets code tell whether the activity is still
	 * alive.
	 */
	public boolean isActivityValid;
	public boolean userFragement = false;
	private LoadingProgressDialog _progressDialog;
	/**
	 * Login-expired dialog, built once by notLogin and reused on later calls.
	 */
	AlertDialog dialog;

	/**
	 * 标记该activity使用fragment
	 */
	protected void setUserFragement() {
		userFragement = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mActivity = this;

		// A subclass that overrides doOnCreate without calling super loses the view binding, the
		// valid flag and the screen-manager registration.
		doOnCreate(savedInstanceState);
	}

	protected void doOnCreate(Bundle savedInstanceState) {
		ButterKnife.bind(this);
		isActivityValid = true;
		ActivityManager.getScreenManager().pushActivity(this);
	}

	protected String getDisplayTitle() {
		return "";
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		isActivityValid = false;
		// Matches the push in doOnCreate, so the manager drops this activity once it is destroyed.
		ActivityManager.getScreenManager().popActivity(this);

	}

	@Override
	public void notLogin() {
		try {
			// checkout and building the dialog happen only on the first call; later calls just
			// show the existing dialog again if it is hidden. Any exception is swallowed.
			if (dialog == null) {
				UPBApplication.getInstance().checkout();
				dialog = new AlertDialog.Builder(mActivity).setTitle("提醒").setMessage("登录已失效，请重新登录！！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						UPBApplication.gotoLogin(mActivity);
					}
				}).show();
			}
			if (!dialog.isShowing()) {
				dialog.show();
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void closeProgressDialog() {
		// Posting through the handler queues the dismiss behind any show that was posted earlier,
		// so a show followed by a close runs in that order.
		handler.post(new Runnable() {

			@Override
			public void run() {
				try {
					if (_progressDialog != null) {
						_progressDialog.dismiss();
					}
				} catch (Exception e) {

				}
			}
		});
	}

	@Override
	public void showProgressDialog(String text) {

		handler.post(new Runnable() {

			@Override
			public void run() {
				try {
					// The loading dialog is created lazily once and reused; the text argument is
					// not shown in it.
					if (_progressDialog == null) {
						_progressDialog = new LoadingProgressDialog(mActivity);
					}
					if (!_progressDialog.isShowing()) {
						_progressDialog.show();
					}
				} catch (Exception e) {

				}

			}
		});
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	@Override
	protected void onRestart() {

		super.onRestart();
		// On restart, 1600 ms later, closes the loading dialog if it is still up, so one left open
		// before the activity was stopped does not stay on screen.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					if (_progressDialog != null && _progressDialog.isShowing()) {
						closeProgressDialog();
					}
				} catch (Exception e) {

				}
			}
		}, 1600);
	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	protected void dealwithMessage(Message msg) {

	}

	/**
	 * Every message sent to this handler reaches dealwithMessage, which does nothing unless a
	 * subclass overrides it; the dialog methods also post their work here.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			dealwithMessage(msg);
		}

	};

	public void alert(String text) {
		AppTips.showToast(mActivity, text);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		try {
			// An exception from the superclass is ignored, so the result still reaches
			// MyEasyPermissions below.
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} catch (Exception e) {
		}
		// 必须写，否则没有回调函数中的代码
		MyEasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {

	}

}
