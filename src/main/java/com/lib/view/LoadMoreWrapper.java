/*
 * Wraps a RecyclerView adapter in a LoadMoreAdapter, attaches it and controls its load-more
 * switch. The switch starts off, so nothing is requested until setLoadMoreEnabled(true); each
 * request turns it off until the caller turns it on again after the page arrives.
 */
package com.lib.view;

import android.support.v7.widget.RecyclerView;

/**
 * Builder for LoadMoreAdapter: LoadMoreWrapper.with(adapter).setFooterView(-1).setListener(l)
 * .into(recyclerView), then setLoadMoreEnabled after each page arrives.
 */
public class LoadMoreWrapper {
    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    /**
     * -1 means no footer row; the lists here show none.
     */
    public LoadMoreWrapper setFooterView(int resId) {
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        // May be set before or after into, since the adapter reads the field at bind time.
        adapter.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        // Stored before setAdapter because the adapter posts its load-more request through this
        // RecyclerView during binding.
        adapter.recyclerView = recyclerView;
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        adapter.enabled.loadMoreEnabled = enabled;
    }
}
