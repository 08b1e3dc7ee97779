/*
 * Fills a LocSelAdapter row holder's tvAddress from the row view passed to ButterKnife.bind(this,
 * view) in the holder constructor, and clears it on unbind. If the row layout has no tvAddress,
 * bind throws.
 */
package com.lanrotra.upb.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class LocSelAdapter$MyViewHolder$$ViewBinder<T extends LocSelAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
  }

  @Override
  public void unbind(T target) {
    target.tvAddress = null;
  }
}
