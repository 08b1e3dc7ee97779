/*
 * Attaches one DebouncingOnClickListener to each clickable view in MyFragment's layout, and each
 * listener passes the tapped view to target.onViewClicked. bind looks up all 23 ids through the
 * Finder with findRequiredView, reusing one local variable for all of them. unbind is empty.
 */
package com.lanrotra.upb.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

/**
 * Wires MyFragment's clickable views to onViewClicked, which switches on the view id. MyFragment
 * sets all of its fields by findViewById, so only click listeners are attached here.
 * findRequiredView throws if an id is missing from fragment_mine.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches. The first missing id throws, and no listener after it
   * gets attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes this binding in the exception thrown when xieyi1 cannot be
    // found.
    view = finder.findRequiredView(source, R.id.xieyi1, "method 'onViewClicked'");
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click on
    // any of these views, further clicks are dropped until the flag is reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as xieyi1: the listener goes onto the view just found, before the next lookup
    // reuses the variable.
    view = finder.findRequiredView(source, R.id.xieyi2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups don't depend on each other; their order only decides which missing id is reported
    // first.
    view = finder.findRequiredView(source, R.id.ll_babh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_jujue and bt_tongyi get separate listener instances that end in the same method, so only
    // the id of p0 tells them apart.
    view = finder.findRequiredView(source, R.id.bt_jujue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_tongyi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each image and text pair, from here to iv_tk and tv_tk, is bound as two views, and
    // onViewClicked receives whichever one was tapped.
    view = finder.findRequiredView(source, R.id.tv_dfk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dfk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the image is bound before the text; the order has no effect, as the listeners are
    // independent.
    view = finder.findRequiredView(source, R.id.iv_yfk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yfk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the other pairs, iv_ywc and tv_ywc each reach onViewClicked with their own view.
    view = finder.findRequiredView(source, R.id.iv_ywc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ywc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_tk and tv_tk pair follows the same rule as the pairs above.
    view = finder.findRequiredView(source, R.id.iv_tk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row-style views from here on are bound one each, with the same forwarding to onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_allOrder shares the debounce flag with every other listener here, so it can't fire
    // together with another tap.
    view = finder.findRequiredView(source, R.id.tv_allOrder, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_count is searched only within this fragment's source view, whatever other layouts use the
    // same id name.
    view = finder.findRequiredView(source, R.id.tv_count, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every other entry, a missing ll_student in the layout throws at bind time rather than
    // at click time.
    view = finder.findRequiredView(source, R.id.ll_student, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_course, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ll_ rows are bound the same way; the handler tells them apart only by the id
    // of the view it receives.
    view = finder.findRequiredView(source, R.id.ll_zhaq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edit and iv_edit, the last pair, both end in onViewClicked like every other binding.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * No field is bound, so there is nothing to clear. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
  }
}
