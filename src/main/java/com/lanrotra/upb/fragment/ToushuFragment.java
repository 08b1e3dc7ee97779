/*
 * Shows a paged, searchable complaint list with pull-to-refresh and load-more. onViewCreated
 * registers with EventBus, hides the title bar, sets up the views, and loads page one. refrashData
 * resets the page and clears the adapter, then loadData asks UserApi for that page with the search
 * text. A success appends the records and turns load-more on or off. Pull-down, the search button,
 * ToushuEvent and UserInfoSyncEvent all lead to refrashData, and onDestroy unregisters and
 * unbinds.
 */
package com.lanrotra.upb.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.LoginActivity;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.adapter.ToushuListAdapter;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.event.ToushuEvent;
import com.lanrotra.upb.event.UserInfoSyncEvent;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.ComplainResp;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.view.LoopRecycleView;
import com.lanrotra.upb.view.mydiv.TopSelectTablet;
import com.lanrotra.upb.webapp.H5Util;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToushuFragment extends NativeFragment {
    EditText etContent;
    TextView tvSearch;
    TextView tvToushu;
    TopSelectTablet topTable;
    TextView tvCount;
    LoopRecycleView newsRecyclerview;
    PtrClassicFrameLayout newsPtrListviewFramelayout;
    LinearLayout llNodate;
    ToushuListAdapter adapter;
    LoadMoreWrapper moreWrapper;
    /**
     * The 1-based page sent with each request: refrashData sets it to 1, load-more adds one, and a
     * failure above page 1 takes one back.
     */
    int page = 1;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // This registration is undone in onDestroy, so the two subscriber methods run only in
        // between.
        EventBus.getDefault().register(this);

        setTitleBarDisEnable();
        initView();
        refrashData();
    }

    private void initView() {
        // topTable and tvCount come from the content view by hand, not through the binder.
        topTable = (TopSelectTablet) view.findViewById(R.id.topTable);
        AreaItem area = SharedPreferencesUtil.getAreaItem(mContext);
        // The table shows only when a saved area exists and its sport URL is non-empty; this check
        // is not repeated on later refreshes.
        if (area != null && !TextUtils.isEmpty(area.getSportUrl())) {
            topTable.setVisibility(View.VISIBLE);
            topTable.setDate(area);
        } else {
            topTable.setVisibility(View.GONE);
        }

        tvCount = (TextView) view.findViewById(R.id.tv_count);
        // The count reads zero until the first successful response replaces it.
        tvCount.setText("共0条投诉内容");
        newsPtrListviewFramelayout.setEnabled(true);
        newsPtrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        newsPtrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refrashData();
            }
        });
        newsRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new ToushuListAdapter(mContext);
        newsRecyclerview.setAdapter(adapter);

        moreWrapper = LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The page goes up before loadData, so the request asks for the next page;
                        // onFail lowers it again.
                        page++;
                        loadData();
                    }
                })
                .into(newsRecyclerview);

    }


    public void refrashData() {
        page = 1;
        // The old rows are cleared before loading, so page one is not appended after stale
        // records.
        adapter.setData(new ArrayList<>());
        loadData();
        // topTable is refreshed even when it is hidden.
        topTable.refreshDate();
    }

    public void loadData() {
        // The search text is read when each request is sent, and the page goes as a string, for
        // example page 3 becomes "3".
        UserApi.getComplainList(etContent.getText().toString(), page + "", new NSCallback<ComplainResp>(mContext, ComplainResp.class) {
            @Override
            public void onSuccess(ComplainResp resp) {
                // An answer that comes after onDestroy unbound the views is dropped.
                if (newsPtrListviewFramelayout == null) return;
                newsPtrListviewFramelayout.refreshComplete();
                // A null response or null records turns off load-more and leaves the rows and the
                // count as they were.
                if (resp == null || resp.getRecords() == null) {
                    moreWrapper.setLoadMoreEnabled(false);
                    return;
                }
                tvCount.setText("共" + resp.getTotal() + "条投诉内容");
                adapter.addData(resp.getRecords());
                // For example, current 2 of 5 pages keeps load-more on, while 5 of 5 turns it off.
                if (resp.getCurrent() < resp.getPages()) moreWrapper.setLoadMoreEnabled(true);
                else moreWrapper.setLoadMoreEnabled(false);
                // The empty view shows only when no rows remain after appending.
                if (adapter.getData().size() == 0) llNodate.setVisibility(View.VISIBLE);
                else llNodate.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Stops the refresh indicator on failure too. Load-more state is left unchanged,
                // and a page that failed to load is not counted as loaded.
                super.onFail(errorCode, errorMsg);
                if (newsPtrListviewFramelayout == null) return;
                newsPtrListviewFramelayout.refreshComplete();
                // For example, a failed load of page 3 sets page back to 2, so the next load-more
                // asks for 3 again.
                if (page > 1) page--;
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_toushu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from calling refrashData on views that unbind is about
        // to clear.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(ToushuEvent event) {
        refrashData();
    }

    /**
     * Restarts from page one so the list shows results for the text now in the box.
     */
    public void onViewClicked() {
        refrashData();
    }

    public void goToushu() {
        // Users who are not logged in go to the login screen instead of the complaint form.
        if (SharedPreferencesUtil.isLogin(mContext)) WebSiteActivity.display(mContext, H5Util.getTSXQADDUrl());
        else LoginActivity.display(mContext);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoSyncEvent event) {
        refrashData();
    }
}
