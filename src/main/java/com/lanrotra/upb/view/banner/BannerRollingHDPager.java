/*
 * Wraps an ImageRollingPager and a ViewPagerFocusView from one inflated layout into a full-width
 * banner whose height follows a design height on a 750-wide baseline. Banners go in through
 * setBannerList, which feeds the pager and sizes the indicator. The view listens to its own
 * pager's page changes to move the indicator. startRolling and stopRolling gate the pager's
 * auto-advance on whether an adapter exists yet.
 */
package com.lanrotra.upb.view.banner;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrotra.upb.R;
import com.lanrotra.upb.model.BannerBean;
import com.lib.utils.UIUtil;

import java.util.List;

public class BannerRollingHDPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private double AD_H2W_RATIO = 0.61333334f;  //推荐位高宽比
    private RelativeLayout rlParent;
    private ImageRollingPager mRollPager;
    private static float diy_height;
    private static int width;
    private static float height;
    private Activity mActivity;

    public BannerRollingHDPager(Activity context) {
        super(context);
        mActivity = context;
        inflate(context, R.layout.layout_rollingpager, this);
        // Replaced by the setAD_H2W_RATIO call at the end of the constructor, which also sizes
        // rlParent.
        AD_H2W_RATIO = height / 750.0f;
        mRollPager = (ImageRollingPager) findViewById(R.id.rollingpager);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        mRollPager.setOnPageChangeListener(this);
        // Only this constructor installs the page transformer; the attribute constructor keeps the
        // default paging animation.
        mRollPager.setPageTransformer(true, new ViewPagerTransformer());
        focusView = (ViewPagerFocusView) findViewById(R.id.focusview);

        setAD_H2W_RATIO(460.0f);
    }

    public BannerRollingHDPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_rollingpager, this);
        AD_H2W_RATIO = height / 750.0f;
        mRollPager = (ImageRollingPager) findViewById(R.id.rollingpager);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        mRollPager.setOnPageChangeListener(this);
        focusView = (ViewPagerFocusView) findViewById(R.id.focusview);

        setAD_H2W_RATIO(470.0f);
    }

    /**
     * Turns a design height on a 750-wide baseline into a pixel height: 460 gives 460/750 ≈
     * 0.6133, so on a 1080-pixel screen rlParent becomes 1080 × 662. It must run after rlParent is
     * looked up.
     */
    public void setAD_H2W_RATIO(float designHeight) {
        this.AD_H2W_RATIO = designHeight / 750.0f;
        int screenWidth = UIUtil.getScreenWidth(getContext());
        int bannerHeight = (int) (screenWidth * AD_H2W_RATIO);
        LayoutParams params = new LayoutParams(screenWidth, bannerHeight);
        rlParent.setLayoutParams(params);
    }

    public void setWhitebottomVISIBLE() {
        ((ImageView) findViewById(R.id.imwhitebottom)).setVisibility(VISIBLE);
    }

    /**
     * Hands the banners to the pager and sets the indicator count. An empty list leaves both
     * unchanged, and null throws.
     */
    public void setBannerList(List<BannerBean> dataList) {
        if(dataList.size()==0){
            return;
        }
        mRollPager.setNetWorkImages(dataList);
        focusView.setCount(dataList.size());
    }

    private ViewPagerFocusView focusView;

    public void stopRolling() {
        // getCount is fixed once an adapter exists, so this really checks that banners were set;
        // before that, stopping does nothing.
        if( mRollPager.getAdapter()!=null && mRollPager.getAdapter().getCount()>0){
            mRollPager.stopRolling();
        }
    }

    public void startRolling() {
        if( !(mRollPager.getAdapter()!=null && mRollPager.getAdapter().getCount()>1) ){
            return;
        }
        mRollPager.startRolling(ImageRollingPager.ROLLING_DELAY);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The adapter repeats the banners across many pages, so page 150 with 4 banners marks dot
        // 2 (150 % 4).
        int realCount = ((ImageRollingPager.ImageAdapter)mRollPager.getAdapter()).getRealCount();
        if(realCount>0) {
            focusView.setCurrentIndex(position % realCount);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
