/*
 * Shows the 更多 tab. Three rows open NewsListActivity, each with one UserApi news type, and two
 * open JGListActivity with the white-list or black-list type. onViewCreated wires every row to one
 * onClick, which switches on the view id.
 */
package com.lanrotra.upb.fragment;

import android.view.View;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.JGListActivity;
import com.lanrotra.upb.activity.NewsListActivity;
import com.lanrotra.upb.api.UserApi;

/**
 * 更多：新闻动态、通知公告、政策法规，白名单机构、黑名单机构
 */
public class MoreFragment extends NativeFragment implements View.OnClickListener {

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The title comes from getDisplayTitle, so the tab name is set in one place.
        setTitle(getDisplayTitle());
        // The left title-bar button is hidden on this tab.
        titleBar.setLeftBtnVisable(false);
        view.findViewById(R.id.ll_xwdt).setOnClickListener(this);
        view.findViewById(R.id.ll_tzgg).setOnClickListener(this);
        view.findViewById(R.id.ll_zcwj).setOnClickListener(this);
        view.findViewById(R.id.ll_white).setOnClickListener(this);
        view.findViewById(R.id.ll_black).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed in the cases fall through without any action.
        switch (v.getId()) {
            case R.id.ll_xwdt:
                NewsListActivity.display(mContext, UserApi.News_XWDT);
                break;
            case R.id.ll_tzgg:
                NewsListActivity.display(mContext, UserApi.News_TZGG);
                break;
            case R.id.ll_zcwj:
                NewsListActivity.display(mContext, UserApi.News_ZCWJ);
                break;
            case R.id.ll_white:
                JGListActivity.display(mContext, UserApi.Type_White);
                break;
            case R.id.ll_black:
                JGListActivity.display(mContext, UserApi.Type_Black);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_more;
    }

    @Override
    protected String getDisplayTitle() {
        return "更多";
    }
}
