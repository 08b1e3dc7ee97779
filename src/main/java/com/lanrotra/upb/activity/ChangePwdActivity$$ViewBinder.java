/*
 * Binds ChangePwdActivity's five input fields and its two buttons from the inflated layout, and
 * routes button clicks to onClickSms and onRestpsw through debounced listeners. bind requires
 * every id to exist in the layout, and unbind nulls the seven fields that bind set so the activity
 * stops holding the views.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

// Generated code from Butter Knife. Do not modify!
public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd_old, "field 'etPwdOld'");
    target.etPwdOld = finder.castView(view, R.id.et_pwd_old, "field 'etPwdOld'");
    view = finder.findRequiredView(source, R.id.et_pwd_new, "field 'etPwdNew'");
    target.etPwdNew = finder.castView(view, R.id.et_pwd_new, "field 'etPwdNew'");
    view = finder.findRequiredView(source, R.id.et_pwd_new2, "field 'etPwdNew2'");
    target.etPwdNew2 = finder.castView(view, R.id.et_pwd_new2, "field 'etPwdNew2'");
    view = finder.findRequiredView(source, R.id.et_resetpsw_code, "field 'code'");
    target.code = finder.castView(view, R.id.et_resetpsw_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The same view is kept as the field btn_sms, whose enabled state the countdown toggles, and
    // it also gets the click listener; the description string names both uses for error messages.
    view = finder.findRequiredView(source, R.id.tv_regiest_sms, "field 'btn_sms' and method 'onClickSms'");
    target.btn_sms = finder.castView(view, R.id.tv_regiest_sms, "field 'btn_sms'");
    // DebouncingOnClickListener drops further clicks until the main thread has run again after the
    // first one, so a quick double tap sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSms();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resetpsw_commit, "field 'btn_comit' and method 'onRestpsw'");
    target.btn_comit = finder.castView(view, R.id.tv_resetpsw_commit, "field 'btn_comit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRestpsw();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPwdOld = null;
    target.etPwdNew = null;
    target.etPwdNew2 = null;
    target.code = null;
    target.etPhone = null;
    target.btn_sms = null;
    target.btn_comit = null;
  }
}
