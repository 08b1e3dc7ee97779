/*
 * ButterKnife binder for CKBJykyxActivity: bind finds the required viewpager and recyclerview
 * views in source and stores them in the target, and unbind nulls those same two fields again.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class CKBJykyxActivity$$ViewBinder<T extends com.lanrotra.upb.activity.CKBJykyxActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws with this field description if the id is absent from the layout.
		view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
	}

	@Override
	public void unbind(T target) {
		target.viewPager = null;
		target.recyclerview = null;
	}
}
