/*
 * Lists complaint items in a RecyclerView using one row layout and one holder type. setData
 * replaces the backing list and addData appends to it, each with a full refresh, and getData
 * creates the list lazily. Binding shows the complaint title, the time and a reply state, and
 * tapping a row opens that complaint's page, built by H5Util, in WebSiteActivity.
 */
package com.lanrotra.upb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.model.ComplainItem;
import com.lanrotra.upb.webapp.H5Util;

import java.util.ArrayList;
import java.util.List;

public class ToushuListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ComplainItem> list;

    private Context context;

    public ToushuListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ComplainItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ComplainItem> getData() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * A null argument fails in addAll; an empty one only triggers a refresh.
     */
    public void addData(List<ComplainItem> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_toushu, parent, false);
        return new MViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ComplainItem item = (ComplainItem) getItem(position);
        ((MViewHolder2) viewHolder).setData(item);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        // Positions come from getItemCount, so the list is non-null whenever RecyclerView asks for
        // one.
        return list == null ? null : list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class MViewHolder2 extends RecyclerView.ViewHolder {
        TextView tvState;
        TextView tvContent;
        TextView tvTime;

        View contentView;

        public MViewHolder2(View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setData(final ComplainItem data) {
            tvContent.setText(data.getComplaintTitle());
            tvTime.setText("投诉时间：" + data.getCreateTimeStr());

            // Status 2 selects the first label; every other value, such as 0, 1 or 3, selects the
            // second.
            if (data.getStatus() == 2) {
                tvState.setText("未回复");
            } else {
                tvState.setText("已回复");
            }

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is converted to text before H5Util builds the page URL from it.
                    WebSiteActivity.display(context, H5Util.getTSXQUrl(data.getId() + ""));
                }
            });
        }
    }
}
