/*
 * Binds a class-row holder's ivPic, tvClass and tvCount to the views with ids ivPic, tv_class and
 * tv_count in the item view. bind fails if any of these ids is missing, and unbind clears all
 * three fields.
 */
package com.lanrotra.upb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class StudentClassItemAdapter$MViewHolder2$$ViewBinder<T extends StudentClassItemAdapter.MViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvClass = null;
    target.tvCount = null;
  }
}
