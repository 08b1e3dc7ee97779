/*
 * Shows four text tabs, each with an indicator view under it, and keeps one of them highlighted by
 * the "first" index stored in an AreaItem. setDate or refreshDate fill the labels and the
 * selection from an item. A click on a different tab goes to onTabSelected, which may refuse the
 * switch with a dialog or a toast. Otherwise changeApi saves the new index in the stored area and
 * posts a UserInfoSyncEvent; for a logged-in user it first gets a token and exchanges it for the
 * area id. A non-null item must be loaded before any tab is clicked, because onTabSelected reads
 * areaItem directly.
 */
package com.lanrotra.upb.view.mydiv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrotra.upb.Constants;
import com.lanrotra.upb.R;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.event.UserInfoSyncEvent;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.JumpWXUtil;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.view.dialog.AppCommitDialog;
import com.lib.utils.AppTips;

import org.greenrobot.eventbus.EventBus;

public class TopSelectTablet extends RelativeLayout implements View.OnClickListener
{
    /**
     * Context from the constructor, used for resources, SharedPreferencesUtil, dialogs, toasts and
     * the network callbacks.
     */
    Context context;

    private static final int TAB_COUNT = 4;
    private View iv1, iv2, iv3, iv4;
    private TextView tab01, tab02, tab03, tab04;
    /**
     * Index 0 to 3 of the highlighted tab; onClick compares against it so a tap on the tab already
     * selected is ignored.
     */
    private int current_index = 0; //当前被选中的

    ChangeItem listener;

    public void setListener(ChangeItem listener)
    {
        this.listener = listener;
    }

    public interface ChangeItem
    {
        void onItemChange(int firstIndex);

    }

    /**
     * Area whose tab names, per-tab switch flags and stored first index drive this view; each
     * accepted switch changes this same object and saves it back.
     */
    AreaItem areaItem;

    /**
     * Copies the four tab names and highlights the item's stored first index; an index outside 0
     * to 3 matches no branch of changeSelect, so the old highlighting stays.
     */
    public void setDate(AreaItem areaItem)
    {
        this.areaItem = areaItem;
        tab01.setText(areaItem.getEduTabName());
        tab02.setText(areaItem.getSportTabName());
        tab03.setText(areaItem.getWglTabName());
        tab04.setText(areaItem.getKjjTabName());
        current_index = areaItem.getIsFirst();
        changeSelect(current_index);
    }

    public void refreshDate()
    {
        // Reloads the saved area, so the labels follow whatever was last stored through
        // SharedPreferencesUtil.setArea.
        areaItem = SharedPreferencesUtil.getAreaItem(context);
        if (areaItem == null) return; // no area chosen yet (first run before the area list arrives)
        tab01.setText(areaItem.getEduTabName());
        tab02.setText(areaItem.getSportTabName());
        tab03.setText(areaItem.getWglTabName());
        tab04.setText(areaItem.getKjjTabName());
        current_index = areaItem.getIsFirst();
        changeSelect(current_index);
    }


    /**
     * Inflates layout_toptab into this view itself so the lookups in initUI can find the children;
     * initUI must run after the inflate.
     */
    public TopSelectTablet(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        View.inflate(context, R.layout.layout_toptab, this);
        initUI();
    }

    /**
     * Finds the four labels and the four indicators, sends label clicks to onClick, and draws the
     * first tab as selected to match current_index's starting value of 0.
     */
    private void initUI()
    {

        iv1 = findViewById(R.id.iv_1);
        iv2 = findViewById(R.id.iv_2);
        iv3 = findViewById(R.id.iv_3);
        iv4 = findViewById(R.id.iv_4);

        tab01 = (TextView) findViewById(R.id.tv01);
        tab02 = (TextView) findViewById(R.id.tv02);
        tab03 = (TextView) findViewById(R.id.tv03);
        tab04 = (TextView) findViewById(R.id.tv04);

        tab01.setOnClickListener(this);
        tab02.setOnClickListener(this);
        tab03.setOnClickListener(this);
        tab04.setOnClickListener(this);

        tab01.setTextColor(getResources().getColor(R.color.main_color));
        tab01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        tab02.setTextColor(getResources().getColor(R.color.text_gray));
        tab02.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        tab03.setTextColor(getResources().getColor(R.color.text_gray));
        tab03.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        tab04.setTextColor(getResources().getColor(R.color.text_gray));
        tab04.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        iv1.setVisibility(VISIBLE);
        iv2.setVisibility(INVISIBLE);
        iv3.setVisibility(INVISIBLE);
        iv4.setVisibility(INVISIBLE);

    }

