/*
 * Binds NewsListActivity's list and its pull-to-refresh container by id into the target's fields,
 * failing if either id is missing from the layout; unbind clears both fields again.
 */
package com.lanrotra.upb.activity;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class NewsListActivity$$ViewBinder<T extends NewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.newsRecyclerview = finder.castView(finder.findRequiredView(source, R.id.news_recyclerview, "field 'newsRecyclerview'"), R.id.news_recyclerview, "field 'newsRecyclerview'");
    target.newsPtrListviewFramelayout = finder.castView(finder.findRequiredView(source, R.id.news_ptr_listview_framelayout, "field 'newsPtrListviewFramelayout'"), R.id.news_ptr_listview_framelayout, "field 'newsPtrListviewFramelayout'");
  }

  @Override public void unbind(T target) {
    target.newsRecyclerview = null;
    target.newsPtrListviewFramelayout = null;
  }
}
