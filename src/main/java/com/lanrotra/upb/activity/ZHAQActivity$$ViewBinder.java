/*
 * Connects the views of a ZHAQActivity to its fields and its click handler. bind looks up each
 * view by id in source and stores five of them on the target. It attaches a debouncing click
 * listener to six views, and each listener forwards to target.onViewClicked. unbind clears the
 * stored fields, but the listeners stay on the views.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class ZHAQActivity$$ViewBinder<T extends ZHAQActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the given description when the id is missing
   * from source, so every id here must exist in the activity's layout. castView casts the found
   * view to the type of the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_sfxx, "field 'lineSFXX'");
    target.lineSFXX = view;
    view = finder.findRequiredView(source, R.id.ll_sfxx, "field 'llSFXX' and method 'onViewClicked'");
    target.llSFXX = finder.castView(view, R.id.ll_sfxx, "field 'llSFXX'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXing = finder.castView(finder.findRequiredView(source, R.id.tv_xing, "field 'tvXing'"), R.id.tv_xing, "field 'tvXing'");
    target.tvSFXX = finder.castView(finder.findRequiredView(source, R.id.tv_sfxx, "field 'tvSFXX'"), R.id.tv_sfxx, "field 'tvSFXX'");
    view = finder.findRequiredView(source, R.id.tv_zhuxiao, "field 'tvZhuxiao' and method 'onViewClicked'");
    target.tvZhuxiao = finder.castView(view, R.id.tv_zhuxiao, "field 'tvZhuxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_xgmm, ll_changephone, ll_exit and ll_qchc get a click listener but no field, so the
    // activity can only react to them inside onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_xgmm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changephone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qchc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lineSFXX = null;
    target.llSFXX = null;
    target.tvXing = null;
    target.tvSFXX = null;
    target.tvZhuxiao = null;
  }
}
