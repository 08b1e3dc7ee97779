/*
 * A bottom navigation bar with four tabs and a separate add button. The constructor inflates the
 * layout, finds each tab's container, icon and label, and highlights tab 0. A tab tap goes through
 * onClick to setSelected, which re-highlights and notifies the listener only when the index
 * changes. The add button skips selection and calls onAddClick directly. mPrevIndex is the shared
 * state and must match the highlighted tab.
 */
package com.lanrotra.upb.view.mydiv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrotra.upb.R;

/**
 * 底部导航条
 */

public class BottomTablet extends RelativeLayout implements View.OnClickListener {

    //tab索引
    private int mPrevIndex = 0;

    /**
     * The four containers take the clicks; the icons and labels below only show the selection.
     */
    private LinearLayout layItem1;
    private LinearLayout layItem2;
    private LinearLayout layItem3;
    private LinearLayout layItem4;
    /**
     * Not a tab: it is never highlighted and never changes mPrevIndex.
     */
    private ImageView ivAdd;

    private ImageView ivItem1;
    private ImageView ivItem2;
    private ImageView ivItem3;
    private ImageView ivItem4;

    private TextView tvItem1;
    private TextView tvItem2;
    private TextView tvItem3;
    private TextView tvItem4;

    /**
     * Must be set before the first tab or add tap, because setSelected and onClick call it without
     * a null check.
     */
    private BottomTableItemClick listener;

    public BottomTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_bottomtab, this);

        layItem1 = (LinearLayout) findViewById(R.id.lay_item_1);
        layItem2 = (LinearLayout) findViewById(R.id.lay_item_2);
        layItem3 = (LinearLayout) findViewById(R.id.lay_item_3);
        layItem4 = (LinearLayout) findViewById(R.id.lay_item_4);
        ivAdd = (ImageView) findViewById(R.id.iv_item_5);

        layItem1.setOnClickListener(this);
        layItem2.setOnClickListener(this);
        layItem3.setOnClickListener(this);
        layItem4.setOnClickListener(this);
        ivAdd.setOnClickListener(this);


        ivItem1 = (ImageView) findViewById(R.id.iv_item_1);
        ivItem2 = (ImageView) findViewById(R.id.iv_item_2);
        ivItem3 = (ImageView) findViewById(R.id.iv_item_3);
        ivItem4 = (ImageView) findViewById(R.id.iv_item_4);

        tvItem1 = (TextView) findViewById(R.id.tv_item_1);
        tvItem2 = (TextView) findViewById(R.id.tv_item_2);
        tvItem3 = (TextView) findViewById(R.id.tv_item_3);
        tvItem4 = (TextView) findViewById(R.id.tv_item_4);

        // Matches mPrevIndex = 0, so a first tap on tab 0 does nothing, while a tap on tab 2
        // highlights it and reports 2.
        setItemSelected(0, true);

    }

    public void setListener(BottomTableItemClick listener) {
        this.listener = listener;
    }

    /**
     * Example: with mPrevIndex 1, setSelected(1) returns with no callback, while setSelected(3)
     * highlights the fourth tab, calls onItemClick(3) and stores 3. Calling this directly also
     * notifies the listener.
     */
    public void setSelected(int index) {
        if (mPrevIndex == index) {
            return;
        }
        setItemSelected(index, true);
        listener.onItemClick(index);
        mPrevIndex = index;
    }

    /**
     * Clears all four tabs and then marks one. isSelected is not read, and an index outside 0..3
     * leaves every tab unselected and gray.
     */
    public void setItemSelected(int index, boolean isSelected) {
        ivItem1.setSelected(false);
        ivItem2.setSelected(false);
        ivItem3.setSelected(false);
        ivItem4.setSelected(false);
        // Unselected labels turn gray and the chosen label turns white; the icons switch only
        // their selected state.
        tvItem1.setTextColor(getResources().getColor(R.color.color_txt_gray));
        tvItem2.setTextColor(getResources().getColor(R.color.color_txt_gray));
        tvItem3.setTextColor(getResources().getColor(R.color.color_txt_gray));
        tvItem4.setTextColor(getResources().getColor(R.color.color_txt_gray));

        switch (index) {
            case 0:
                ivItem1.setSelected(true);
                tvItem1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                ivItem2.setSelected(true);
                tvItem2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                ivItem3.setSelected(true);
                tvItem3.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                ivItem4.setSelected(true);
                tvItem4.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_item_1:
                setSelected(0);
                break;
            case R.id.lay_item_2:
                setSelected(1);
                break;
            case R.id.lay_item_3:
                setSelected(2);
                break;
            case R.id.lay_item_4:
                setSelected(3);
                break;
            // The add button reports through its own callback and leaves the current tab and
            // mPrevIndex as they are.
            case R.id.iv_item_5:
                listener.onAddClick();
                break;
        }
    }

}
