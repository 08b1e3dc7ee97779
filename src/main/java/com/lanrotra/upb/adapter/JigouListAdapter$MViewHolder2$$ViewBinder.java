/*
 * Binds the seven views of one institution row into a JigouListAdapter.MViewHolder2, and unbind
 * nulls them again.
 */
package com.lanrotra.upb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

/**
 * Reached through ButterKnife.bind in the holder's constructor, so every field is set before
 * setData runs.
 */
public class JigouListAdapter$MViewHolder2$$ViewBinder<T extends JigouListAdapter.MViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in adapter_jigou; a missing one fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_heart, "field 'ivHeart'");
    target.ivHeart = finder.castView(view, R.id.iv_heart, "field 'ivHeart'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears all seven fields; a holder must be bound again before setData can run.
    target.ivImg = null;
    target.tvName = null;
    target.ivHeart = null;
    target.tvCount = null;
    target.tvContent = null;
    target.tvLocation = null;
    target.contentLayout = null;
  }
}
