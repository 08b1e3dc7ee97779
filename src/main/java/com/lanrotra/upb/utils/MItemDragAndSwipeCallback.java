/*
 * Subclasses the adapter's drag-and-swipe callback and passes both overridden hooks straight to
 * the base class, so its behavior matches the base.
 */
package com.lanrotra.upb.utils;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

public class MItemDragAndSwipeCallback extends ItemDragAndSwipeCallback {

    public MItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns the base flags unchanged; narrowing the allowed drag or swipe directions would go
     * here.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return super.onMove(recyclerView, source, target);
    }
}
