/*
 * Shows a paged list of notices of one type, chosen by the newsType extra that display puts on the
 * intent. Pull-to-refresh calls refrashData, which resets to page 1 and empties the adapter before
 * loading. The load-more listener raises page before each loadData call. page is the state that
 * both paths advance and that loadData reads; each response is appended and decides whether load
 * more stays enabled.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.lanrotra.upb.R;
import com.lanrotra.upb.adapter.NewsListItemAdapter;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.NoticeResp;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.view.LoopRecycleView;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 新闻、通知及政策列表
 */
public class NewsListActivity extends CommonActivity {

    LoopRecycleView newsRecyclerview;
    PtrClassicFrameLayout newsPtrListviewFramelayout;
    private String title = "通知公告";
    private String newsType = UserApi.News_TZGG;//192:新闻动态;193:通知公告;其他:政策法规
    int page = 1;
    NewsListItemAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void onCreateViewCompleted() {
        showTopColor();
        // The extra replaces the field's default. It picks the title from the two known types, and
        // any other value is shown as the policy list.
        newsType = getIntent().getStringExtra("newsType");
        if (newsType.equals(UserApi.News_TZGG)) {
            title = "通知公告";
        } else if (newsType.equals(UserApi.News_XWDT)) {
            title = "新闻动态";
        } else {
            title = "政策法规";
        }
        setTitle(title);
        initView();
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
        newsRecyclerview.setAdapter(adapter = new NewsListItemAdapter(mActivity));
        // moreWrapper is assigned here, so loadData must not run before initView.
        moreWrapper = LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                page++;
                loadData();
            }
        }).into(newsRecyclerview);
    }

    LoadMoreWrapper moreWrapper;

    public void refrashData() {
        page = 1;
        // Clearing first keeps a refresh from appending page 1 below the old rows.
        adapter.setData(new ArrayList<>());
        loadData();
    }

    public void loadData() {
        // Asks for ten records of the given page. Load more stays enabled only while the
        // response's current page is below its page count: current 2 of 3 enables it, while
        // current 3 of 3 disables it. A null response or record list also disables it.
        UserApi.getNoticeList(page, 10, newsType, new NSCallback<NoticeResp>(mActivity, NoticeResp.class) {
            @Override
            public void onSuccess(NoticeResp resp) {
                // Called on both success and failure, so the pull-to-refresh header always closes.
                newsPtrListviewFramelayout.refreshComplete();
                if (null == resp || null == resp.getRecords()) {
                    moreWrapper.setLoadMoreEnabled(false);
                    return;
                }
                adapter.addData(resp.getRecords());
                if (resp.getCurrent() < resp.getPages()) {
                    moreWrapper.setLoadMoreEnabled(true);
                } else {
                    moreWrapper.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                super.onFail(errorCode, error);
                newsPtrListviewFramelayout.refreshComplete();
                // A page that failed to load is not counted as loaded.
                if (page > 1) page--;
            }
        });
    }

    public static void display(Context context, String newsType) {
        context.startActivity(new Intent(context, NewsListActivity.class).putExtra("newsType", newsType));
    }
}
