/*
 * Course home screen that picks the user's service area, switches the backend and token to match
 * it, and lists institutions page by page. Startup wires the views, then chooseLoc loads the area
 * list and either adopts a stored area or picks one, and changeApi works out the active service
 * and saves the area. After a login token exchange where one is needed, it posts
 * UserInfoSyncEvent. That event comes back through EventBus to onUserInfoChange, which reloads
 * categories and restarts paging. A GetLocEvent re-checks whether the located area differs from
 * the stored one and offers a switch. The stored area in SharedPreferences, the page counter and
 * the hasShow flag are shared across these paths.
 */
package com.lanrotra.upb.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.Constants;
import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.SearchActivity;
import com.lanrotra.upb.adapter.JigouListAdapter;
import com.lanrotra.upb.adapter.KeMuAdapter;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.event.GetLocEvent;
import com.lanrotra.upb.event.UserInfoSyncEvent;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.AreaSelResp;
import com.lanrotra.upb.model.InsResp;
import com.lanrotra.upb.model.LeibieBean;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.JumpWXUtil;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.view.LoopRecycleView;
import com.lanrotra.upb.view.dialog.AppCommitDialog;
import com.lanrotra.upb.view.dialog.AreaSelectDialog;
import com.lanrotra.upb.view.mydiv.TopSelectTablet;
import com.lib.utils.AppTips;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程首页
 */
public class HomeFragment extends NativeFragment {
    /**
     * llSearch, kemuRecycle, linContent and newsRecyclerview are filled by the generated
     * ViewBinder, which needs them non-private.
     */
    LinearLayout llSearch;
    RecyclerView kemuRecycle;
    LinearLayout linContent;
    /**
     * Set only by chooseLoc, so the location dialog and refreshLoc do nothing until the area list
     * has arrived.
     */
    AreaSelResp areaSelResp;
    LoopRecycleView newsRecyclerview;

    JigouListAdapter adapter2;
    KeMuAdapter adapter;
    TopSelectTablet topTable;
    /**
     * Page number for getInsList, starting at 1. Load-more raises it, refreshDate resets it, and a
     * failed load lowers it again.
     */
    int page = 1;
    LoadMoreWrapper moreWrapper;
    LinearLayout llNotice;
    TextView tvShi, tvSwitch, tvClose, tvLoc;
    /**
     * Starts true, so refreshLoc does nothing until a GetLocEvent clears it.
     */
    boolean hasShow = true;
    /**
     * Area offered in the switch notice and applied when tv_switch is tapped.
     */
    AreaItem swichAreaItem = null;
    LinearLayout nullList;
    private boolean hasLocPre = false;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Registering before chooseLoc is needed because changeApi posts UserInfoSyncEvent, and
        // this fragment must already be subscribed to reload its data. initView must also run
        // first because the callbacks use adapter, adapter2, tvLoc and topTable.
        EventBus.getDefault().register(this);
        setTitleBarDisEnable();

