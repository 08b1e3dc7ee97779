/*
 * Assigns the notice row's title, overview and count text fields by id from the inflated view, and
 * sets them back to null on unbind. Each lookup is required, so a layout missing one of the ids
 * fails at bind with that field named.
 */
package com.lanrotra.upb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class NewsListItemAdapter$MViewHolder2$$ViewBinder<T extends NewsListItemAdapter.MViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_overview, "field 'tvOverview'");
    target.tvOverview = finder.castView(view, R.id.tv_overview, "field 'tvOverview'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvOverview = null;
    target.tvCount = null;
  }
}
