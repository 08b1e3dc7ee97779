/*
 * Runs a full-screen onboarding pager whose last page ends onboarding. doOnCreate sets the window
 * flags, then init inflates the layout, sets it as content and gives the pager a GuidePageAdapter.
 * Each page shows an image and a dot indicator; on the last page a button stores the app's version
 * code under "version" in the default shared preferences, starts MainActivity and finishes this
 * activity.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrotra.upb.MainActivity;
import com.lanrotra.upb.R;
import com.lanrotra.upb.utils.VersionlibManager;
import com.lanrotra.upb.view.GuidPointView;

public class UserGuiderActivity extends AbstractActivity {

    private ViewGroup vgWelcomepage;
    private ViewPager vpPager;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // Title removal and fullscreen are set before super.doOnCreate and init, since Android
        // only accepts requestWindowFeature before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.doOnCreate(savedInstanceState);
        init();
    }

    private void init() {
        vgWelcomepage = (ViewGroup) this.getLayoutInflater().inflate(R.layout.activity_userguider, null);
        vpPager = (ViewPager) vgWelcomepage.findViewById(R.id.guidePages);
        setContentView(vgWelcomepage);
        vpPager.setAdapter(new GuidePageAdapter(this));
        vpPager.setCurrentItem(0);
    }

    private class GuidePageAdapter extends PagerAdapter {
        private Context context;

        /**
         * The page count comes from this array's length, four entries, all showing the same
         * drawable.
         */
        private int[] bg_imgs = new int[]{R.drawable.loaddefault, R.drawable.loaddefault,
                R.drawable.loaddefault, R.drawable.loaddefault};

        public GuidePageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return bg_imgs.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_userguider_item, null);
            ImageView userguider_img = (ImageView) view.findViewById(R.id.userguider_img);
            TextView tv_tiyan = (TextView) view.findViewById(R.id.tv_tiyan);
            GuidPointView points = (GuidPointView) view.findViewById(R.id.points);
            userguider_img.setImageResource(bg_imgs[position]);
            tv_tiyan.setVisibility(View.GONE);
            // GuidPointView is given a one-based index, e.g. position 0 selects point 1.
            points.setSelect(position + 1);
            // Only the last page, position 3 with four images, shows and wires the button; all
            // other pages keep it hidden.
            if (position == getCount() - 1) {
                tv_tiyan.setVisibility(View.VISIBLE);
                tv_tiyan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int versionCode = VersionlibManager.getAppVersionCode(UserGuiderActivity.this);
                        // commit writes synchronously, so the stored version code is in place
                        // before MainActivity starts.
                        PreferenceManager.getDefaultSharedPreferences(UserGuiderActivity.this)
                                .edit().putInt("version", versionCode).commit();
                        MainActivity.display(UserGuiderActivity.this);
                        finish();
                    }
                });

            }

            // The page is added to the container here and removed again in destroyItem.
            container.addView(view);
            return view;
        }
    }

    @Override
    protected String getDisplayTitle() {
        return "用户引导";
    }

    /**
     * Starts the guide with no extras.
     */
    public static void display(Context context) {
        Intent intent = new Intent(context, UserGuiderActivity.class);
        context.startActivity(intent);
    }
}
