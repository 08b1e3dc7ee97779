/*
 * Connects the forgot-password screen's views to ForgetPwdActivity. bind finds each required view
 * by resource id in the source and casts it into the matching field of the target. It also hooks
 * the SMS and submit buttons to the activity's onClickSms and onRestpsw. unbind releases every
 * field that bind set.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the layout lacks
    // this id, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_pwd_new, "field 'etPwdNew'");
    target.etPwdNew = finder.castView(view, R.id.et_pwd_new, "field 'etPwdNew'");
    view = finder.findRequiredView(source, R.id.et_pwd_new2, "field 'etPwdNew2'");
    target.etPwdNew2 = finder.castView(view, R.id.et_pwd_new2, "field 'etPwdNew2'");
    view = finder.findRequiredView(source, R.id.et_resetpsw_code, "field 'code'");
    target.code = finder.castView(view, R.id.et_resetpsw_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_regiest_sms, "field 'btn_sms' and method 'onClickSms'");
    target.btn_sms = finder.castView(view, R.id.tv_regiest_sms, "field 'btn_sms'");
    // The listener goes on the same view stored in btn_sms; DebouncingOnClickListener ignores
    // rapid repeat clicks, so a double tap does not fire two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSms();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resetpsw_commit, "field 'btn_comit' and method 'onRestpsw'");
    target.btn_comit = finder.castView(view, R.id.tv_resetpsw_commit, "field 'btn_comit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestpsw();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the six fields bind assigned; the click listeners stay attached to the views
    // themselves.
    target.etPwdNew = null;
    target.etPwdNew2 = null;
    target.code = null;
    target.etPhone = null;
    target.btn_sms = null;
    target.btn_comit = null;
  }
}
