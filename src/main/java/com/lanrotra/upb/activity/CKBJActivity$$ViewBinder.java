/*
 * ButterKnife binder for CKBJActivity: bind finds the required viewpager and recyclerview views in
 * source and assigns them to the target's two fields, and unbind sets both fields back to null.
 */
package com.lanrotra.upb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class CKBJActivity$$ViewBinder<T extends com.lanrotra.upb.activity.CKBJActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws with this description if the layout has no view with the id.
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
