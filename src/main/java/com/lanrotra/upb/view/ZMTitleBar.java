/*
 * Wraps a title bar whose views ButterKnife injects from either a given root view or an activity.
 * setBlue swaps the single title for the two-line block on the main color. setBlueBg and
 * setCustomColorTitleBar recolor the single-title bar. The remaining setters fill, show or wire
 * the left and right controls. Every method works on the injected fields, so binding in the
 * constructor must succeed before any of them is called.
 */
package com.lanrotra.upb.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.utils.DrawableColorChange;
import com.lanrotra.upb.webapp.ZMWebView;

public class ZMTitleBar {
    private View root;
    private Context context;

    TextView titleView;

    public TextView leftText;

    TextView rightText;

    ImageView rightBtn;

    ImageView leftBtn;

    ImageView leftNetwork;

    ImageView rightNetwork;

    RelativeLayout rlBar;

    LinearLayout llTitle2;

    TextView tvTitle2;

    TextView tvTitleSub;

    private ZMWebView webView;

    public ZMTitleBar(Context c, View v) {
        this.root = v;
        this.context = c;
        ButterKnife.bind(this, v);
    }

    /**
     * root is left null on this path, since the views are found through the activity.
     */
    public ZMTitleBar(Activity c) {
        this.context = c;
        ButterKnife.bind(this, c);
    }

    /**
     * Hides the single title and shows llTitle2 with both lines filled. setBlue(title) below does
     * the same but hides the subtitle.
     */
    public void setBlue(String title, String subTitle) {
        titleView.setVisibility(View.GONE);
        leftBtn.setImageResource(R.drawable.icon_titlebar_back);
        rlBar.setBackgroundColor(context.getResources().getColor(R.color.main_color));

        llTitle2.setVisibility(View.VISIBLE);
        tvTitle2.setText(title);
        tvTitleSub.setVisibility(View.VISIBLE);
        tvTitleSub.setText(subTitle);
    }

    public void setBlue(String title) {
        titleView.setVisibility(View.GONE);
        leftBtn.setImageResource(R.drawable.icon_titlebar_back);
        rlBar.setBackgroundColor(context.getResources().getColor(R.color.main_color));

        llTitle2.setVisibility(View.VISIBLE);
        tvTitle2.setText(title);
        tvTitleSub.setVisibility(View.GONE);
    }


    public void setBlueBg() {
        leftBtn.setImageResource(R.drawable.icon_titlebar_back);
        titleView.setTextColor(context.getResources().getColor(R.color.white));
        rlBar.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        rightText.setTextColor(context.getResources().getColor(R.color.main_color));
    }

    /**
     * A zero argument leaves that part unchanged, so a call like (0, Color.WHITE, 0, 0) only
     * recolors the title. The colors are passed straight to setTextColor and setBackgroundColor as
     * color values, not resource ids, so a literal 0 color cannot be applied here.
     */
    public void setCustomColorTitleBar(int leftBtnDrawable, int titleColor, int bgColor, int nextColor) {
        if (leftBtnDrawable != 0) {
            leftBtn.setImageResource(leftBtnDrawable);
        }
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        if (bgColor != 0) {
            rlBar.setBackgroundColor(bgColor);
        }
        if (nextColor != 0) {
            rightText.setTextColor(nextColor);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        // Reads the single title view, not tvTitle2, so after setBlue it returns whatever setTitle
        // last set.
        return titleView.getText().toString();
    }

    public void setBackBtnIcon(int iconResId) {
        // Tints the icon with the black color resource through DrawableColorChange before setting
        // it.
        DrawableColorChange change = new DrawableColorChange(context);
        leftBtn.setImageDrawable(change.changeColorById(iconResId, R.color.black));
    }

    public void setLeftBtnVisable(boolean ifShow) {
        leftBtn.setVisibility(ifShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the right text, the right image and the right network image together.
     */
    public void setRightBtnVisable(boolean ifShow) {
        rightText.setVisibility(ifShow ? View.VISIBLE : View.GONE);
        rightBtn.setVisibility(ifShow ? View.VISIBLE : View.GONE);
        rightNetwork.setVisibility(ifShow ? View.VISIBLE : View.GONE);
    }

    public void setLeftTextVisable(boolean isShow) {
        leftText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setLeftText(String text) {
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(text);
    }

    public void setLeftBtn(int idRes) {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(idRes);
    }

    public void setRightText(String text) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
    }

    public void setRightBtn(int idRes) {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(idRes);
    }

    /**
     * The left image and left text share one listener, so a tap on either runs the same action.
     * setOnRightClickListener pairs the right image and text the same way.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
    }

    public void setWebView(ZMWebView webView) {
        this.webView = webView;
    }
}
