/*
 * Binds the name text and icon of one KeMuAdapter row into its holder, and unbind clears both
 * fields.
 */
package com.lanrotra.upb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class KeMuAdapter$MyViewHolder$$ViewBinder<T extends KeMuAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.iv_icon, "field 'imgIcon'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.imgIcon = null;
  }
}
