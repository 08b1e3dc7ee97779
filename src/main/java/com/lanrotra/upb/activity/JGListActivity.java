/*
 * Shows a paged list of institutions, titled as whitelist or blacklist by the "type" extra.
 * Pull-to-refresh calls refrashData, which resets page to 1, empties the adapter and loads.
 * Scrolling to the end triggers load-more, which increments page and then loads. loadData appends
 * each returned page and keeps load-more on only while the server reports more pages. page is
 * shared by refresh, load-more and the failure rollback.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.lanrotra.upb.R;
import com.lanrotra.upb.adapter.JigouListAdapter;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.InsResp;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.view.LoopRecycleView;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class JGListActivity extends CommonActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_jg_list;
    }

    LoopRecycleView newsRecyclerview;
    PtrClassicFrameLayout newsPtrListviewFramelayout;


    LoadMoreWrapper moreWrapper;

    JigouListAdapter adapter;
    int page = 1;
    String type;

    @Override
    protected void onCreateViewCompleted() {
        showTopColor();
        initView();
        type = getIntent().getStringExtra("type");
        // A missing extra becomes "" so the equals call below cannot throw. Any value other than
        // UserApi.Type_White, empty included, gets the blacklist title.
        if (TextUtils.isEmpty(type)) type = "";
        if (type.equals(UserApi.Type_White)) {
            setTitle("白名单机构");
        } else {
            setTitle("黑名单机构");
        }
        // initView runs first so adapter and moreWrapper exist before refrashData uses them.
        refrashData();
    }


    private void initView() {
        newsPtrListviewFramelayout.setEnabled(true);
        newsPtrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        newsPtrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refrashData();
            }
        });

        newsRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new JigouListAdapter(mActivity);
        newsRecyclerview.setAdapter(adapter);
        moreWrapper = LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The increment comes before loadData because loadData reads the field;
                        // after page 1 has loaded, this requests page 2.
                        page++;
                        loadData();

                    }
                })
                .into(newsRecyclerview);

    }

    public void refrashData() {
        page = 1;
        // The adapter is emptied before the request because loadData always appends; without this,
        // refreshed results would follow the old ones.
        adapter.setData(new ArrayList<>());
        loadData();
    }

    public void loadData() {
        // The request carries the current type and page, with the other filter arguments left
        // empty.
        UserApi.getInsList(type, "", "", "", "", "", page + "", new NSCallback<InsResp>(mActivity, InsResp.class) {
            @Override
            public void onSuccess(InsResp model) {
                // refreshComplete is called on both success and failure so the pull-to-refresh
                // header retracts after any response.
                newsPtrListviewFramelayout.refreshComplete();
                if (model == null || model.getRecords() == null) {

                    // A response without records turns load-more off, so the footer stops asking
                    // for further pages.
                    moreWrapper.setLoadMoreEnabled(false);
                } else {
                    adapter.addData(model.getRecords());
                    // The check uses the server's current page, not the local field. For example,
                    // current 2 of 5 pages keeps load-more on, while 5 of 5 turns it off.
                    if (model.getCurrent() < model.getPages()) {
                        moreWrapper.setLoadMoreEnabled(true);
                    } else {

                        moreWrapper.setLoadMoreEnabled(false);
                    }

                }

            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                newsPtrListviewFramelayout.refreshComplete();
                // A page that failed to load is not counted as loaded.
                if (page > 1) page--;
            }
        });
    }

    /**
     * The caller picks the list: UserApi.Type_White gives the whitelist title, and any other value
     * gives the blacklist title.
     */
    public static void display(Context context, String type) {
        context.startActivity(new Intent(context, JGListActivity.class).putExtra("type", type));
    }

}
