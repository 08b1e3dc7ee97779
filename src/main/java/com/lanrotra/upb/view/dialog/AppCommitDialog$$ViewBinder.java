/*
 * Connects AppCommitDialog's cancel and confirm views to onCancle and onComfirm when the dialog
 * constructor calls ButterKnife.bind(this). Each listener is a DebouncingOnClickListener, which
 * filters rapid repeat taps. No fields are bound, so unbind has nothing to clear.
 */
package com.lanrotra.upb.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class AppCommitDialog$$ViewBinder<T extends AppCommitDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comfirm, "method 'onComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
