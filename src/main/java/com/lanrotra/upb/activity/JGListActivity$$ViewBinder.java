/*
 * Finds the institution list's RecyclerView and pull-to-refresh layout by id and stores them in
 * JGListActivity's fields; unbind nulls both.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class JGListActivity$$ViewBinder<T extends JGListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required: if the layout lacks either id, bind fails with the quoted field
    // name in its message.
    view = finder.findRequiredView(source, R.id.news_recyclerview, "field 'newsRecyclerview'");
    target.newsRecyclerview = finder.castView(view, R.id.news_recyclerview, "field 'newsRecyclerview'");
    view = finder.findRequiredView(source, R.id.news_ptr_listview_framelayout, "field 'newsPtrListviewFramelayout'");
    target.newsPtrListviewFramelayout = finder.castView(view, R.id.news_ptr_listview_framelayout, "field 'newsPtrListviewFramelayout'");
  }

  @Override
  public void unbind(T target) {
    target.newsRecyclerview = null;
    target.newsPtrListviewFramelayout = null;
  }
}
