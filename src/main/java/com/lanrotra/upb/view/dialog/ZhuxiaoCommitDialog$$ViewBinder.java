/*
 * Binds ZhuxiaoCommitDialog's title and content text views and sends taps on the cancel and
 * confirm ids to onCancle and onComfirm. The two buttons are looked up only to attach listeners
 * and are not stored in fields.
 */
package com.lanrotra.upb.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class ZhuxiaoCommitDialog$$ViewBinder<T extends ZhuxiaoCommitDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The message names only the method, since this view is not kept in a field.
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

  /**
   * Only the two text fields exist to clear; the button listeners stay attached.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
  }
}
