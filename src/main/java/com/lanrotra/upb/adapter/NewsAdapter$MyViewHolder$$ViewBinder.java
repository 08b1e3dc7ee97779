/*
 * Fills a holder's five view fields by looking each one up by id inside the source view and
 * casting it to the field's type, then clears them again on unbind. ButterKnife.bind in the
 * holder's constructor leads here, so the fields are usable once construction ends.
 */
package com.lanrotra.upb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class NewsAdapter$MyViewHolder$$ViewBinder<T extends NewsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if the layout lacks an id, the finder fails with the quoted field
   * description instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.iv_img1, "field 'ivImage1'");
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImage2'");
    target.ivImage2 = finder.castView(view, R.id.iv_img2, "field 'ivImage2'");
    view = finder.findRequiredView(source, R.id.iv_img3, "field 'ivImage3'");
    target.ivImage3 = finder.castView(view, R.id.iv_img3, "field 'ivImage3'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvBottom = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
  }
}
