/*
 * Shows a searchable, paged list of records from UserApi.getInsList with keyword, subject,
 * category and date filters. onCreateViewCompleted wires the pull-to-refresh frame and the
 * load-more list, applies a category passed in the Intent and the saved area's tab settings, then
 * calls refrashData. refrashData resets to page 1 and clears the list, and loadData sends the
 * keyword, the filter fields and the page number, appending the results and switching load-more by
 * the reply's page counts. Tapping a filter row fetches or builds options and shows them in a
 * popup with a second full-screen popup; a pick sets the filter field and reloads from page 1.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.adapter.FilterPopAdapter;
import com.lanrotra.upb.adapter.JigouListAdapter;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.DicItem;
import com.lanrotra.upb.model.InsResp;
import com.lanrotra.upb.model.LeibieBean;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.utils.StringUtils;
import com.lanrotra.upb.view.LoopRecycleView;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends CommonActivity {
    // Views are bound by SearchActivity$$ViewBinder
    LoopRecycleView newsRecyclerview;
    PtrClassicFrameLayout newsPtrListviewFramelayout;
    ImageView ivBack;
    EditText etContent;
    TextView tvSearch;

    TextView tvSearch1;
    ImageView ivSearch1;
    LinearLayout llSearch1;

    TextView tvSearch2;
    ImageView ivSearch2;
    LinearLayout llSearch2;

    TextView tvSearch3;
    ImageView ivSearch3;
    LinearLayout llSearch3;
    LinearLayout llNodate;
    TextView tvWT;
    /**
     * One-based page requested next; load-more raises it before each request, refrashData resets
     * it to 1, and a failed request lowers it again.
     */
    int page = 1;
    JigouListAdapter adapter;
    /**
     * Wraps adapter to add a footer and report when the list end is reached; its enabled flag
     * decides whether more pages are asked for.
     */
    LoadMoreWrapper moreWrapper;
    /**
     * Area settings read from SharedPreferencesUtil; isFirst decides whether the category row gets
     * its options from getLeibieList or getDic.
     */
    AreaItem areaItem;

    /**
     * These filter fields are sent as strings to getInsList; the code stores an empty string when
     * the "all" option is picked.
     */
    private String trainingSubject = "";//培训科目
    private String trainingCategory = "";//	培训类别
    private String institutionBegin = "";//成立开始日期
    private String institutionEnd = "";//成立结束时间
    private String lon = "";//经度
    private String lat = "";//纬度

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitleBarDisable();
        showTopColor();
        // initView must run before refrashData, which clears the adapter that initView creates.
        initView();
        areaItem = SharedPreferencesUtil.getAreaItem(mActivity);


        // A caller using display(context, typeId, typename) presets a category: the name labels
        // the category row and the id becomes the filter, e.g. typeid 7 gives trainingCategory
        // "7"; without typename nothing is preset.
        String typeName = getIntent().getStringExtra("typename");
        if (!TextUtils.isEmpty(typeName)) {
            tvSearch2.setText(typeName);
            trainingCategory = "" + getIntent().getIntExtra("typeid", 0);
        }
        AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mActivity);
        if (areaItem != null) {
            // isFirst picks the tab name shown in tvWT; only value 0 shows the subject row, values
            // 1 to 3 hide it, and any other value leaves both as the layout had them.
            if (areaItem.getIsFirst() == 0) {
                tvWT.setText(areaItem.getEduTabName());
                llSearch1.setVisibility(View.VISIBLE);
            } else if (areaItem.getIsFirst() == 1) {
                tvWT.setText(areaItem.getSportTabName());
                llSearch1.setVisibility(View.GONE);
            } else if (areaItem.getIsFirst() == 2) {
                tvWT.setText(areaItem.getWglTabName());
                llSearch1.setVisibility(View.GONE);
            } else if (areaItem.getIsFirst() == 3) {
                tvWT.setText(areaItem.getKjjTabName());
                llSearch1.setVisibility(View.GONE);
            }
        }
        // Loads page 1 with whatever filters were preset above.
        refrashData();
    }

    private void initView() {
        // Pull-to-refresh reloads from page 1 through refrashData.
        newsPtrListviewFramelayout.setEnabled(true);
        newsPtrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        newsPtrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refrashData();
            }
        });
        newsRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        newsRecyclerview.setAdapter(adapter = new JigouListAdapter(mActivity));
        // The footer and listener are configured first, then into attaches the wrapper to
        // newsRecyclerview.
        moreWrapper = LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The page is advanced before the request, so loadData asks for the next
                        // page; onFail undoes the step if the request fails.
                        page = page + 1;
                        loadData();
                    }
                })
                .into(newsRecyclerview);
    }

    public void refrashData() {
        page = 1;
        // Clearing first makes the reply for page 1 the whole list, because onSuccess only
        // appends.
        adapter.setData(new ArrayList<>());
        loadData();
    }

    /**
     * The keyword is read from etContent at call time, so search-button taps and filter picks both
     * use the current text.
     */
    public void loadData() {
        UserApi.getInsList("", etContent.getText().toString(), trainingSubject, trainingCategory, institutionBegin, institutionEnd, page + "", new NSCallback<InsResp>(mActivity, InsResp.class) {
            @Override
            public void onSuccess(InsResp insResp) {
                // Stops the pull-to-refresh indicator whether or not the reply carries records.
                newsPtrListviewFramelayout.refreshComplete();
                // A null reply or null record list disables load-more and leaves the list and the
                // empty-state view as they were.
                if (insResp == null || insResp.getRecords() == null) {
                    moreWrapper.setLoadMoreEnabled(false);
                    return;
                }

                adapter.addData(insResp.getRecords());
                // Load-more stays on while the returned page is before the last, e.g. current 2 of
                // pages 3 enables it and current 3 of 3 disables it.
                if (insResp.getCurrent() < insResp.getPages()) {
                    moreWrapper.setLoadMoreEnabled(true);
                } else {
                    moreWrapper.setLoadMoreEnabled(false);
                }

                // The empty-state view appears only when no records have accumulated across all
                // loaded pages, e.g. page 1 returning zero records.
                if (adapter.getData().size() == 0) {
                    llNodate.setVisibility(View.VISIBLE);
                } else {
                    llNodate.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Keeps NSCallback's own failure handling. Load-more state is left unchanged,
                // and a page that failed to load is not counted as loaded.
                super.onFail(errorCode, errorMsg);
                newsPtrListviewFramelayout.refreshComplete();
                // E.g. a failed request for page 3 sets page back to 2, so the next load-more asks
                // for page 3 again; page 1 is never lowered.
                if (page > 1) page--;
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    public static void display(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Passes the extras typeid and typename that onCreateViewCompleted reads to preset the
     * category filter.
     */
    public static void display(Context context, int typeId, String typename) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("typeid", typeId).putExtra("typename", typename));
    }

    /**
     * The three filter rows work as toggles: a tap while a popup is showing only closes it, and
     * the next tap opens the options again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_search:
                refrashData();
                break;
            case R.id.ll_search1:
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePopWindow();
                    break;
                }
                getDic(UserApi.PCode_XueKe);
                break;
            case R.id.ll_search2:
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePopWindow();
                    break;
                }

                // When isFirst is 0 the category options come from getLeibieList, otherwise from
                // the dictionary under the same code; both pass PCode_LeiBie as dicName, so a pick
                // sets trainingCategory either way.
                if (areaItem != null && areaItem.getIsFirst() == 0) {
                    getLeibieList(UserApi.PCode_LeiBie);
                    break;
                }

                getDic(UserApi.PCode_LeiBie);
                break;
            case R.id.ll_search3:
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePopWindow();
                    break;
                }
                // The date options are built here with ids 0 to 3; the item handler in
                // showPopWindow turns each id into begin and end values, and the name "other"
                // routes picks to that branch.
                List<DicItem> daoqi = new ArrayList<>();
                daoqi.add(new DicItem("全部", 0));
                daoqi.add(new DicItem("一年内", 1));
                daoqi.add(new DicItem("1-2年", 2));
                daoqi.add(new DicItem("2年以上", 3));
                showPopWindow((ArrayList) daoqi, "other");
                break;
        }
    }


    /**
     * Fetches dictionary entries for dicName and shows them in the popup; a null list shows
     * nothing. dicName is passed on so the pick updates the matching filter.
     */
    private void getDic(String dicName) {

        UserApi.getDic(dicName, new NSCallback<DicItem>(mActivity, DicItem.class) {
            @Override
            public void onSuccess(List<DicItem> list, int total) {
                if (list == null) {
                    return;
                }
                showPopWindow((ArrayList) list, dicName);
            }
        });
    }

    /**
     * Converts the category list into DicItems for the shared popup, putting an entry with id 0
     * and code "0" first, which the item handler maps to an empty category filter.
     */
    private void getLeibieList(String dicName) {

        UserApi.getLeibie(new NSCallback<LeibieBean>(mActivity, LeibieBean.class) {
            @Override
            public void onSuccess(List<LeibieBean> leibieBeans, int total) {
                if (leibieBeans == null) {
                    return;
                }
                List<DicItem> dicItems = new ArrayList<>();

                DicItem dicItem1 = new DicItem();
                dicItem1.setName("全部");
                dicItem1.setCode("0");
                dicItem1.setId(0);
                dicItems.add(dicItem1);

                for (int i = 0; i < leibieBeans.size(); i++) {
                    DicItem dicItem = new DicItem();
                    dicItem.setName(leibieBeans.get(i).getName());
                    dicItem.setCode(leibieBeans.get(i).getCode() + "");
                    // Each entry's code serves as both its code string and its id, and the id is
                    // what becomes trainingCategory.
                    dicItem.setId(leibieBeans.get(i).getCode());
                    dicItems.add(dicItem);
                }
                showPopWindow((ArrayList) dicItems, dicName);
            }
        });
    }


    /**
     * popupWindow holds the option list and is set to null on close, which the toggle checks in
     * onViewClicked depend on; popupWindow2 is a full-screen view from layout_pop_base shown with
     * it.
     */
    PopupWindow popupWindow;
    PopupWindow popupWindow2;

    //弹出选择框
    private void showPopWindow(ArrayList<DicItem> data, final String dicName) {

        // Both views are inflated anew on each call, and each call replaces the two popup fields.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        final View popupWindow_view = layoutInflater
                .inflate(R.layout.dropdownlist_popupwindow, null, false);
        final View popupWindow_view2 = layoutInflater
                .inflate(R.layout.layout_pop_base, null, false);
        final ListView listView = (ListView) popupWindow_view.findViewById(R.id.listView);
        final FilterPopAdapter popupWindowAdapter = new FilterPopAdapter(mActivity, data);
        listView.setAdapter(popupWindowAdapter);
        // Reads the picked item from the adapter's data by position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closePopWindow();
                if (dicName.equals(UserApi.PCode_XueKe)) {
                    tvSearch1.setText(popupWindowAdapter.getmDatas().get(position).getName());
                    trainingSubject = popupWindowAdapter.getmDatas().get(position).getId() + "";
                } else if (dicName.equals(UserApi.PCode_LeiBie)) {
                    tvSearch2.setText(popupWindowAdapter.getmDatas().get(position).getName());
                    trainingCategory = popupWindowAdapter.getmDatas().get(position).getId() + "";
                    // Category id 0 is the "all" entry and is stored as an empty filter.
                    if (trainingCategory.equals("0")) {
                        trainingCategory = "";
                    }
                } else {
                    // The pick's id, not its list position, selects the date window: ids 1 to 3
                    // pass 12 or 24 to StringUtils.getDateStr for begin and end, and id 0 clears
                    // both.
                    int pos = popupWindowAdapter.getmDatas().get(position).getId();

                    tvSearch3.setText(popupWindowAdapter.getmDatas().get(position).getName());
                    if (pos == 0) {
                        institutionBegin = "";
                        institutionEnd = "";
                    } else if (pos == 1) {
                        institutionBegin = StringUtils.getDateStr(12);
                        institutionEnd = "";
                    } else if (pos == 2) {
                        institutionBegin = StringUtils.getDateStr(24);
                        institutionEnd = StringUtils.getDateStr(12);
                    } else if (pos == 3) {
                        institutionBegin = "";
                        institutionEnd = StringUtils.getDateStr(24);
                    }
                }
                // Any pick reloads from page 1 with the new filter.
                refrashData();
            }
        });
        // The list wraps its content height below the anchor, while the second popup fills the
        // screen.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow2 = new PopupWindow(popupWindow_view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置背景颜色
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        //设置可以触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(true);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //关闭时一并关闭遮罩层
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popupWindow2.dismiss();
            }
        });
        // The full-screen view is shown first and the list after it, both anchored under the
        // subject row llSearch1, whichever row was tapped.
        popupWindow2.showAsDropDown(llSearch1);
        popupWindow.showAsDropDown(llSearch1);
    }

    /**
     * Dismissing the list also dismisses popupWindow2 through the listener set in showPopWindow;
     * the direct call here covers it as well.
     */
    private void closePopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field marks the popup as closed for the toggle checks in onViewClicked.
            popupWindow = null;
        }
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
    }
}
