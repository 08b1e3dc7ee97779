/*
 * Binds the search screen's views to SearchActivity fields and connects its click handlers. bind
 * looks up each view by resource id in source through the ButterKnife finder, casts it to the
 * field's type and stores it in target. The back button, the search button and the three filter
 * rows also get a listener that forwards to target.onViewClicked. unbind clears all sixteen of
 * those fields, so it belongs after bind has run on the same target.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

/**
 * T is bounded by SearchActivity so the field assignments and onViewClicked calls compile against
 * that class's package-visible members.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView raises an error naming the quoted field when the id is absent from
   * source, so a layout missing any of these ids fails here rather than later on a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_recyclerview, "field 'newsRecyclerview'");
    target.newsRecyclerview = finder.castView(view, R.id.news_recyclerview, "field 'newsRecyclerview'");
    view = finder.findRequiredView(source, R.id.news_ptr_listview_framelayout, "field 'newsPtrListviewFramelayout'");
    target.newsPtrListviewFramelayout = finder.castView(view, R.id.news_ptr_listview_framelayout, "field 'newsPtrListviewFramelayout'");
    // The listener is attached to view before the next lookup reassigns it, so each anonymous
    // listener belongs to the view found just above it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap does not call onViewClicked twice; the handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search1, "field 'tvSearch1'");
    target.tvSearch1 = finder.castView(view, R.id.tv_search1, "field 'tvSearch1'");
    view = finder.findRequiredView(source, R.id.iv_search1, "field 'ivSearch1'");
    target.ivSearch1 = finder.castView(view, R.id.iv_search1, "field 'ivSearch1'");
    view = finder.findRequiredView(source, R.id.ll_search1, "field 'llSearch1' and method 'onViewClicked'");
    target.llSearch1 = finder.castView(view, R.id.ll_search1, "field 'llSearch1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search2, "field 'tvSearch2'");
    target.tvSearch2 = finder.castView(view, R.id.tv_search2, "field 'tvSearch2'");
    view = finder.findRequiredView(source, R.id.iv_search2, "field 'ivSearch2'");
    target.ivSearch2 = finder.castView(view, R.id.iv_search2, "field 'ivSearch2'");
    view = finder.findRequiredView(source, R.id.ll_search2, "field 'llSearch2' and method 'onViewClicked'");
    target.llSearch2 = finder.castView(view, R.id.ll_search2, "field 'llSearch2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search3, "field 'tvSearch3'");
    target.tvSearch3 = finder.castView(view, R.id.tv_search3, "field 'tvSearch3'");
    view = finder.findRequiredView(source, R.id.iv_search3, "field 'ivSearch3'");
    target.ivSearch3 = finder.castView(view, R.id.iv_search3, "field 'ivSearch3'");
    view = finder.findRequiredView(source, R.id.ll_search3, "field 'llSearch3' and method 'onViewClicked'");
    target.llSearch3 = finder.castView(view, R.id.ll_search3, "field 'llSearch3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNodate and tvWT are only stored, with no listener; SearchActivity shows, hides and labels
    // them itself.
    view = finder.findRequiredView(source, R.id.ll_nodate, "field 'llNodate'");
    target.llNodate = finder.castView(view, R.id.ll_nodate, "field 'llNodate'");
    view = finder.findRequiredView(source, R.id.tv_wt, "field 'tvWT'");
    target.tvWT = finder.castView(view, R.id.tv_wt, "field 'tvWT'");
  }

  /**
   * Sets each bound field back to null so the target no longer holds its views; listeners set on
   * the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.newsRecyclerview = null;
    target.newsPtrListviewFramelayout = null;
    target.ivBack = null;
    target.etContent = null;
    target.tvSearch = null;
    target.tvSearch1 = null;
    target.ivSearch1 = null;
    target.llSearch1 = null;
    target.tvSearch2 = null;
    target.ivSearch2 = null;
    target.llSearch2 = null;
    target.tvSearch3 = null;
    target.ivSearch3 = null;
    target.llSearch3 = null;
    target.llNodate = null;
    target.tvWT = null;
  }
}