        initView();
        chooseLoc();
    }

    public void refreshDate() {
        topTable.refreshDate();
        // The list is cleared and the page reset before loadData, because loadData appends records
        // rather than replacing them.
        adapter2.setData(new ArrayList<>());
        page = 1;
        getLeibieList();
        loadData();
    }

    private void initView() {
        nullList = (LinearLayout) view.findViewById(R.id.ll_nodate);
        tvLoc = (TextView) view.findViewById(R.id.tv_loc);
        topTable = (TopSelectTablet) view.findViewById(R.id.topTable);
        llNotice = (LinearLayout) view.findViewById(R.id.ll_notice);
        tvShi = (TextView) view.findViewById(R.id.tv_shi);
        tvSwitch = (TextView) view.findViewById(R.id.tv_switch);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        AreaItem item = SharedPreferencesUtil.getAreaItem(mContext);

        // With nothing stored in a release build, a built-in default area is used only to fill the
        // location text and tab bar. It is never saved, so chooseLoc still takes its
        // no-stored-area path.
        if (item == null && Constants.isRelease) {

            item = new AreaItem();
            item.setAreaId(Constants.GXQ_AREA_CODE);
            item.setEduTabName("学科培训");
            item.setAreaName("高新区");
            item.setFinishCard(1);
            item.setSportSwitch(true);
            item.setAreaApi("http://training-api.example/");
            item.setAreaIs("1");
            item.setSportUrl("http://203.0.113.10:88/");
            item.setSportTabName("体育培训");
        }

        if (item == null) {
            tvLoc.setText("--");
        } else {
            tvLoc.setText(item.getAreaName());
        }
        // The top tab bar appears only for an area that has a sport URL.
        if (item == null || TextUtils.isEmpty(item.getSportUrl())) {
            topTable.setVisibility(View.GONE);
        } else {
            topTable.setVisibility(View.VISIBLE);
            topTable.setDate(item);
        }

        // A span size of 1 in a 4-span grid lays the categories out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        kemuRecycle.setLayoutManager(layoutManager);
        adapter = new KeMuAdapter(mContext);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        kemuRecycle.setAdapter(adapter);

        newsRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter2 = new JigouListAdapter(mContext);
        newsRecyclerview.setAdapter(adapter2);

        // Each load-more callback moves to the next page before loading. loadData then enables or
        // disables further loading from the response.
        moreWrapper = LoadMoreWrapper.with(adapter2);
        moreWrapper.setFooterView(-1)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        page++;
                        loadData();
                    }
                }).into(newsRecyclerview);
    }

    private void getLeibieList() {
        UserApi.getLeibie(new NSCallback<LeibieBean>(mContext, LeibieBean.class) {
            @Override
            public void onSuccess(List<LeibieBean> result, int total) {
                adapter.setDate(result);
            }
        });
    }

    private void chooseLoc() {
        // With no stored area, the first area whose name equals the located area string is applied
        // at once. Otherwise the last area carrying GXQ_AREA_CODE is applied, or index 0 if none
        // does. For example, with list [A, GXQ, B] and location C, area_pos becomes 1 and GXQ is
        // applied. In that case data loads later through the sync event that changeApi posts.
        UserApi.chooseLoc(new NSCallback<AreaSelResp>(mContext, AreaSelResp.class) {
            @Override
            public void onSuccess(AreaSelResp resp) {
                areaSelResp = resp;
                // A null or empty list stops here, though areaSelResp has already been
                // overwritten.
                if (resp == null || resp.getList().size() == 0) return;
                int area_pos = 0;
                AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mContext);
                if (areaItem == null) {
                    for (int i = 0; i < resp.getList().size(); i++) {
                        if (!resp.getList().get(i).getAreaName().equals(SharedPreferencesUtil.getAreaStr())) {
                            if (resp.getList().get(i).getAreaId().equals(Constants.GXQ_AREA_CODE)) {
                                area_pos = i;
                            }
                        } else {

                            changeApi(resp.getList().get(i));
                            return;
                        }
                    }
                    changeApi(resp.getList().get(area_pos));
                    return;
                } else {
                    AreaItem oldItem = SharedPreferencesUtil.getAreaItem(mContext);
                    for (int i = 0; i < resp.getList().size(); i++) {
                        if (resp.getList().get(i).getAreaName().equals(oldItem.getAreaName())) {
                            // Matching by name, the stored copy is replaced with the server's
                            // version but keeps the user's current isFirst, so the chosen service
                            // tab survives the refresh.
                            resp.getList().get(i).setIsFirst(oldItem.getIsFirst());
                            SharedPreferencesUtil.setArea(mContext, resp.getList().get(i));
                        }
                    }
                    // Called after areaSelResp is set, this retries a refreshLoc that returned
                    // early because the list had not yet arrived.
                    refreshLoc();
                }
                if (SharedPreferencesUtil.getAreaItem(mContext) != null) {
                    getLeibieList();
                    loadData();
                }
            }
        });
    }

    private void refreshLoc() {
        // It continues only when a stored area exists and its name differs from the located area
        // name. If the names match, the notice is marked as handled. If the located name is not in
        // the area list, hasShow stays false and a later call can try again. For example, stored A
        // and located B in the list shows the notice with the switch text "切换至B".
        if (hasShow) return;

        AreaItem item = SharedPreferencesUtil.getAreaItem(mContext);
        if (item != null) {
            String areaName = SharedPreferencesUtil.getAreaStr();
            if (areaName.equals(item.getAreaName())) {
                hasShow = true;
                return;
            }
        } else {
            return;
        }
        if (areaSelResp == null) return;
        for (int i = 0; i < areaSelResp.getList().size(); i++) {
            if (areaSelResp.getList().get(i).getAreaName().equals(SharedPreferencesUtil.getAreaStr())) {
                swichAreaItem = areaSelResp.getList().get(i);
                hasShow = true;
                llNotice.setVisibility(View.VISIBLE);
                tvShi.setText(swichAreaItem.getAreaName());
                tvSwitch.setText("切换至" + swichAreaItem.getAreaName());
                return;
            }
        }
    }

    private void changeApi(AreaItem item) {
        // isFirst selects the active service: education gives 0, except for the two YQ area codes,
        // which give 1. Otherwise sport gives 1, wgl gives 2 and kjj gives 3. If no switch is on,
        // only the area's message is shown and nothing is saved or changed.
        if (item.isEduSwitch()) {
            if (item.getAreaId().equals(Constants.YQ_AREA_CODE_1) || item.getAreaId().equals(Constants.YQ_AREA_CODE_2)) {
                item.setIsFirst(1);
            } else {
                item.setIsFirst(0);
            }
        } else if (item.isSportSwitch()) {
            item.setIsFirst(1);
        } else if (item.isWglSwitch()) {
            item.setIsFirst(2);
        } else if (item.isKjjSwitch()) {
            item.setIsFirst(3);
        } else {
            AppTips.showLongToast(mContext, item.getSwitchMessage());
            return;
        }
        tvLoc.setText(item.getAreaName());
        if (TextUtils.isEmpty(item.getSportUrl())) {
            topTable.setVisibility(View.GONE);
        } else {
            topTable.setVisibility(View.VISIBLE);
            topTable.setDate(item);
        }
        // With no previous area, a logged-in user goes through the token exchange. Otherwise the
        // area is saved and the sync event posted right away.
        AreaItem oldItem = SharedPreferencesUtil.getAreaItem(mContext);
        if (oldItem == null) {
            if (SharedPreferencesUtil.isLogin(mContext)) {
                getSZtoken(item);
            } else {
                SharedPreferencesUtil.setArea(mContext, item);
                EventBus.getDefault().post(new UserInfoSyncEvent());
            }
        }
        else {
            // The active URL for isFirst 0 to 3 is areaApi, sportUrl, wglUrl or kjjUrl in turn,
            // and any other value leaves it empty.
            String oldUrl = "";
            if (oldItem.getIsFirst() == 0) {
                oldUrl = oldItem.getAreaApi();
            } else if (oldItem.getIsFirst() == 1) {
                oldUrl = oldItem.getSportUrl();
            } else if (oldItem.getIsFirst() == 2) {
                oldUrl = oldItem.getWglUrl();
            } else if (oldItem.getIsFirst() == 3) {
                oldUrl = oldItem.getKjjUrl();
            }
            String newUrl = "";
            if (item.getIsFirst() == 0) {
                newUrl = item.getAreaApi();
            } else if (item.getIsFirst() == 1) {
                newUrl = item.getSportUrl();
            } else if (item.getIsFirst() == 2) {
                newUrl = item.getWglUrl();
            } else if (item.getIsFirst() == 3) {
                newUrl = item.getKjjUrl();
            }
            // If the old and new active URLs are equal, the token does not need to change. For
            // example, two areas both on isFirst 0 with the same areaApi are saved without a token
            // call.
            if (oldUrl.equals(newUrl)) {//切换了地区可能是同一个api链接的地区，只用保存地址，不用切换token
                SharedPreferencesUtil.setArea(mContext, item);
                EventBus.getDefault().post(new UserInfoSyncEvent());
            } else if (SharedPreferencesUtil.isLogin(mContext)) {
                getSZtoken(item);
            } else {
                SharedPreferencesUtil.setArea(mContext, item);
                EventBus.getDefault().post(new UserInfoSyncEvent());
            }
        }
    }

    private void changeToken(String area_id, String token) {
        // The token is stored under key_token on success and cleared on failure, and both paths
        // post the sync event so the screen reloads.
        UserApi.changeToken(area_id, token, new NSCallback<String>(mContext, String.class) {
            @Override
            public void onSuccess(String resp) {
                SharedPreferencesUtil.setString(mContext, "key_token", resp);
                EventBus.getDefault().post(new UserInfoSyncEvent());
            }

            @Override
            public void onFail(int err_code, String err_msg) {
                SharedPreferencesUtil.setString(mContext, "key_token", "");
                EventBus.getDefault().post(new UserInfoSyncEvent());
            }
        });
    }

    private void getSZtoken(AreaItem areaItem) {
        // The area is saved before changeToken is called. On failure, the token is cleared and the
        // area is still saved, so a failed exchange leaves the new area in place while logged out.
        UserApi.getSZToken(new NSCallback<String>(mContext, String.class) {
            @Override
            public void onSuccess(String resp) {
                SharedPreferencesUtil.setArea(mContext, areaItem);
                changeToken(areaItem.getAreaId(), resp);
            }

            @Override
            public void onFail(int err_code, String err_msg) {

                SharedPreferencesUtil.setString(mContext, "key_token", "");
                SharedPreferencesUtil.setArea(mContext, areaItem);
                EventBus.getDefault().post(new UserInfoSyncEvent());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_loc:
            case R.id.iv_loc:
                // The dialog can only open after chooseLoc has stored the area list.
                if (areaSelResp == null) return;
                new AreaSelectDialog(mContext, areaSelResp, SharedPreferencesUtil.getAreaStr(), areaSelResp.getStrMsg(), new AreaSelectDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(AreaItem area) {
                        // Picking the area that is already stored, compared by area id, does
                        // nothing.
                        if (SharedPreferencesUtil.getAreaItem(mContext) == null || !SharedPreferencesUtil.getAreaItem(mContext).getAreaId().equals(area.getAreaId())) {
                            // A YQ area without the sport switch is not applied. Instead, a
                            // confirm dialog offers JumpWXUtil.jumpXCX, and cancelling does
                            // nothing.
                            if ((area.getAreaId().equals(Constants.YQ_AREA_CODE_1) || area.getAreaId().equals(Constants.YQ_AREA_CODE_2)) && !area.isSportSwitch()) {
                                new AppCommitDialog(mContext, new AppCommitDialog.onDisListener() {
                                    @Override
                                    public void ondigComfirm() {
                                        JumpWXUtil.jumpXCX(mContext);
                                    }

                                    @Override
                                    public void ondigCancle() {

                                    }
                                }).show();
                            } else {
                                changeApi(area);
                            }
                        }
                    }
                }).show();
                break;
            case R.id.ll_search:
                SearchActivity.display(mContext);
                break;
            case R.id.tv_close:
                llNotice.setVisibility(View.GONE);
                break;
            // The notice is hidden even if no switch area was set.
            case R.id.tv_switch:
                llNotice.setVisibility(View.GONE);
                if (swichAreaItem != null)
                    changeApi(swichAreaItem);
                break;
        }
    }

    public void loadData() {
        // The six filter arguments are all empty strings, and only the page number varies.
        UserApi.getInsList("", "", "", "",
                "", "", page + "", new NSCallback<InsResp>(mContext, InsResp.class) {
                    @Override
                    public void onSuccess(InsResp resp) {
                        // A null response or null record list stops further load-more, and the
                        // list is left as it was.
                        if (resp == null || resp.getRecords() == null) {
                            moreWrapper.setLoadMoreEnabled(false);
                            return;
                        }
                        adapter2.addData(resp.getRecords());
                        // More pages remain while current is below pages. For example, current 2
                        // of 3 keeps load-more on, and 3 of 3 turns it off.
                        if (resp.getCurrent() < resp.getPages()) {
                            moreWrapper.setLoadMoreEnabled(true);
                        } else {
                            moreWrapper.setLoadMoreEnabled(false);
                        }
                        // The empty-state view depends on the whole accumulated list, not just
                        // this page.
                        if(adapter2.getData().size()==0){
                            nullList.setVisibility(View.VISIBLE);
                        }else{
                            nullList.setVisibility(View.GONE);
                        }
                        adapter2.setPre(hasLocPre);
                    }

                    @Override
                    public void onFail(int err_code, String err_msg) {
                        super.onFail(err_code, err_msg);
                        // A page that failed to load is not counted as loaded.
                        if (page > 1) page--;
                    }
                });
    }

    /**
     * MAIN delivery is needed because refreshDate touches views. It runs after every area or token
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoSyncEvent event) {
        refreshDate();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLoc(GetLocEvent event) {
        // Clearing hasShow lets refreshLoc compare the new location with the stored area again.
        hasShow = false;
        refreshLoc();
    }

    @Override
    public void onDestroy() {
        // This unregisters the EventBus subscription made in onViewCreated, and unbind clears the
        // four views set by the binder.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }


    @Override
    protected String getDisplayTitle() {
        return "首页";
    }
}