    /**
     * Repaints all four tabs for one index: the chosen label gets main_color at 18sp and its
     * indicator becomes VISIBLE, the others get text_gray at 16sp and INVISIBLE indicators, which
     * keep their space so the row does not shift. For example changeSelect(2) highlights tab03 and
     * shows only iv3.
     */
    private void changeSelect(int firstIndex)
    {
        if (firstIndex == 0)
        {
            tab01.setTextColor(getResources().getColor(R.color.main_color));
            tab01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            tab02.setTextColor(getResources().getColor(R.color.text_gray));
            tab02.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tab03.setTextColor(getResources().getColor(R.color.text_gray));
            tab03.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tab04.setTextColor(getResources().getColor(R.color.text_gray));
            tab04.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            iv1.setVisibility(VISIBLE);
            iv2.setVisibility(INVISIBLE);
            iv3.setVisibility(INVISIBLE);
            iv4.setVisibility(INVISIBLE);

        }
        else if (firstIndex == 1)
        {

            tab02.setTextColor(getResources().getColor(R.color.main_color));
            tab02.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            tab01.setTextColor(getResources().getColor(R.color.text_gray));
            tab01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tab03.setTextColor(getResources().getColor(R.color.text_gray));
            tab03.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tab04.setTextColor(getResources().getColor(R.color.text_gray));
            tab04.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            iv2.setVisibility(VISIBLE);
            iv1.setVisibility(INVISIBLE);
            iv3.setVisibility(INVISIBLE);
            iv4.setVisibility(INVISIBLE);


        }
        else if (firstIndex == 2)
        {
            tab03.setTextColor(getResources().getColor(R.color.main_color));
            tab03.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            tab01.setTextColor(getResources().getColor(R.color.text_gray));
            tab01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tab02.setTextColor(getResources().getColor(R.color.text_gray));
            tab02.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tab04.setTextColor(getResources().getColor(R.color.text_gray));
            tab04.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            iv3.setVisibility(VISIBLE);
            iv1.setVisibility(INVISIBLE);
            iv2.setVisibility(INVISIBLE);
            iv4.setVisibility(INVISIBLE);


        }
        else if (firstIndex == 3)
        {
            tab04.setTextColor(getResources().getColor(R.color.main_color));
            tab04.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            tab01.setTextColor(getResources().getColor(R.color.text_gray));
            tab01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tab03.setTextColor(getResources().getColor(R.color.text_gray));
            tab03.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tab02.setTextColor(getResources().getColor(R.color.text_gray));
            tab02.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            iv4.setVisibility(VISIBLE);
            iv1.setVisibility(INVISIBLE);
            iv3.setVisibility(INVISIBLE);
            iv2.setVisibility(INVISIBLE);
        }

    }

    /**
     * Decides whether the tab at position may become selected; a refused switch leaves
     * current_index and the highlighting as they were.
     */
    public void onTabSelected(int position)
    {
        // For these two area codes, position 0 opens an AppCommitDialog and returns; confirm calls
        // JumpWXUtil.jumpXCX and cancel does nothing. Because this check comes first, position 0
        // in these areas never reaches the edu switch test below.
        if (areaItem.getAreaId().equals(Constants.YQ_AREA_CODE_1) || areaItem.getAreaId().equals(Constants.YQ_AREA_CODE_2))
        {
            if (position == 0)
            {
                new AppCommitDialog(context, new AppCommitDialog.onDisListener()
                {
                    @Override
                    public void ondigComfirm()
                    {
                        JumpWXUtil.jumpXCX(context);
                    }

                    @Override
                    public void ondigCancle()
                    {

                    }
                }).show();
                return;
            }
        }

        // A tab whose switch flag is false shows the area's switch message as a long toast instead
        // of switching.
        if (!areaItem.isEduSwitch() && position == 0)
        {
            AppTips.showLongToast(context, areaItem.getSwitchMessage());
            return;
        }
        if (!areaItem.isSportSwitch() && position == 1)
        {
            AppTips.showLongToast(context, areaItem.getSwitchMessage());
            return;
        }
        if (!areaItem.isWglSwitch() && position == 2)
        {
            AppTips.showLongToast(context, areaItem.getSwitchMessage());
            return;
        }
        if (!areaItem.isKjjSwitch() && position == 3)
        {
            AppTips.showLongToast(context, areaItem.getSwitchMessage());
            return;
        }
        // Set before changeApi because every path there, including the async callbacks, highlights
        // the tab by reading current_index.
        current_index = position;
        changeApi(position);

    }

