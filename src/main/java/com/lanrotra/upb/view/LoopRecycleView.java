package com.lanrotra.upb.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView used for the paged lists (institutions, news, complaints). It is inflated from
 * XML and handed to LoadMoreWrapper.into.
 */
public class LoopRecycleView extends RecyclerView {

    public LoopRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
