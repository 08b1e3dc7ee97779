/*
 * Feeds a RecyclerView with news items: setDate replaces the list and addDate appends to it, and
 * each is followed by a full refresh. The view type decides which layout and holder
 * onCreateViewHolder builds, and onBindViewHolder passes the item at the position to that holder's
 * setData. Each holder writes the title and routes a click on its whole row to the listener
 * registered through setOnMyChannelItemClickListener, so that listener has to be set before rows
 * are tapped.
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
import com.lanrotra.upb.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by the holders when a click happens, not when they bind, so setting it after rows are
     * bound still takes effect.
     */
    private OnMyChannelItemClickListener mChannelItemClickListener;

    private List<NewsItem> mMyItems;
    private LayoutInflater mInflater;

    Context context;

    public interface OnMyChannelItemClickListener {
        void onItemClick(NewsItem newsItem);
    }

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_THREE = 2;


    public NewsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setDate(List<NewsItem> list) {
        // A null list becomes an empty one, so getItemCount and addDate can rely on mMyItems. The
        // caller's list object is kept as it is, so later changes to it appear after the next
        // refresh.
        this.mMyItems = list == null ? new ArrayList<NewsItem>() : list;
        notifyDataSetChanged();
    }

    public void addDate(List<NewsItem> list) {
        // Null input appends nothing but still triggers a refresh. If no list was set yet, one is
        // created here, so addDate also works before setDate.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (mMyItems == null) {
            mMyItems = new ArrayList<>();
        }
        mMyItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // TYPE_SINGLE inflates adapter_news2 into MyViewHolder2 and TYPE_THREE inflates
        // adapter_news into MyViewHolder; any other type leaves holder null.
        switch (viewType) {
            case TYPE_SINGLE:
                view = mInflater.inflate(R.layout.adapter_news2, parent, false);
                holder = new MyViewHolder2(view);
                break;
            case TYPE_THREE:
                view = mInflater.inflate(R.layout.adapter_news, parent, false);
                holder = new MyViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position's view type, decides which setData runs.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).setData(mMyItems.get(position));
        } else if (holder instanceof MyViewHolder2) {
            ((MyViewHolder2) holder).setData(mMyItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero before any data is set, so no position is requested while mMyItems is null.
        return mMyItems == null ? 0 : mMyItems.size();
    }

    // Every item uses the single-image layout.
    @Override
    public int getItemViewType(int position) {
        return TYPE_SINGLE;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvBottom;
        ImageView ivImage1;
        ImageView ivImage2;
        ImageView ivImage3;

        View contentView;

        /**
         * A null item returns early and leaves whatever a recycled row showed before. Only the
         * title is written; tvBottom and the images keep the content they already have.
         */
        public void setData(final NewsItem data) {
            if (data == null) {
                return;
            }
            tvTitle.setText(data.getTitle());
            // A new listener is attached on every bind, so a recycled row reports the item it now
            // shows, captured as the final data.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChannelItemClickListener.onItemClick(data);
                }
            });
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before setData can be used, because it fills tvTitle and the other view
            // fields from the inflated layout.
            ButterKnife.bind(this, itemView);
            contentView = itemView;
        }
    }


    class MyViewHolder2 extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvBottom;
        ImageView ivImage;


        View contentView;

        /**
         * Follows the same steps as MyViewHolder.setData, but for the single-image row.
         */
        public void setData(final NewsItem data) {
            if (data == null) {
                return;
            }
            tvTitle.setText(data.getTitle());
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChannelItemClickListener.onItemClick(data);
                }
            });
        }

        public MyViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentView = itemView;
        }
    }
}
