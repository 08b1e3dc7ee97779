/*
 * Binds the single-image holder's title, bottom text and image fields from their ids in the
 * inflated row, and nulls them on unbind so the holder stops referencing those views.
 */
package com.lanrotra.upb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class NewsAdapter$MyViewHolder2$$ViewBinder<T extends NewsAdapter.MyViewHolder2> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, with the field named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_img, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvBottom = null;
    target.ivImage = null;
  }
}
