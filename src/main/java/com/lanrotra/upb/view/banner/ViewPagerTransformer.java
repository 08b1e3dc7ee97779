/*
 * Fades ViewPager pages by their distance from the centred page: alpha falls linearly from 1 at
 * position 0 to 0.5 one page away.
 */
package com.lanrotra.upb.view.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播切换效果：离开中间的一页渐隐
 */
public class ViewPagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Clamped at 1, so pages farther off stay at 0.5; e.g. position -0.4 gives offset 0.4 and
        // alpha 0.8.
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * 0.5f);
    }
}
