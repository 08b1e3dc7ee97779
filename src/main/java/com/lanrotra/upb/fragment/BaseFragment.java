/*
 * Abstract base for support-library fragments that inflates a subclass-chosen layout once and
 * reuses it across view re-creations. onCreate caches the host activity in mContext for
 * subclasses, and the Handler forwards every message on its thread to the overridable
 * dealwithMessage hook.
 */
package com.lanrotra.upb.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrotra.upb.Constants;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    FragmentActivity mContext;
    private String Tag = "BaseFragment";
    /**
     * Each message delivered to this handler goes to dealwithMessage, so subclasses only override
     * that method instead of subclassing Handler.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            dealwithMessage(msg);
        }

        ;
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    protected void dealwithMessage(Message msg) {
    }

    ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is created only on the first call, so onFrameCreated runs once per fragment
        // instance, not on each view re-creation.
        if (rootView == null) {
            // A null parent means the layout's root element gets no layout params from a container
            // here.
            rootView = inflater.inflate(getFrameLayout(), null);
            onFrameCreated();
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused rootView may still be attached to the previous container, and returning it
        // unchanged would fail when the new container adds it.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!Constants.DEBUG) {
            getDisplayTitle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("wqtest", "ondestory");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("wqtest", "onViewCreated");
    }

    protected abstract int getFrameLayout();

    /**
     * 获取当前页面的显示名称
     *
     * @return
     */
    protected abstract String getDisplayTitle();

    protected void onFrameCreated() {
    }
}
