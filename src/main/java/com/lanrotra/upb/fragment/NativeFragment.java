/*
 * Builds a shared frame for fragments: the frame layout supplies a title bar, an error layout and
 * a container, and each subclass supplies its own content layout through getContentView.
 * onFrameCreated finds the frame views, wraps rootView in a ZMTitleBar, inflates the content,
 * binds ButterKnife to it, places it in the container, and then calls the onViewCreated hook. The
 * title-bar setters delegate to titleBar, so they work only after onFrameCreated has run.
 */
package com.lanrotra.upb.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.view.ZMTitleBar;

public abstract class NativeFragment extends BaseFragment {
    LinearLayout container;
    View titleBarRootView;
    ZMTitleBar titleBar;
    LinearLayout errorLayout;
    View view;

    @Override
    protected void onFrameCreated() {
        super.onFrameCreated();

        // Frame views are looked up before the content is inflated, because setView needs
        // container.
        initFrameLayout();

        int layout = getContentView();
        // A zero layout id skips inflating and binding and leaves view null, but onViewCreated
        // still runs.
        if (layout != 0) {
            view = View.inflate(mContext, layout, null);
            ButterKnife.bind(this, view);
            setView(view);
        }

        onViewCreated();
    }

    @Override
    protected int getFrameLayout() {
        return R.layout.fragment_native;
    }

    /**
     * Exceptions are caught and ignored, so any field after the failing lookup stays null.
     */
    private void initFrameLayout() {
        try {
            titleBarRootView = rootView.findViewById(R.id.title_bar);
            errorLayout = (LinearLayout) rootView.findViewById(R.id.rl_error);
            container = (LinearLayout) rootView.findViewById(R.id.ll_container);

            titleBar = new ZMTitleBar(getActivity(), rootView);
        } catch (Exception e) {

        }
    }
    public void setLeftText(String text) {
        titleBar.setLeftText(text);
    }
    public void setLeftBtn(int resId) {
        titleBar.setLeftBtn(resId);
    }
    public void setTitleBarDisEnable() {
        titleBarRootView.setVisibility(View.GONE);
    }
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    public void setRightBtn(int resId) {
        titleBar.setRightBtn(resId);
    }

    public void setOnTitleBarRightClick(View.OnClickListener onRightClickListener) {
        titleBar.setOnRightClickListener(onRightClickListener);
    }

    public void setOnTitleBarLeftClick(View.OnClickListener onLeftClickListener) {
        titleBar.setOnLeftClickListener(onLeftClickListener);
    }

    private void setView(View v) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing first makes sure the container holds only this one content view.
        container.removeAllViews();
        container.addView(v, params);
    }


    protected void onViewCreated() {
    }

    protected abstract int getContentView();

    @Override
    protected String getDisplayTitle() {
        // Returns the class's toString, for example "class
        // com.lanrotra.upb.fragment.ToushuFragment".
        return getClass().toString();
    }
}
