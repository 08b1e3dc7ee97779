/*
 * Fills ToushuFragment's fields with views found by id in the given source and wires two click
 * handlers. bind looks up six views and casts each one to its field type. The search view calls
 * onViewClicked and the complaint view calls goToushu. unbind nulls the same six fields, so after
 * it the fragment can test newsPtrListviewFramelayout for null to tell that its views are gone.
 * findRequiredView fails when an id is missing, and the quoted text names that field in the error.
 */
package com.lanrotra.upb.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;
import com.lanrotra.upb.view.LoopRecycleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ToushuFragment$$ViewBinder<T extends ToushuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The debouncing listener ignores clicks that repeat before the earlier one has settled, so a
    // quick double tap refreshes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toushu, "field 'tvToushu' and method 'goToushu'");
    target.tvToushu = finder.castView(view, R.id.tv_toushu, "field 'tvToushu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.goToushu();
      }
    });
    view = finder.findRequiredView(source, R.id.news_recyclerview, "field 'newsRecyclerview'");
    target.newsRecyclerview = finder.castView(view, R.id.news_recyclerview, "field 'newsRecyclerview'");
    view = finder.findRequiredView(source, R.id.news_ptr_listview_framelayout, "field 'newsPtrListviewFramelayout'");
    target.newsPtrListviewFramelayout = finder.castView(view, R.id.news_ptr_listview_framelayout, "field 'newsPtrListviewFramelayout'");
    view = finder.findRequiredView(source, R.id.ll_nodate, "field 'llNodate'");
    target.llNodate = finder.castView(view, R.id.ll_nodate, "field 'llNodate'");
  }

  /**
   * topTable and tvCount are not cleared here, because initView looks them up by hand.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.tvSearch = null;
    target.tvToushu = null;
    target.newsRecyclerview = null;
    target.newsPtrListviewFramelayout = null;
    target.llNodate = null;
  }
}
