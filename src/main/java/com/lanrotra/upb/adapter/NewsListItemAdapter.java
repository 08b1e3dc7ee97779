/*
 * Shows notice items in a RecyclerView with one row layout and one holder. setData swaps in the
 * caller's list and addData appends to it, and both refresh the whole list; onBindViewHolder
 * fetches the item through getItem and hands it to the holder. Tapping a row raises its shown view
 * count locally and opens the notice's detail page in WebSiteActivity.
 */
package com.lanrotra.upb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.Constants;
import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.model.NoticeItem;

import java.util.ArrayList;
import java.util.List;

public class NewsListItemAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<NoticeItem> list;

    private Context context;

    public NewsListItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NoticeItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first call without notifying, and returns the adapter's own list
     * rather than a copy.
     */
    public List<NoticeItem> getData() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * The argument must not be null, since addAll is called on it directly.
     */
    public void addData(List<NoticeItem> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mdiscoverynews_item2, parent, false);
        return new MViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        NoticeItem item = (NoticeItem) getItem(position);
        ((MViewHolder2) viewHolder).setData(item);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        // Returns null only when no list was set; a position outside the list throws from
        // List.get.
        return list == null ? null : list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class MViewHolder2 extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvOverview;
        TextView tvCount;

        View contentView;

        public MViewHolder2(View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * data must not be null, because its getters are called right away.
         */
        public void setData(final NoticeItem data) {
            tvTitle.setText(data.getTitle());
            tvOverview.setText("发布时间：" + data.getCreateTime());
            int viewCount = 0;
            try {
                viewCount = data.getViewCount();
            } catch (Exception ex) {
                // keep the count at 0
            }
            // The tag holds the count shown on this row so clicks can increase it. It is reset on
            // every bind because a recycled row still carries the previous item's tag.
            contentView.setTag(viewCount);
            tvCount.setText("浏览：" + viewCount);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a tag of 5 sets the model's count to 6, shows 6 and stores 6, so
                    // the next click starts from 6. The model is updated as well, so rebinding the
                    // row keeps the higher count.
                    data.setViewCount((Integer) v.getTag() + 1);
                    tvCount.setText("浏览：" + ((Integer) v.getTag() + 1));
                    v.setTag((Integer) v.getTag() + 1);
                    // The detail URL is the base URL followed by /news/detail/ and the item id.
                    WebSiteActivity.display(context, Constants.getBaseUrl("1") + "/news/detail/" + data.getId());
                }
            });
        }
    }
}
