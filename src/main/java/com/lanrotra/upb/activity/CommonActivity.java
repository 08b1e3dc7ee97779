/*
 * Base activity that builds each subclass screen from a shared frame layout with a title bar and a
 * divider line. It inflates the subclass layout into the frame's content area, binds fields with
 * Butter Knife and then calls onCreateViewCompleted. Subclasses supply getContentView and
 * onCreateViewCompleted, and they may override onClickRight, onCLickBack or getFrameView. The
 * title-bar helpers forward to the ZMTitleBar created in initFrameLayout, so they work only after
 * doOnCreate has run it.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.view.ZMTitleBar;
import com.githang.statusbar.StatusBarCompat;

/**
 * 强化的Activity
 */
public abstract class CommonActivity extends AbstractActivity {
    private static final String TAG = CommonActivity.class.getSimpleName();

    private View lineView;
    private View titleBarRootView;
    public ZMTitleBar titleBar;
    public LinearLayout contentLayout;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The frame must be set first so that initFrameLayout can find ll_content, title_bar and
        // v_line in it.
        setContentView(getFrameView());
        initFrameLayout();
        int resId = getContentView();
        // A zero id, which is getContentView's default, leaves the content area empty.
        if (resId != 0) {
            View contentView = View.inflate(mActivity, resId, null);
            setView(contentView);
        }
        // Binding after setView lets the generated binder find ids inside the subclass layout;
        // binding earlier would fail on required views.
        ButterKnife.bind(this);
        // Subclass setup runs after binding, so it can use bound fields such as text views.
        onCreateViewCompleted();
        onCreateViewCompletedForGD(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound fields before the base teardown runs.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void initFrameLayout() {
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        titleBarRootView = findViewById(R.id.title_bar);
        lineView = findViewById(R.id.v_line);

        // The title bar wraps this activity. Its back button calls onCLickBack, which finishes the
        // activity by default, and its right button calls onClickRight, which does nothing unless
        // overridden.
        titleBar = new ZMTitleBar(this);

        titleBar.setLeftBtnVisable(true);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCLickBack();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRight();
            }
        });
    }


    protected void onCreateViewCompletedForGD(Bundle savedInstanceState) {

    }

    /**
     * onCreateView 完成后所做的操作
     */
    protected abstract void onCreateViewCompleted();

    /**
     * 隐藏标题栏
     */
    public void setTitleBarDisable() {
        titleBarRootView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    public void showTopColor() {
        StatusBarCompat.setStatusBarColor(CommonActivity.this, getResources().getColor(R.color.color_topbar), false);
    }

    /**
     * 设置标题栏的样式为蓝色背景，白色字体样式
     */
    public void setTitleBarBlue() {
        titleBar.setBlueBg();
    }

    /**
     * 设置自定义颜色标题栏(背景颜色，文字颜色，左按钮颜色，右按钮颜色)
     *
     * @param bgColor
     * @param txtColor
     * @param leftBtnColor
     * @param rightBtnColor
     */
    public void setCustomColorTitleBar(int bgColor, int txtColor, int leftBtnColor, int rightBtnColor) {
        titleBar.setCustomColorTitleBar(bgColor, txtColor, leftBtnColor, rightBtnColor);
    }

    /**
     * 显示分割线
     */
    public void showLine() {
        lineView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置页面标题
     *
     * @param title
     */
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * 设置右键按钮的文字
     *
     * @param text
     */
    public void setRightTxt(String text) {
        titleBar.setRightText(text);
    }

    /**
     * 设置右键按钮图标
     *
     * @param resId
     */
    public void setRightButton(int resId) {
        titleBar.setRightBtn(resId);
    }

    /**
     * click right
     */
    protected void onClickRight() {

    }

    /**
     * @return layout的布局ID
     */
    protected int getContentView() {
        return 0;
    }

    /**
     * @return 设置title的layout ID
     */
    protected int getFrameView() {
        return R.layout.activity_common;
    }

    protected void setView(View view) {
        // The new view fills the content area in both directions. Any earlier child is removed
        // first, so repeated calls replace the content rather than stack it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.removeAllViews();
        contentLayout.addView(view, params);
    }

    public boolean hideKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns false without hiding anything when the input method manager reports that it is
        // inactive; otherwise it hides the keyboard for v's window and returns true.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            return true;
        }
        return false;
    }

    protected void onCLickBack() {
        finish();
    }
}
