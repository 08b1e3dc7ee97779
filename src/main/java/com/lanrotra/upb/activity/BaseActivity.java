/*
 * Declares the login-expired and progress-dialog hooks that every concrete activity must supply on
 * top of FragmentActivity.
 */
package com.lanrotra.upb.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 所有activity的根：登录失效与进度框由子类实现
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract void notLogin();

    public abstract void showProgressDialog(String text);

    public abstract void closeProgressDialog();
}
