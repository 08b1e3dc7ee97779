/*
 * Wires ChangePhoneActivity's views and click handlers from the inflated layout. bind looks up
 * each view by id, casts it into the matching target field, and attaches debounced listeners that
 * call the target's methods; unbind clears those fields. bind runs from CommonActivity.doOnCreate
 * after the content layout has been added, and unbind runs from its onDestroy.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

// Generated code from Butter Knife. Do not modify!
public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the id is absent from
    // the layout, so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.et_resetpsw_code, "field 'code'");
    target.code = finder.castView(view, R.id.et_resetpsw_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_regiest_sms, "field 'btn_sms' and method 'onClickSms'");
    target.btn_sms = finder.castView(view, R.id.tv_regiest_sms, "field 'btn_sms'");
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
    target.code = null;
    target.tvPhone = null;
    target.btn_sms = null;
    target.btn_comit = null;
  }
}
