/*
 * Builds the same full-width banner as the HD variant, sized on a 375-wide design baseline, and
 * adds pass-throughs for scale type, titles, indicator alignment, item removal, jumping to a
 * banner and turning auto-rolling off. The attribute constructor installs relay listeners on the
 * inner ImageRollingPager that forward clicks and page changes to whatever listeners are stored
 * here when the event happens, so callers may set them before or after banners load. Page
 * selection from the pager is mapped back to a banner index to move the ViewPagerFocusView.
 */
package com.lanrotra.upb.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrotra.upb.R;
import com.lanrotra.upb.model.BannerBean;
import com.lib.utils.UIUtil;

import java.util.List;

public class BannerRollingPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private double AD_H2W_RATIO = 0.6f;  //推荐位高宽比
    private RelativeLayout rlParent;
    private ImageRollingPager mRollPager;
    private static float diy_height;
    private static int width;
    private static float height;
    private ImageRollingPager.OnImageClickListener imageClickListener;
    private ImageRollingPager.OnImagePageChangeListener imagePageChangeListener;
    private Context mContext;

    public BannerRollingPager(Context context) {
        super(context);
        mContext = context;
        inflate(context, R.layout.layout_rollingpager, this);
        mRollPager = (ImageRollingPager) findViewById(R.id.rollingpager);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        mRollPager.setOnPageChangeListener(this);
        mRollPager.setPageTransformer(true, new ViewPagerTransformer());
        focusView = (ViewPagerFocusView) findViewById(R.id.focusview);

        setAD_H2W_RATIO(450.0f);
    }

    public BannerRollingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_rollingpager, this);
        mContext = context;
        mRollPager = (ImageRollingPager) findViewById(R.id.rollingpager);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        mRollPager.setOnPageChangeListener(this);
        // The relay reads imageClickListener when the click happens, not now, so a listener set
        // later is still reached; the one-argument constructor installs no relays, so on a view
        // built that way the listener setters below reach nothing.
        mRollPager.setOnImageClickListener(new ImageRollingPager.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(position);
                }
            }
        });
        mRollPager.setOnImagePageChangeListener(new ImageRollingPager.OnImagePageChangeListener() {
            @Override
            public void onImagePageChange(int position, int realPosition) {
                if (imagePageChangeListener != null) {
                    imagePageChangeListener.onImagePageChange(position, realPosition);
                }
            }
        });
        mRollPager.setPageTransformer(true, new ViewPagerTransformer());
        focusView = (ViewPagerFocusView) findViewById(R.id.focusview);

        setAD_H2W_RATIO(180.0f);
    }

    /**
     * designHeight over 375 gives the height-to-width ratio: 180 gives 0.48, so a 1080-pixel
     * screen gets a 1080 × 518 banner; the Context constructor's 450 gives 1.2, a banner taller
     * than it is wide.
     */
    public void setAD_H2W_RATIO(float designHeight) {
        this.AD_H2W_RATIO = designHeight / 375.0f;
        int screenWidth = UIUtil.getScreenWidth(getContext());
        int bannerHeight = (int) (screenWidth * AD_H2W_RATIO);
        LayoutParams params = new LayoutParams(screenWidth, bannerHeight);
        rlParent.setLayoutParams(params);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mRollPager.setScaleType(scaleType);
    }

    public void setOnImageClickListener(ImageRollingPager.OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnImagePageChangeListener(ImageRollingPager.OnImagePageChangeListener imagePageChangeListener) {
        this.imagePageChangeListener = imagePageChangeListener;
    }

    public void removeItem(int index) {
        mRollPager.removeItem(index);
    }

    /**
     * Overrides the computed size; a later setAD_H2W_RATIO call sizes the banner from the screen
     * width again.
     */
    public void setFullScreen() {
        rlParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerList(List<BannerBean> dataList) {
        // A null or empty list keeps the banners and indicator count already shown.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        mRollPager.setNetWorkImages(dataList);
        focusView.setCount(dataList.size());
    }
    public void setFocusViewAlign(int align){
        focusView.setmAlign(align);
    }
    public void setFocusViewVisibility(int visibility){
        focusView.setVisibility(visibility);
    }

    public void setTitleVisible(boolean isTitleVisible) {
        mRollPager.setTitleVisible(isTitleVisible);
    }

    private ViewPagerFocusView focusView;

    public void stopRolling() {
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
        int realCount = ((ImageRollingPager.ImageAdapter)mRollPager.getAdapter()).getRealCount();
        if(realCount>0) {
            focusView.setCurrentIndex(position % realCount);
        }
    }

    // Jumps to the given real position near the middle of the fake page range
    public void setPage(int position) {
        // Call only after setBannerList has loaded at least one banner, since realCount is a
        // divisor below.
        int realCount = ((ImageRollingPager.ImageAdapter) mRollPager.getAdapter()).getRealCount();
        int total = ((ImageRollingPager.ImageAdapter) mRollPager.getAdapter()).getCount();
        // Picks the banner's page in the middle block of whole cycles: with 300 pages and 4
        // banners, 300 / 4 / 2 × 4 = 148, so banner 2 lands on page 150, leaving room to swipe
        // either way.
        int rollingPositon = total / realCount / 2 * realCount + position % realCount;
        mRollPager.setCurrentItem(rollingPositon);
    }

    /**
     * false makes every later startRolling return at once, touch release included; a task already
     * queued keeps running until stopRolling.
     */
    public void canRolling(boolean canRolling) {
        mRollPager.canRolling = canRolling;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
