/*
 * Runs the profile page: a header with avatar, account name and phone, four order-count badges,
 * and a card for the item returned by UserApi.getFirstXk. onViewCreated, the pull-to-refresh
 * handler and the UserInfoSyncEvent and UpdateXKEvent handlers each re-read the login flag and the
 * stored AreaItem. Each then calls getUserInfo, which chains getOrderNum on success, and may call
 * firstXk while showing or hiding the class, order and course rows. firstXk stores its response in
 * xkResp and id, which the reject and accept clicks, xk and buke read later, so those clicks
 * depend on a prior successful firstXk. The fragment registers with EventBus in onViewCreated and
 * unregisters in onDestroy.
 */
package com.lanrotra.upb.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.CKBJykyxActivity;
import com.lanrotra.upb.activity.LoginActivity;
import com.lanrotra.upb.activity.UserInfoActivity;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.activity.ZHAQActivity;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.event.UpdateNumEvent;
import com.lanrotra.upb.event.UpdateXKEvent;
import com.lanrotra.upb.event.UserInfoSyncEvent;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.OrderNum;
import com.lanrotra.upb.model.User;
import com.lanrotra.upb.model.XKResp;
import com.lanrotra.upb.model.XKXXItem;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.PicassoUtil;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.utils.StringUtils;
import com.lanrotra.upb.view.dialog.ApplyBuKeDialog;
import com.lanrotra.upb.view.dialog.BuKeDialog;
import com.lanrotra.upb.view.dialog.StockDeleteDialog;
import com.lanrotra.upb.view.dialog.StockDeleteReseaonDialog;
import com.lanrotra.upb.view.dialog.StockXiaokeDialog;
import com.lanrotra.upb.view.mydiv.TopSelectTablet;
import com.lanrotra.upb.webapp.H5Util;
import com.lib.utils.AppTips;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends NativeFragment {

    /**
     * Shown only when the stored AreaItem has a non-empty sport URL; onUserInfoChange asks it to
     * refresh its data whether or not it is visible.
     */
    TopSelectTablet topTable;

    /**
     * Its visibility is set only inside firstXk, and only when the stored area's isFirst is 1;
     * otherwise it keeps whatever state the layout gave it.
     */
    TextView tvBK;

    CircleImageView ivHead;

    TextView tvNick;

    TextView tvDesc;

    /**
     * The four badges stay hidden unless getOrderNum receives a nonzero count for their order
     * state.
     */
    TextView tvNum1;

    TextView tvNum2;

    TextView tvNum3;

    TextView tvNum4;

    TextView tvOverTime;

    /**
     * Pull-to-refresh container; its handler is installed in initView, and refreshComplete is
     * called from firstXk's callback or from the logged-out branch of the handler.
     */
    PtrClassicFrameLayout infoPtrListviewFramelayout;


    /**
     * Holds the item count from the last firstXk response, capped as text at "10+".
     */
    TextView tvcount;


    TextView tvStorename;


    TextView tvClassname;

    TextView tvClassTime;

    TextView tvStudentName;

    /**
     * Card container, hidden at the start of onViewCreated, onUserInfoChange and updateXK, and
     * shown again only when firstXk gets a non-null response. Its two children are shown one at a
     * time: the detail layout or the empty layout.
     */
    LinearLayout llYKYX;
    LinearLayout llYKYXDate;
    LinearLayout llYKYXNoDate;

    LinearLayout llPhone;

    /**
     * These three rows and the two divider views are always switched together, all visible or all
     * gone, by the area branching.
     */
    LinearLayout llWDDD;
    LinearLayout llCKBJ;
    LinearLayout llCKKB;

    View vCKBJ;
    View vCKKB;

    /**
     * Detail id from the last firstXk response with a nonzero size; xk and buke send it. It is 0
     * until such a response arrives and keeps its old value when a later response has size 0.
     */
    int id;


    /**
     * Last non-null firstXk response, kept for the reject and accept clicks and for xk's dialogs;
     * it stays null until firstXk first succeeds.
     */
    XKResp xkResp;


    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected String getDisplayTitle() {
        return "我的";
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Registration happens here and is undone in onDestroy, so the three subscribers receive
        // events only between these two calls.
        EventBus.getDefault().register(this);
        setTitleBarDisEnable();
        // initView must run before the visibility calls below, because it assigns every view field
        // they use.
        initView();
        llYKYX.setVisibility(View.GONE);
        if (SharedPreferencesUtil.isLogin(mContext)) {
            getUserInfo();
            AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mContext);
            // With isFirst 0 the area code decides: "1" loads the card and shows the class, order
            // and course rows with their dividers. "3" hides those rows and never loads the card.
            // Any other code, or no stored area, shows the rows without loading the card. Any
            // nonzero isFirst loads the card and shows all rows. The refresh handler and both
            // event handlers repeat this same branching, so a change here must be copied to all
            // four places.
            if (areaItem == null || areaItem.getIsFirst() == 0) {
                if (areaItem != null && areaItem.getAreaIs() != null && areaItem.getAreaIs().equals("1")) {
                    firstXk();
                    llCKBJ.setVisibility(View.VISIBLE);
                    llWDDD.setVisibility(View.VISIBLE);
                    llCKKB.setVisibility(View.VISIBLE);
                    vCKBJ.setVisibility(View.VISIBLE);
                    vCKKB.setVisibility(View.VISIBLE);
                } else if (areaItem != null && areaItem.getAreaIs() != null && areaItem.getAreaIs().equals("3")) {
                    llCKBJ.setVisibility(View.GONE);
                    llWDDD.setVisibility(View.GONE);
                    llCKKB.setVisibility(View.GONE);
                    vCKBJ.setVisibility(View.GONE);
                    vCKKB.setVisibility(View.GONE);
                } else {
                    llCKBJ.setVisibility(View.VISIBLE);
                    llWDDD.setVisibility(View.VISIBLE);
                    llCKKB.setVisibility(View.VISIBLE);
                    vCKBJ.setVisibility(View.VISIBLE);
                    vCKKB.setVisibility(View.VISIBLE);
                }
            } else {
                firstXk();
                llCKBJ.setVisibility(View.VISIBLE);
                llWDDD.setVisibility(View.VISIBLE);
                llCKKB.setVisibility(View.VISIBLE);
                vCKBJ.setVisibility(View.VISIBLE);
                vCKKB.setVisibility(View.VISIBLE);
            }
        } else {
            // When logged out, only the header and badges are reset; the card stays hidden because
            // it was hidden above and firstXk is not called.
            clearInfo();
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onViewCreated, since EventBus keeps a reference to each
        // registered subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Looks up every view field from the inflated view, decides whether the top table is shown,
     * and installs the refresh handler. Callers rely on all fields being assigned when this
     * returns.
     */
    private void initView() {
        topTable = view.findViewById(R.id.topTable);
        AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mContext);
        if (areaItem != null && !TextUtils.isEmpty(areaItem.getSportUrl())) {
            topTable.setVisibility(View.VISIBLE);
            topTable.setDate(areaItem);
        } else {
            topTable.setVisibility(View.GONE);
        }
        tvBK = view.findViewById(R.id.tv_bk);
        ivHead = view.findViewById(R.id.iv_head);
        tvNick = view.findViewById(R.id.tv_nick);
        tvDesc = view.findViewById(R.id.tv_desc);
        // The phone line stays hidden until getUserInfo succeeds and fills it in.
        tvDesc.setVisibility(View.GONE);
        tvNum1 = view.findViewById(R.id.tv_num1);
        tvNum2 = view.findViewById(R.id.tv_num2);
        tvNum3 = view.findViewById(R.id.tv_num3);
        tvNum4 = view.findViewById(R.id.tv_num4);
        tvOverTime = view.findViewById(R.id.tv_overtime);
        infoPtrListviewFramelayout = view.findViewById(R.id.ptr_listview_framelayout);
        tvcount = view.findViewById(R.id.tv_count);
        tvStorename = view.findViewById(R.id.tv_storename);
        tvClassname = view.findViewById(R.id.tv_classname);
        tvClassTime = view.findViewById(R.id.tv_classtime);
        tvStudentName = view.findViewById(R.id.tv_classstu);
        llYKYX = view.findViewById(R.id.ll_ykyx);
        llYKYXDate = view.findViewById(R.id.ll_ykyx_data);
        llYKYXNoDate = view.findViewById(R.id.ll_ykyx_nodate);
        llPhone = view.findViewById(R.id.ll_phone);

        llWDDD = view.findViewById(R.id.ll_wddd);
        llCKBJ = view.findViewById(R.id.ll_class);
        llCKKB = view.findViewById(R.id.ll_course);
        vCKBJ = view.findViewById(R.id.v_class);
        vCKKB = view.findViewById(R.id.v_course);


        // The refresh container is disabled right after lookup; the handler below still defines
        // what a refresh does if one is started.
        infoPtrListviewFramelayout.setEnabled(false);
        // Ties the header's last-update label to this fragment object.
        infoPtrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        infoPtrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Same branching as onViewCreated. When the branch calls firstXk, the spinner is
                // stopped in firstXk's callback; for the logged-out case it is stopped directly
                // below.
                if (SharedPreferencesUtil.isLogin(mContext)) {
                    getUserInfo();
                    AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mContext);
                    if (areaItem == null || areaItem.getIsFirst() == 0) {
                        if (areaItem != null && areaItem.getAreaIs() != null && areaItem.getAreaIs().equals("1")) {
                            firstXk();
                            llCKBJ.setVisibility(View.VISIBLE);
                            llWDDD.setVisibility(View.VISIBLE);
                            llCKKB.setVisibility(View.VISIBLE);
                            vCKBJ.setVisibility(View.VISIBLE);
                            vCKKB.setVisibility(View.VISIBLE);
                        } else if (areaItem != null && areaItem.getAreaIs() != null && areaItem.getAreaIs().equals("3")) {
                            llCKBJ.setVisibility(View.GONE);
                            llWDDD.setVisibility(View.GONE);
                            llCKKB.setVisibility(View.GONE);
                            vCKBJ.setVisibility(View.GONE);
                            vCKKB.setVisibility(View.GONE);
                        } else {
                            llCKBJ.setVisibility(View.VISIBLE);
                            llWDDD.setVisibility(View.VISIBLE);
                            llCKKB.setVisibility(View.VISIBLE);
                            vCKBJ.setVisibility(View.VISIBLE);
                            vCKKB.setVisibility(View.VISIBLE);
                        }
                    } else {
                        firstXk();
                        llCKBJ.setVisibility(View.VISIBLE);
                        llWDDD.setVisibility(View.VISIBLE);
                        llCKKB.setVisibility(View.VISIBLE);
                        vCKBJ.setVisibility(View.VISIBLE);
                        vCKKB.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearInfo();
                    if (infoPtrListviewFramelayout != null) {
                        infoPtrListviewFramelayout.refreshComplete();
                    }
                }

            }

        });
    }


    /**
     * Puts the header into its logged-out state: an empty image URL goes to PicassoUtil.setHead, a
     * fixed prompt replaces the nickname, and the phone line and all four badges are hidden. The
     * card and the tvBK label are left unchanged.
     */
    private void clearInfo() {
        PicassoUtil.setHead(mContext, ivHead, "");
        tvNick.setText("登录/注册");
        tvDesc.setVisibility(View.GONE);
        tvNum1.setVisibility(View.GONE);
        tvNum2.setVisibility(View.GONE);
        tvNum3.setVisibility(View.GONE);
        tvNum4.setVisibility(View.GONE);

    }


    //获取个人信息
    private void getUserInfo() {
        UserApi.getUserInfo(new NSCallback.NSTokenCallback<User>(mContext, User.class) {
            @Override
            public void onSuccess(User user) {
                SharedPreferencesUtil.setUser(mContext, user);
                PicassoUtil.setHead(mContext, ivHead, user.getImageUrl());
                tvNick.setText(user.getUserAccount());
                tvDesc.setText("手机号：" + user.getUserPhone());
                tvDesc.setVisibility(View.VISIBLE);
                getOrderNum();
            }
        });
    }

    /**
     * Sends status, the stored id and reason. The callers pass "3" from the reject button and "1"
     * from accept. On success, a reject with isFirst 1 opens BuKeDialog showing the remaining
     * count from xkResp. Confirming it opens ApplyBuKeDialog, whose confirm calls buke with the
     * entered reason. Every cancel, and every other status, reloads the card through firstXk. For
     * example, xk("1", "") goes straight to firstXk.
     */
    private void xk(String status, String reason) {
        UserApi.xk(status, id, reason, new NSCallback.NSTokenCallback<User>(mContext, User.class) {
            @Override
            public void onSuccess(User user) {
                if (SharedPreferencesUtil.getAreaItem(mContext).getIsFirst() == 1 && status.equals("3")) {
                    // The remaining count is an integer turned into text by appending an empty
                    // string, so a count of 2 is passed as "2".
                    new BuKeDialog(mContext, xkResp.getDetail().getSurplusBkFrequency() + "", new BuKeDialog.onDisListener() {
                        @Override
                        public void ondigComfirm() {
                            new ApplyBuKeDialog(mContext, xkResp.getDetail().getSurplusBkFrequency() + "", new ApplyBuKeDialog.onDisListener() {
                                @Override
                                public void ondigCancle() {
                                    firstXk();

                                }

                                @Override
                                public void ondigComfirm(String stuReson) {
                                    buke(stuReson);
                                }
                            }).show();


                        }

                        @Override
                        public void ondigCancle() {
                            firstXk();

                        }
                    }).show();
                } else {
                    firstXk();
                }

            }
        });

    }

    /**
     * Sends the stored id as text together with the reason entered in ApplyBuKeDialog, then
     * reloads the card so its state matches the server.
     */
    private void buke(String reason) {
        UserApi.buke(id + "", reason, new NSCallback.NSTokenCallback<User>(mContext, User.class) {
            @Override
            public void onSuccess(User user) {
                firstXk();

            }
        });
    }

    /**
     * Fetches the card data. The refresh spinner is stopped before the null check, so a null
     * response still ends a running refresh but leaves the card, count, id and xkResp as they
     * were.
     */
    private void firstXk() {
        UserApi.getFirstXk(new NSCallback.NSTokenCallback<XKResp>(mContext, XKResp.class) {
            @Override
            public void onSuccess(XKResp xkResp) {
                if (infoPtrListviewFramelayout != null && infoPtrListviewFramelayout.isRefreshing()) {
                    infoPtrListviewFramelayout.refreshComplete();
                }
                if (xkResp == null) {
                    return;
                }
                MyFragment.this.xkResp = xkResp;
                // An empty result shows the empty layout and "0" but keeps the old id and tvBK
                // state, so a later click can still send the previous id.
                if (xkResp.getSize() == 0) {
                    llYKYX.setVisibility(View.VISIBLE);
                    llYKYXNoDate.setVisibility(View.VISIBLE);
                    llYKYXDate.setVisibility(View.GONE);
                    tvcount.setText("0");
                } else {
                    llYKYX.setVisibility(View.VISIBLE);
                    llYKYXDate.setVisibility(View.VISIBLE);
                    llYKYXNoDate.setVisibility(View.GONE);
                    id = xkResp.getDetail().getId();
                    // Count text: a size of 12 shows "10+", a size of 10 shows "10", and a size of
                    // 3 shows "3".
                    if (xkResp.getSize() > 10) {
                        tvcount.setText("10+");
                    } else {
                        tvcount.setText(xkResp.getSize() + "");
                    }
                    if (SharedPreferencesUtil.getAreaItem(mContext).getIsFirst() == 1) {
                        // The label appears only when isbk is 1 and bkstatus is 2; any other pair
                        // hides it.
                        if (xkResp.getDetail().getIsbk() == 1 && xkResp.getDetail().getBkstatus() == 2) {
                            tvBK.setVisibility(View.VISIBLE);
                        } else {
                            tvBK.setVisibility(View.GONE);
                        }
                    }
                    tvStorename.setText(xkResp.getDetail().getInstitutionName());
                    tvClassname.setText(xkResp.getDetail().getClassNamme());
                    tvStudentName.setText("上课学生：" + xkResp.getDetail().getStuName());
                    // The start is formatted with full date and minutes and the end with hour and
                    // minute only, joined by a hyphen, for example "… 09:00-10:30".
                    tvClassTime.setText("上课时间：" + StringUtils.dateFormat(xkResp.getDetail().getClassBegin(), "yyyy-MM-dd HH:mm") + "-" + StringUtils.dateFormat(xkResp.getDetail().getClassEnd(), "HH:mm"));
                    tvOverTime.setText("剩余：" + xkResp.getDetail().getDateStatus());

                }

            }
        });
    }

    //获取不同状态的订单个数
    private void getOrderNum() {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getUpdateTime())) {
            return;
        }
        // All badges are hidden before the request, so a count that has dropped to zero does not
        // keep showing its old number. Only nonzero counts reappear: with dfk 2 and yfk 0, tvNum1
        // shows "2" and tvNum2 stays hidden. A null response leaves all four hidden.
        tvNum1.setVisibility(View.GONE);
        tvNum2.setVisibility(View.GONE);
        tvNum3.setVisibility(View.GONE);
        tvNum4.setVisibility(View.GONE);
        UserApi.getOrderNum(new NSCallback.NSTokenCallback<OrderNum>(mContext, OrderNum.class) {
            @Override
            public void onSuccess(OrderNum num) {
                if (num != null) {
                    if (num.getDfk() != 0) {
                        tvNum1.setText(num.getDfk() + "");
                        tvNum1.setVisibility(View.VISIBLE);
                    }
                    if (num.getYfk() != 0) {
                        tvNum2.setText(num.getYfk() + "");
                        tvNum2.setVisibility(View.VISIBLE);
                    }
                    if (num.getYwz() != 0) {
                        tvNum3.setText(num.getYwz() + "");
                        tvNum3.setVisibility(View.VISIBLE);
                    }

                    if (num.getQt() != 0) {
                        tvNum4.setText(num.getQt() + "");
                        tvNum4.setVisibility(View.VISIBLE);
                    }


                }

            }
        });
    }


    /**
     * Receives UpdateNumEvent on the main thread but takes no action, so posting it has no visible
     * effect on this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNum(UpdateNumEvent event) {
    }

    /**
     * Refreshes the top table first, then repeats the login and area branching from onViewCreated.
     * The card is hidden after getUserInfo starts, which is safe because that request answers
     * asynchronously and cannot show the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoSyncEvent event) {
        topTable.refreshDate();
        if (SharedPreferencesUtil.isLogin(mContext)) {
            getUserInfo();
            llYKYX.setVisibility(View.GONE);
            AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mContext);
            if (areaItem == null || areaItem.getIsFirst() == 0) {
                if (areaItem != null && areaItem.getAreaIs() != null && areaItem.getAreaIs().equals("1")) {
                    firstXk();
                    llCKBJ.setVisibility(View.VISIBLE);
                    llWDDD.setVisibility(View.VISIBLE);
                    llCKKB.setVisibility(View.VISIBLE);
                    vCKBJ.setVisibility(View.VISIBLE);
                    vCKKB.setVisibility(View.VISIBLE);
                } else if (areaItem != null && areaItem.getAreaIs() != null && areaItem.getAreaIs().equals("3")) {
                    llCKBJ.setVisibility(View.GONE);
                    llWDDD.setVisibility(View.GONE);
                    llCKKB.setVisibility(View.GONE);
                    vCKBJ.setVisibility(View.GONE);
                    vCKKB.setVisibility(View.GONE);
                } else {
                    llCKBJ.setVisibility(View.VISIBLE);
                    llWDDD.setVisibility(View.VISIBLE);
                    llCKKB.setVisibility(View.VISIBLE);
                    vCKBJ.setVisibility(View.VISIBLE);
                    vCKKB.setVisibility(View.VISIBLE);
                }
            } else {
                firstXk();
                llCKBJ.setVisibility(View.VISIBLE);
                llWDDD.setVisibility(View.VISIBLE);
                llCKKB.setVisibility(View.VISIBLE);
                vCKBJ.setVisibility(View.VISIBLE);
                vCKKB.setVisibility(View.VISIBLE);
            }
        } else {
            clearInfo();
        }
    }

    /**
     * Returns early when mContext is null, so an event arriving while the fragment has no context
     * is ignored. The whole body sits inside a try whose catch is empty, so any exception thrown
     * here ends the handler silently, and a failure midway can leave the rows partly updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateXK(UpdateXKEvent event) {
        try {
        if (null == mContext) {
            return;
        }
        // The card is hidden before the login check, so a logged-out user ends with no card, and a
        // logged-in user sees it again only if firstXk runs and succeeds.
        llYKYX.setVisibility(View.GONE);
        if (SharedPreferencesUtil.isLogin(mContext)) {
            getUserInfo();
            AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mContext);
            if (areaItem == null || areaItem.getIsFirst() == 0) {
                if (areaItem != null && areaItem.getAreaIs() != null && areaItem.getAreaIs().equals("1")) {
                    firstXk();
                    llCKBJ.setVisibility(View.VISIBLE);
                    llWDDD.setVisibility(View.VISIBLE);
                    llCKKB.setVisibility(View.VISIBLE);
                    vCKBJ.setVisibility(View.VISIBLE);
                    vCKKB.setVisibility(View.VISIBLE);
                } else if (areaItem != null && areaItem.getAreaIs() != null && areaItem.getAreaIs().equals("3")) {
                    llCKBJ.setVisibility(View.GONE);
                    llWDDD.setVisibility(View.GONE);
                    llCKKB.setVisibility(View.GONE);
                    vCKBJ.setVisibility(View.GONE);
                    vCKKB.setVisibility(View.GONE);
                } else {
                    llCKBJ.setVisibility(View.VISIBLE);
                    llWDDD.setVisibility(View.VISIBLE);
                    llCKKB.setVisibility(View.VISIBLE);
                    vCKBJ.setVisibility(View.VISIBLE);
                    vCKKB.setVisibility(View.VISIBLE);
                }
            } else {
                firstXk();
                llCKBJ.setVisibility(View.VISIBLE);
                llWDDD.setVisibility(View.VISIBLE);
                llCKKB.setVisibility(View.VISIBLE);
                vCKBJ.setVisibility(View.VISIBLE);
                vCKKB.setVisibility(View.VISIBLE);
            }
        } else {
            clearInfo();
        }
        } catch (Exception ex) {}
    }

    @Override
    public void onDestroyView() {
        // Releases any ButterKnife bindings before the view is torn down; the view fields
        // themselves are assigned with findViewById in initView.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        // Any click from a logged-out user goes to LoginActivity, except the two agreement links
        // and the filing-number row, which work without a login.
        if (!SharedPreferencesUtil.isLogin(mContext) && view.getId() != R.id.xieyi1 && view.getId() != R.id.xieyi2 && view.getId() != R.id.ll_babh) {
            LoginActivity.display(mContext);
            return;
        }


        switch (view.getId()) {
            case R.id.xieyi1:
                //协议
                Uri uri = Uri.parse("http://app.example/userService.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The browser is started with FLAG_ACTIVITY_NEW_TASK, as are the other two
                // external links below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.xieyi2:
                //协议
                Uri uri1 = Uri.parse("http://app.example/privacyPolicy.html");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.ll_babh:
                //备案号
                Uri uri2 = Uri.parse("https://beian.miit.gov.cn/");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            // With isFirst 1, the reject path reads xkResp's remaining count. A count above 0 asks
            // for a reason and sends xk("3", reason); a count of 0 shows a toast and sends
            // nothing. Any other isFirst value asks for plain confirmation and sends xk("3", "").
            case R.id.bt_jujue:
                if (SharedPreferencesUtil.getAreaItem(mContext).getIsFirst() == 1) {
                    if (xkResp.getDetail().getSurplusBkFrequency() > 0) {
                        new StockDeleteReseaonDialog(mContext, "", "请输入拒绝理由", new StockDeleteReseaonDialog.onDisListener() {

                            @Override
                            public void ondigComfirm(String reason) {
                                xk("3", reason);
                            }

                            @Override
                            public void ondigCancle() {

                            }
                        }).show();
                    } else {
                        AppTips.showMyToast(mContext, "您的请假次数已满，请与机构协商补课");
                    }

                } else {
                    new StockDeleteDialog(mContext, "拒绝消课", "您是否确定拒绝消课？", new StockDeleteDialog.onDisListener() {

                        @Override
                        public void ondigComfirm() {
                            xk("3", "");
                        }

                        @Override
                        public void ondigCancle() {

                        }
                    }).show();
                }

                break;
            case R.id.bt_tongyi:
                //同意
                AreaItem areaItem = SharedPreferencesUtil.getAreaItem(mContext);
                // The list starts empty and is replaced by the detail's list1 only when the area's
                // finishCard is 1 and list1 has at least one entry, so the dialog always receives
                // a non-null list.
                List<XKXXItem> list = new ArrayList<>();
                if (areaItem != null && areaItem.getFinishCard() == 1) {
                    if (xkResp != null && xkResp.getDetail().getList1() != null && xkResp.getDetail().getList1().size() > 0) {
                        list = xkResp.getDetail().getList1();
                    }
                }

                new StockXiaokeDialog(mContext, "", "您是否确定同意消课", list, new StockXiaokeDialog.onDisListener() {

                    @Override
                    public void ondigComfirm() {
                        xk("1", "");
                    }

                    @Override
                    public void ondigCancle() {

                    }
                }).show();
                break;
            // Each order entry stores the current time through setUpdateTime before opening its
            // page; getOrderNum returns early without a stored update time.
            case R.id.tv_dfk:
            case R.id.iv_dfk:
                //待付款
                setUpdateTime();
                WebSiteActivity.display(mContext, H5Util.getMyOrderUrl(H5Util.ORDER_DFK));
                break;
            case R.id.iv_yfk:
            case R.id.tv_yfk:
                //已付款
                setUpdateTime();
                WebSiteActivity.display(mContext, H5Util.getMyOrderUrl(H5Util.ORDER_YFK));
                break;
            case R.id.iv_ywc:
            case R.id.tv_ywc:
                //已完成
                setUpdateTime();
                WebSiteActivity.display(mContext, H5Util.getMyOrderUrl(H5Util.ORDER_YWC));
                break;
            case R.id.iv_tk:
            case R.id.tv_tk:
                //退款
                setUpdateTime();
                WebSiteActivity.display(mContext, H5Util.getMyOrderUrl(H5Util.ORDER_TK));
                break;
            // Message, class, course, student, favourites and the count label open their pages
            // without recording an update time.
            case R.id.ll_message:
                //消息
                WebSiteActivity.display(mContext, H5Util.getMyMessageUrl());
                break;
            case R.id.tv_allOrder:
                //我的订单
                setUpdateTime();
                WebSiteActivity.display(mContext, H5Util.getMyOrderUrl(H5Util.ORDER_ALL));
                break;
            case R.id.tv_count:
                WebSiteActivity.display(mContext, H5Util.getYKYXList());
                break;
            case R.id.ll_student:
                //学员管理
                WebSiteActivity.display(mContext, H5Util.getMyStuUrl());
                break;
            case R.id.ll_course:
                //课程
                WebSiteActivity.display(mContext, H5Util.getMyCourseUrl());
                break;
            case R.id.ll_zhaq:
                //账户安全
                ZHAQActivity.display(mContext);
                break;
            case R.id.ll_save:
                //收藏
                WebSiteActivity.display(mContext, H5Util.getMySaveUrl());
                break;
            case R.id.ll_class:
                //班级
                CKBJykyxActivity.display(mContext);
                break;
            case R.id.tv_edit:
            case R.id.iv_edit:
                //编辑
                UserInfoActivity.display(mContext);
                break;
        }


    }

    /**
     * Stores the current time as "yyyy-MM-dd HH:mm:ss" text under the order update-time key in
     * shared preferences.
     */
    private void setUpdateTime() {
        String updateTime = StringUtils.getDateStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        SharedPreferencesUtil.setString(mContext, "key_order_update_time", updateTime);
    }


    /**
     * Parses a fixed calendar date as midnight in the device's default time zone and returns true
     * while the current time is earlier. A parse failure prints the stack trace and returns false.
     */
    public static boolean checkTime() {
        //指定日期
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date expiryDay = sd.parse("2026-09-18");
            long now = new Date().getTime();
            long expiry = expiryDay.getTime();
            return now < expiry;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
