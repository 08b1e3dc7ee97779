/*
 * Wires the eleven view fields of a ZMTitleBar from whatever source ButterKnife passes in, through
 * its Finder. Each field is fetched with findRequiredView, so an absent id fails binding with the
 * quoted field label instead of leaving a null. The view is then cast to the field's declared
 * type. unbind resets exactly the same eleven fields to null, so the title bar no longer holds the
 * views.
 */
package com.lanrotra.upb.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class ZMTitleBar$$ViewBinder<T extends com.lanrotra.upb.view.ZMTitleBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    // The field names do not follow the ids: rightText comes from next, rightBtn from next_img and
    // leftBtn from back.
    view = finder.findRequiredView(source, R.id.next, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.next, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.next_img, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.next_img, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.back, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.back, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.leftText, "field 'leftText'");
    target.leftText = finder.castView(view, R.id.leftText, "field 'leftText'");
    view = finder.findRequiredView(source, R.id.back_network, "field 'leftNetwork'");
    target.leftNetwork = finder.castView(view, R.id.back_network, "field 'leftNetwork'");
    view = finder.findRequiredView(source, R.id.next_img_network, "field 'rightNetwork'");
    target.rightNetwork = finder.castView(view, R.id.next_img_network, "field 'rightNetwork'");
    // rlBar is the container whose background color ZMTitleBar changes. llTitle2, tvTitle2 and
    // tvTitleSub form the alternate two-line title block that setBlue switches to.
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlBar'");
    target.rlBar = finder.castView(view, R.id.rl_title_bar, "field 'rlBar'");
    view = finder.findRequiredView(source, R.id.ll_title2, "field 'llTitle2'");
    target.llTitle2 = finder.castView(view, R.id.ll_title2, "field 'llTitle2'");
    view = finder.findRequiredView(source, R.id.title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.titlesub2, "field 'tvTitleSub'");
    target.tvTitleSub = finder.castView(view, R.id.titlesub2, "field 'tvTitleSub'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.rightText = null;
    target.rightBtn = null;
    target.leftBtn = null;
    target.leftText = null;
    target.leftNetwork = null;
    target.rightNetwork = null;
    target.rlBar = null;
    target.llTitle2 = null;
    target.tvTitle2 = null;
    target.tvTitleSub = null;
  }
}
