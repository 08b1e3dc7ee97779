/*
 * Binds the user-info screen's avatar, name, phone, real-name, ID-card and head-row views into the
 * activity's fields. It also routes taps on the head row and the phone row to the activity's
 * single onViewClicked handler, which tells them apart by view id. unbind clears the six fields
 * again, so it must come after bind and before those fields are read again.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // each of these views must exist in every layout this activity uses.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_realname, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    // One lookup serves both the llUserHead field and the click listener, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.ll_user_head, "field 'llUserHead' and method 'onViewClicked'");
    target.llUserHead = finder.castView(view, R.id.ll_user_head, "field 'llUserHead'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap opens the picker or permission prompt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay on the views and still hold the target.
    target.avatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvRealName = null;
    target.tvCard = null;
    target.llUserHead = null;
  }
}
