/*
 * Wires the agreement dialog's views to its fields and click handlers when ButterKnife.bind(this)
 * runs in the dialog constructor. bind looks up the title and content TextViews and the cancel and
 * confirm views in the inflated layout. unbind nulls only the two fields, because the click
 * listeners are held by the views themselves.
 */
package com.lanrotra.upb.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class AggrementDialog$$ViewBinder<T extends AggrementDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in the message, if the id is absent from the
    // layout the dialog inflated.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onCancle once.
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
    target.tvTitle = null;
    target.tvContent = null;
  }
}
