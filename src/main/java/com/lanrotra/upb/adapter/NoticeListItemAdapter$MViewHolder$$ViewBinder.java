/*
 * Binds an MViewHolder's tvTitle to R.id.tv_title and its tvTime field to the view with id
 * tv_overview. bind fails if either id is missing from the item view, and unbind clears both
 * fields.
 */
package com.lanrotra.upb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class NoticeListItemAdapter$MViewHolder$$ViewBinder<T extends NoticeListItemAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_overview, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_overview, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
  }
}
