/*
 * List adapter that shows each DicItem's name in a single TextView per row, using the
 * adapter_layout_select_item layout. setData swaps in a new list and refreshes the view. Rows
 * reuse convertView and keep their ViewHolder in the view's tag.
 */
package com.lanrotra.upb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.model.DicItem;

import java.util.ArrayList;
import java.util.List;

public class FilterPopAdapter extends BaseAdapter {
    /**
     * Can become null through setData or the list constructor; getCount, getItem and getmDatas
     * each guard against that.
     */
    public List<DicItem> mDatas = new ArrayList<>();
    private Context context;

    public FilterPopAdapter(Context context) {
        this.context = context;
    }

    public FilterPopAdapter(Context context, ArrayList<DicItem> list) {
        this.context = context;
        this.mDatas = list;
    }

    public void setData(List<DicItem> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces a null list with an empty one so callers can add to the returned list. Items added
     * this way only appear after notifyDataSetChanged.
     */
    public List<DicItem> getmDatas() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Negative or out-of-range positions return null instead of throwing.
        if (mDatas != null && mDatas.size() > position && position >= 0) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_layout_select_item, null);
            holder.tvAddress = convertView.findViewById(R.id.tvAddress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The ListView passes only positions below getCount, so mDatas is non-null here.
        holder.tvAddress.setText(mDatas.get(position).getName());
        return convertView;
    }


    static class ViewHolder {
        TextView tvAddress;
    }

}
