/*
 * Feeds a list of SelectItem to an AdapterView, one inflated text row per item showing
 * getDespName(). The list starts empty until setData swaps it in and refreshes the view.
 */
package com.lanrotra.upb.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrotra.upb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows each SelectItem's despName in one text row (SelectDialog's list).
 */
public class FilterPopAdapter2 extends BaseAdapter {
    private List<SelectItem> mDatas = new ArrayList<>();
    private Context context;

    public FilterPopAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so later changes to it appear after notifyDataSetChanged;
     * null is allowed and gives zero rows.
     */
    public void setData(List<SelectItem> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is passed in and inflates only otherwise; attachToRoot
        // false takes the parent's layout params while the AdapterView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_layout_select_item, parent, false);
        }
        TextView tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);
        tvAddress.setText(mDatas.get(position).getDespName());
        return convertView;
    }
}
