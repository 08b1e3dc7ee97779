package com.lanrotra.upb.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.BannerBean;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.view.banner.BannerRollingHDPager;
import com.lanrotra.upb.view.banner.BannerRollingPager;
import com.lanrotra.upb.view.banner.ImageRollingPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** A banner pager given the server's banners loads their images and rolls on by itself. */
@RunWith(RobolectricTestRunner.class)
public class BannerRollingPagerTest {

    @Test
    public void showsServerBannersAndRolls() {
        TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<List<BannerBean>> banners = new AtomicReference<>();
        UserApi.getBanner(new NSCallback<BannerBean>(activity, BannerBean.class) {
            @Override
            public void onSuccess(List<BannerBean> list, int total) {
                banners.set(list);
            }
        });
        TestSupport.await(() -> banners.get() != null);
        assertEquals(2, banners.get().size());
        BannerRollingPager banner = new BannerRollingPager(activity);
        activity.setContentView(banner);
        banner.setBannerList(banners.get());
        ImageRollingPager pager = banner.findViewById(R.id.rollingpager);
        TestSupport.await(() -> pager.getChildCount() == 3);
        assertEquals(ImageRollingPager.FAKE_COUNT / 2, pager.getCurrentItem());
        // Every page shows a server banner (16 px), not the 48 px fallback drawable.
        await(() -> {
            boolean all = true;
            for (int i = 0; i < pager.getChildCount(); i++) {
                Drawable d = ((ImageView) pager.getChildAt(i).findViewById(R.id.imagetitle_img)).getDrawable();
                all &= d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 16;
            }
            return all;
        });

        // It goes on rolling by itself, one page each ROLLING_DELAY.
        int start = pager.getCurrentItem();
        await(() -> pager.getCurrentItem() != start);
        assertEquals(start + 1, pager.getCurrentItem());
        await(() -> pager.getCurrentItem() != start + 1);
        assertEquals(start + 2, pager.getCurrentItem());

        // Removing the first banner leaves every page on the one that remains.
        banner.removeItem(0);
        await(() -> pager.getChildCount() == 3 && tags(pager).equals("000"));

        // The full-width HD banner shows the same banners.
        BannerRollingHDPager hd = new BannerRollingHDPager(activity);
        activity.setContentView(hd);
        hd.setBannerList(banners.get());
        ImageRollingPager hdPager = hd.findViewById(R.id.rollingpager);
        await(() -> hdPager.getChildCount() == 3 && tags(hdPager).length() == 3);
    }

    /** The banner index of each page the pager holds. */
    private static String tags(ImageRollingPager pager) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            s.append(pager.getChildAt(i).getTag());
        }
        return s.toString();
    }

    /** Waits for cond while the fake clock moves on (Picasso batches its results with a delay). */
    private static void await(BooleanSupplier cond) {
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        });
    }
}
