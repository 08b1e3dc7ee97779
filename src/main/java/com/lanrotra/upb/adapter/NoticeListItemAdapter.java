/*
 * RecyclerView adapter that shows NewsItem titles and update dates using the view_notice_item
 * layout. setData replaces the list and addData appends to it, and both refresh every row.
 * onBindViewHolder hands each row's NewsItem to its MViewHolder, which fills the two text views.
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
import com.lanrotra.upb.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class NoticeListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<NewsItem> list;

    private Context context;

    public NoticeListItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NewsItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<NewsItem> getData() {
        return list;
    }

    /**
     * Appends into the list object passed to setData, so the caller's list grows as well. A null
     * list is first replaced by a new ArrayList.
     */
    public void addData(List<NewsItem> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the row's layout params without
        // adding it to parent, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_notice_item, parent, false);

        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsItem item = (NewsItem) getItem(position);
        MViewHolder mViewHolder = (MViewHolder) holder;
        mViewHolder.setData(item);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Throws for positions outside the list; callers pass only positions below getItemCount.
     */
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        View contentView;

        public MViewHolder(View view) {
            super(view);
            this.contentView = view;
            // Fills tvTitle and tvTime through NoticeListItemAdapter$MViewHolder$$ViewBinder
            // before setData can use them.
            ButterKnife.bind(this, view);
        }

        public void setData(final NewsItem item) {
            tvTitle.setText(item.getTitle());
            tvTime.setText(item.getUpdateDate());
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }
}
