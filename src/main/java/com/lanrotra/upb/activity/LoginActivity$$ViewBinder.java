/*
 * Connects LoginActivity to its layout. bind looks up each view by resource id in the source and
 * casts it into the matching field of the target. On eight of those views it installs a click
 * listener that forwards every click to the target's onViewClicked, which tells the views apart by
 * id. unbind clears the same fourteen fields so the activity stops holding its views. bind has to
 * run once the layout exists, and every id it names must be present in that layout.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing from the layout, so
   * adding or removing one of these views in the layout means changing the matching lines here.
   * castView turns the found View into the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each id: it receives the found view, is cast into the field,
    // then gets its listener. Those three steps for one id must stay together before view is
    // overwritten by the next lookup.
    view = finder.findRequiredView(source, R.id.tv_denglu, "field 'tvDenglu' and method 'onViewClicked'");
    target.tvDenglu = finder.castView(view, R.id.tv_denglu, "field 'tvDenglu'");
    // DebouncingOnClickListener guards against rapid repeated clicks. doClick hands the clicked
    // view to onViewClicked, so one handler in the activity serves every clickable view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = finder.castView(view, R.id.tv_zhuce, "field 'tvZhuce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in a single expression, without going through
    // the reused local.
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.llPhone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_regiest_sms, "field 'tvRegiestSms' and method 'onViewClicked'");
    target.tvRegiestSms = finder.castView(view, R.id.tv_regiest_sms, "field 'tvRegiestSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCode = finder.castView(finder.findRequiredView(source, R.id.ll_code, "field 'llCode'"), R.id.ll_code, "field 'llCode'");
    target.etLoginPassword = finder.castView(finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'"), R.id.et_login_password, "field 'etLoginPassword'");
    target.llPassword = finder.castView(finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'"), R.id.ll_password, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_phone, "field 'btnLoginPhone' and method 'onViewClicked'");
    target.btnLoginPhone = finder.castView(view, R.id.btn_login_phone, "field 'btnLoginPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXieyi = finder.castView(finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi'"), R.id.tv_xieyi, "field 'tvXieyi'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button only gets a click listener and is never stored in a field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * These fields must stay non-private in LoginActivity so this binder, in the same package, can
   * both assign and clear them.
   */
  @Override public void unbind(T target) {
    target.tvDenglu = null;
    target.tvZhuce = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etCode = null;
    target.tvRegiestSms = null;
    target.llCode = null;
    target.etLoginPassword = null;
    target.llPassword = null;
    target.tvForget = null;
    target.btnLoginPhone = null;
    target.tvChange = null;
    target.tvXieyi = null;
    target.tvCheck = null;
  }
}
