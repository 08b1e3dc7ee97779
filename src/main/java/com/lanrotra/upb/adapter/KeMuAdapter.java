/*
 * Shows category items in a RecyclerView, each row with a name and an icon. setDate replaces the
 * items and addDate appends to them; both redraw the whole list. A row tap opens SearchActivity,
 * and the stored area item's isFirst flag decides which of the item's id and name pairs is passed.
 */
package com.lanrotra.upb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.SearchActivity;
import com.lanrotra.upb.model.LeibieBean;
import com.lanrotra.upb.utils.PicassoUtil;
import com.lanrotra.upb.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class KeMuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater mInflater;
    /**
     * Null until setDate or addDate runs; getItemCount reports 0 meanwhile.
     */
    private List<LeibieBean> mMyItems;
    private Context mContext;


    public KeMuAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }


    /**
     * A null argument becomes an empty list, which clears the rows.
     */
    public void setDate(List<LeibieBean> data) {
        if (data == null) data = new ArrayList<>();
        this.mMyItems = data;
        notifyDataSetChanged();
    }


    /**
     * A null argument appends nothing but still redraws the list.
     */
    public void addDate(List<LeibieBean> data) {
        if (data == null) data = new ArrayList<>();
        if (this.mMyItems == null) this.mMyItems = new ArrayList<>();
        this.mMyItems.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_kemu, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).setData(mMyItems.get(position));

    }

    @Override
    public int getItemCount() {
        return mMyItems == null ? 0 : mMyItems.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        View contentView;

        TextView textView;
        ImageView imgIcon;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            contentView = view;
        }

        public void setData(final LeibieBean data) {
            // A null item returns early and leaves the recycled row's earlier text, icon and
            // listener in place.
            if (data == null) return;
            textView.setText(data.getTypeName());
            PicassoUtil.setPic(mContext,imgIcon,data.getHttpUrl());
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read at tap time. A non-zero isFirst searches by type id and
                    // type name; 0 searches by code and name.
                    if (SharedPreferencesUtil.getAreaItem(mContext).getIsFirst() != 0){
                        SearchActivity.display(mContext,data.getTypeId(),data.getTypeName());
                    }else {
                        SearchActivity.display(mContext,data.getCode(),data.getName());
                    }

                }
            });
        }
    }
}