    @Override
    public void onClick(View v)
    {
        // Maps tv01 to tv04 to positions 0 to 3; a tap on the current tab sends no request and
        // shows no dialog or toast.
        switch (v.getId())
        {
            case R.id.tv01:
                if (current_index != 0)
                {
                    onTabSelected(0);

                }

                break;
            case R.id.tv02:
                if (current_index != 1)
                {
                    onTabSelected(1);
                }

                break;
            case R.id.tv03:
                if (current_index != 2)
                {
                    onTabSelected(2);
                }

                break;
            case R.id.tv04:
                if (current_index != 3)
                {
                    onTabSelected(3);
                }
                break;
        }
    }

    /**
     * Without a login the switch is applied locally: highlight the tab, store position as the
     * area's first index, save the area, then post the event.
     */
    private void changeApi(final int position)
    {
        if (SharedPreferencesUtil.isLogin(context))
        {
            getSZtoken(position);
        }
        else
        {
            changeSelect(current_index);
            areaItem.setIsFirst(position);
            SharedPreferencesUtil.setArea(context, areaItem);
            EventBus.getDefault().post(new UserInfoSyncEvent()); //刷新用户信息
        }
    }

    /**
     * Requests a token through UserApi.getSZToken. On success the highlight and the saved area are
     * updated before changeToken runs, so the switch stays applied even if the exchange fails
     * later. On failure the switch is still applied and saved, and "key_token" is set to an empty
     * string before the event is posted.
     */
    private void getSZtoken(final int position)
    {
        UserApi.getSZToken(new NSCallback<String>(context, String.class)
        {
            @Override
            public void onSuccess(String token)
            {
                changeSelect(current_index);
                areaItem.setIsFirst(position);
                SharedPreferencesUtil.setArea(context, areaItem);
                changeToken(token, position);
            }

            @Override
            public void onFail(int code, String message)
            {
                changeSelect(current_index);
                areaItem.setIsFirst(position);
                SharedPreferencesUtil.setArea(context, areaItem);
                SharedPreferencesUtil.setString(context, "key_token", "");
                SharedPreferencesUtil.setArea(context, areaItem);
                EventBus.getDefault().post(new UserInfoSyncEvent()); //刷新用户信息
            }
        });
    }

    /**
     * Exchanges the token for one bound to the area id. On success the returned token is stored
     * under "key_token" and the event is posted; the area is not saved again here because
     * getSZtoken already saved it. On failure the switch is applied and saved again and
     * "key_token" is emptied, so the user info refresh runs with no token.
     */
    private void changeToken(String strToken, final int position)
    {
        String areaId = areaItem.getAreaId();
        UserApi.changeToken(areaId, strToken, new NSCallback<String>(context, String.class)
        {
            @Override
            public void onSuccess(String newToken)
            {
                SharedPreferencesUtil.setString(context, "key_token", newToken);
                EventBus.getDefault().post(new UserInfoSyncEvent()); //刷新用户信息
            }

            @Override
            public void onFail(int code, String message)
            {
                changeSelect(current_index);
                areaItem.setIsFirst(position);
                SharedPreferencesUtil.setArea(context, areaItem);
                SharedPreferencesUtil.setString(context, "key_token", "");
                EventBus.getDefault().post(new UserInfoSyncEvent()); //刷新用户信息
            }
        });
    }

}
