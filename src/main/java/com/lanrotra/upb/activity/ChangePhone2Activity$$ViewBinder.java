/*
 * ButterKnife binder for ChangePhone2Activity. bind assigns the code and phone inputs and the two
 * text buttons to the target. It also attaches debouncing click listeners that call onClickSms for
 * the SMS button and onRestphone for the commit button. unbind nulls the four fields but leaves
 * the listeners on the views.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class ChangePhone2Activity$$ViewBinder<T extends com.lanrotra.upb.activity.ChangePhone2Activity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.et_resetpsw_code, "field 'code'");
		target.code = finder.castView(view, R.id.et_resetpsw_code, "field 'code'");
		view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
		target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
		view = finder.findRequiredView(source, R.id.tv_regiest_sms, "field 'btn_sms' and method 'onClickSms'");
		target.btn_sms = finder.castView(view, R.id.tv_regiest_sms, "field 'btn_sms'");
		// DebouncingOnClickListener ignores a repeat click that arrives while an earlier one is
		// still pending, so a fast double tap requests only one SMS code.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickSms();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_resetpsw_commit, "field 'btn_comit' and method 'onRestphone'");
		target.btn_comit = finder.castView(view, R.id.tv_resetpsw_commit, "field 'btn_comit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onRestphone();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the views keep their click listeners.
		target.code = null;
		target.etPhone = null;
		target.btn_sms = null;
		target.btn_comit = null;
	}
}
