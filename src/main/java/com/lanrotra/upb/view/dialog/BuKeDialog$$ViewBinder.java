/*
 * Binds BuKeDialog's count text and its two buttons when the dialog constructor calls
 * ButterKnife.bind(this). The view with id tv_count is stored in the field tvContent. The cancel
 * and confirm views call onCancle and onComfirm through debounced listeners. unbind clears only
 * tvContent.
 */
package com.lanrotra.upb.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class BuKeDialog$$ViewBinder<T extends BuKeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming this field in the message, if the inflated layout lacks
    // tv_count.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_count, "field 'tvContent'");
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
    target.tvContent = null;
  }
}
