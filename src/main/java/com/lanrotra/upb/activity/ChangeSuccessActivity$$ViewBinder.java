/*
 * Attaches a debounced click listener to the tv_resetpsw_commit view that calls
 * ChangeSuccessActivity.onRestpsw; no field is bound, so unbind has nothing to clear.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

// Generated code from Butter Knife. Do not modify!
public class ChangeSuccessActivity$$ViewBinder<T extends ChangeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so a layout that lacks this id fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_resetpsw_commit, "method 'onRestpsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRestpsw();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
