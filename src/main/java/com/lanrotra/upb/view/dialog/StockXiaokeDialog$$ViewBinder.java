/*
 * Connects a StockXiaokeDialog to its layout. tv_title and tv_content are stored in tvTitle and
 * tvContent. tv_cancle and tv_comfirm get debounced listeners that call onCancle and onComfirm.
 */
package com.lanrotra.upb.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class StockXiaokeDialog$$ViewBinder<T extends StockXiaokeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is absent, so dialog_xydelete must hold all four ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancle();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comfirm, "method 'onComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are cleared, and the click listeners stay attached.
    target.tvTitle = null;
    target.tvContent = null;
  }
}
