/*
 * Binds TabMenuView's five view fields from an inflated layout by id, and clears them again on
 * unbind. bind looks up each id with findRequiredView, which turns a missing view into a failure
 * that names the quoted field, and it casts the typed fields. unbind nulls the same five fields.
 */
package com.lanrotra.upb.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class TabMenuView$$ViewBinder<T extends com.lanrotra.upb.view.TabMenuView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tab_view, "field 'image'");
    target.image = finder.castView(view, R.id.iv_tab_view, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_tab_text, "field 'text'");
    target.text = finder.castView(view, R.id.tv_tab_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.iv_tips, "field 'tips'");
    // line1 and line2 are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.lineleft, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.lineright, "field 'line2'");
    target.line2 = view;
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.text = null;
    target.tips = null;
    target.line1 = null;
    target.line2 = null;
  }
}
