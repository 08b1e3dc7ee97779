package com.lib.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps a list adapter and asks for the next page when its last row is bound while load-more is
 * enabled. Each request turns load-more off until the caller turns it back on through
 * LoadMoreWrapper.setLoadMoreEnabled, so one page is asked for at a time.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /**
     * The load-more switch handed to the listener.
     */
    public static class Enabled {
        boolean loadMoreEnabled;
    }

    private final RecyclerView.Adapter inner;
    final Enabled enabled = new Enabled();
    OnLoadMoreListener listener;
    RecyclerView recyclerView;

    LoadMoreAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        inner.onBindViewHolder(holder, position);
        if (position == getItemCount() - 1 && enabled.loadMoreEnabled && listener != null) {
            enabled.loadMoreEnabled = false;
            // Posted, so the caller's reload never runs inside the RecyclerView's layout pass.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore(enabled);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }
}
