/*
 * Turns a ViewPager into an endlessly scrolling banner by reporting a fixed 300 pages and mapping
 * each page to banner page % count. setNetWorkImages creates the adapter on first use, starts near
 * the middle page and schedules auto-advance; mRollingTask then moves one page and reposts itself
 * every ROLLING_DELAY milliseconds. Touch stops the rolling on press and move and restarts it on
 * release or cancel. The adapter builds an ImageTitleView per page, loads its image through
 * PicassoUtil and reports clicks as banner indices.
 */
package com.lanrotra.upb.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrotra.upb.model.BannerBean;
import com.lanrotra.upb.utils.PicassoUtil;
import com.lib.utils.ThreadFactory;

import java.util.ArrayList;
import java.util.List;

public class ImageRollingPager extends ViewPager {
    /**
     * Page count the adapter reports regardless of how many banners it holds.
     */
    public static final int FAKE_COUNT = 300;
    public static final int ROLLING_DELAY = 4000;
    ImageView.ScaleType mScaleType;        //压缩类型
    private boolean isTitleVisible = true;
    private ImageAdapter mAdapter;
    private Handler mHandler = new Handler();

    public ImageRollingPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    public void setScaleType(ImageView.ScaleType mScaleType) {
        this.mScaleType = mScaleType;
    }

    public void setTitleVisible(boolean titleVisible) {
        isTitleVisible = titleVisible;
    }

    private OnImageClickListener imageClickListener;
    private OnImagePageChangeListener imagePageChangeListener;
    private Context mContext;

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnImagePageChangeListener(OnImagePageChangeListener imagePageChangeListener) {
        this.imagePageChangeListener = imagePageChangeListener;
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public interface OnImagePageChangeListener {
        void onImagePageChange(int position, int realPostion);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public static class ImageItem {
        public String url;
        public Runnable clickEvent;
    }

    public void removeItem(int position) {
        // A page position or a banner index: page p shows banner p % size. The caller's list is
        // left as it is; the adapter gets a copy without that banner.
        List<BannerBean> list = new ArrayList<>(mAdapter.mImgList);
        // With 4 banners, page 150 removes banner 2; the adapter must hold at least one banner, as
        // its size is the divisor.
        list.remove(position % mAdapter.getRealCount());
        mAdapter.setList(list);

    }

    public void setNetWorkImages(final List<BannerBean> imgList) {
        if (mAdapter == null) {
            mAdapter = new ImageAdapter();
            setAdapter(mAdapter);
            mAdapter.setList(imgList);
            // Starts at page 150 so both directions have 150 pages to go; with 4 banners that page
            // shows banner 2, with 3 banners banner 0.
            setCurrentItem(FAKE_COUNT / 2, false);
            startRolling(ROLLING_DELAY);
        } else {
            mAdapter.setList(imgList);
            // Queues the rolling task with no delay, so it advances the pager again soon after the
            // jump below.
            startRolling(0);
            // Skips ahead two pages, wrapping to page 0 past the last: from page 151 this goes to
            // 153, from 298 to 0.
            int i = getCurrentItem() + 1 + 1;
            i = i >= getAdapter().getCount() ? 0 : i;
            setCurrentItem(i);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Press and drag hold the rolling; release and cancel restart it with a full delay, so the
        // next advance comes ROLLING_DELAY after the finger lifts. The event still goes to
        // ViewPager for paging.
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                stopRolling();
                break;
            case MotionEvent.ACTION_UP:
                startRolling(ROLLING_DELAY);
                break;
            case MotionEvent.ACTION_MOVE:
                stopRolling();
                break;
            case MotionEvent.ACTION_CANCEL:
                startRolling(ROLLING_DELAY);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public boolean canRolling = true;

    public void startRolling(final long delay) {
        // Returning before stopRolling leaves an already queued task running.
        if (!canRolling) {
            return;
        }
        stopRolling();
        // getCount is always FAKE_COUNT, so this only stops when no adapter exists yet.
        if (mAdapter == null || mAdapter.getCount() <= 1) {
            return;
        }
        // The posting runs on the executor returned by ThreadFactory; mHandler is bound to the
        // looper of the thread that built this view, so the task itself runs there.
        ThreadFactory.getSingleExecutor("BannerThread").execute(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(mRollingTask);
                removeCallbacks(mRollingTask);
                mHandler.postDelayed(mRollingTask, delay);
            }
        });

    }

    /**
     * The task reposts itself through View.postDelayed while startRolling posts through mHandler,
     * so both queues are cleared.
     */
    public void stopRolling() {
        removeCallbacks(mRollingTask);
        mHandler.removeCallbacks(mRollingTask);
    }

    private Runnable mRollingTask = new Runnable() {
        @Override
        public void run() {
            // Advances one page and wraps to 0 at the end: from page 299 it goes to 0.
            int i = getCurrentItem() + 1;
            i = i >= getAdapter().getCount() ? 0 : i;
            setCurrentItem(i);
            postDelayed(this, ROLLING_DELAY);
        }
    };

    class ImageAdapter extends PagerAdapter {
        private List<BannerBean> mImgList = new ArrayList<>();

        public void setList(List<BannerBean> mImgList) {
            // Keeps the caller's list itself, not a copy.
            this.mImgList = mImgList;
            notifyDataSetChanged();
        }

        public int getRealCount() {
            return mImgList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (getRealCount() == 0) {
                return null;
            }
            position = position % getRealCount();
            ImageTitleView img = new ImageTitleView(getContext());
            img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mScaleType != null) {
                img.img.setScaleType(mScaleType);
            } else {
                img.img.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // The tag holds the banner index, so click listeners receive 0 to count − 1 rather
            // than the page number.
            img.setTag(position);
            PicassoUtil.setBannerIcon(mContext, img.img, mImgList.get(position).getUrl());
            img.title.setVisibility(GONE);
            if (!isTitleVisible) {
                img.title.setVisibility(GONE);
            }
            img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick((int) v.getTag());
                    }
                }
            });
            container.addView(img);
            return img;

        }

        @Override
        public int getCount() {
            return FAKE_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /** Every page is built again after setList, so none keeps an old banner. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
