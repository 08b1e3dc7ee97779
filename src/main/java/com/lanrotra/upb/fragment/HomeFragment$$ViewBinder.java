/*
 * Binds HomeFragment's views for ButterKnife. bind looks up each required view in the source by
 * id, casts it into the target's package-visible fields, and sends clicks on the search bar,
 * location text, location icon, switch and close views to target.onViewClicked. unbind nulls the
 * four stored fields.
 */
package com.lanrotra.upb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;
import com.lanrotra.upb.view.LoopRecycleView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, so every listed id must exist in the layout.
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        // The debouncing listener drops a click that comes right after another one, so
        // onViewClicked is not run twice for a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.kemuRecycle = finder.castView(finder.findRequiredView(source, R.id.kemu_recycle, "field 'kemuRecycle'"), R.id.kemu_recycle, "field 'kemuRecycle'");
        target.linContent = finder.castView(finder.findRequiredView(source, R.id.linContent, "field 'linContent'"), R.id.linContent, "field 'linContent'");
        target.newsRecyclerview = finder.castView(finder.findRequiredView(source, R.id.news_recyclerview, "field 'newsRecyclerview'"), R.id.news_recyclerview, "field 'newsRecyclerview'");
        // These three ids only get click listeners and no field, so the same local variable is
        // reused for each lookup.
        view = finder.findRequiredView(source, R.id.tv_loc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_loc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the four fields are cleared, and the click listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.llSearch = null;
        target.kemuRecycle = null;
        target.linContent = null;
        target.newsRecyclerview = null;
    }
}
