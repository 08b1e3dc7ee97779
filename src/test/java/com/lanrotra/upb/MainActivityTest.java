/*
 * Robolectric tests for MainActivity: the first-start guide, the bottom tab bar and the links on
 * the fourth tab. A fresh start makes MainActivity finish and start UserGuiderActivity, while a
 * saved "version" preference equal to the app's version code makes it open its tabs. Which page
 * shows is checked through the support FragmentManager.
 */
package com.lanrotra.upb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanrotra.upb.activity.JGListActivity;
import com.lanrotra.upb.activity.NewsListActivity;
import com.lanrotra.upb.activity.UserGuiderActivity;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.event.TabChangedEvent;
import com.lanrotra.upb.fragment.HomeFragment;
import com.lanrotra.upb.fragment.MoreFragment;
import com.lanrotra.upb.fragment.MyFragment;
import com.lanrotra.upb.fragment.ToushuFragment;
import com.lanrotra.upb.utils.VersionlibManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void firstStartShowsGuideThatLeadsToMain() {
        // With nothing saved, setup ends with the activity finishing and an intent started for the
        // guide.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(UserGuiderActivity.class.getName(), guide.getComponent().getClassName());

        UserGuiderActivity activity = Robolectric.buildActivity(UserGuiderActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.guidePages);
        // Index 3 is the fourth page; false skips the animation so the pager jumps there at once.
        pager.setCurrentItem(3, false);
        // Waits until the pager has page views; it can hold several pages at once, so several
        // tv_tiyan views may be present.
        TestSupport.await(() -> pager.getChildCount() > 0);
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View tv = pager.getChildAt(i).findViewById(R.id.tv_tiyan);
            // Only a VISIBLE button is kept; the loop keeps the last such one.
            if (tv.getVisibility() == View.VISIBLE) last = tv;
        }
        assertNotNull(last);
        // The click must start MainActivity and finish the guide.
        last.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the guide is not shown again
        assertTrue(!Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void tabBarOpensEachPage() {
        // Saves the current version code under "version" so MainActivity opens its tabs, not the
        // guide; commit writes synchronously before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("version", VersionlibManager.getAppVersionCode(RuntimeEnvironment.getApplication())).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // HomeFragment is the page shown by default.
        assertTrue(visible(main, HomeFragment.class));
        main.findViewById(R.id.lay_item_2).performClick();
        assertTrue(visible(main, ToushuFragment.class));
        // Switching tabs hides the previous fragment instead of only showing another above it.
        assertTrue(!visible(main, HomeFragment.class));
        main.findViewById(R.id.lay_item_3).performClick();
        assertTrue(visible(main, MyFragment.class));
        // The event on the default EventBus switches back to the home tab, so the activity is
        // listening on the bus once set up.
        EventBus.getDefault().post(new TabChangedEvent(0));
        assertTrue(visible(main, HomeFragment.class));

        // Extra "tab" 2 selects MyFragment, the page lay_item_3 opens, so the extra counts from 0
        // while the ids count from 1.
        Intent tab2 = new Intent(main, MainActivity.class).putExtra("tab", 2);
        assertTrue(visible(Robolectric.buildActivity(MainActivity.class, tab2).setup().get(), MyFragment.class));
    }

    @Test
    public void fourthTabOpensNewsAndInstitutionLists() {
        // Same saved version as above, so the tabs open instead of the guide.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("version", VersionlibManager.getAppVersionCode(RuntimeEnvironment.getApplication())).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lay_item_4).performClick();
        assertTrue(visible(main, MoreFragment.class));
        while (shadowOf(main).getNextStartedActivity() != null) ;

        // The empty loop above drained intents started while the tab opened, so the next
        // getNextStartedActivity returns the one this click starts.
        main.findViewById(R.id.ll_tzgg).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(UserApi.News_TZGG, news.getStringExtra("newsType"));
        // The black-list link opens JGListActivity with UserApi.Type_Black as "type", as the
        // notices link passed News_TZGG as "newsType".
        main.findViewById(R.id.ll_black).performClick();
        Intent black = shadowOf(main).getNextStartedActivity();
        assertEquals(JGListActivity.class.getName(), black.getComponent().getClassName());
        assertEquals(UserApi.Type_Black, black.getStringExtra("type"));
    }

    private static boolean visible(MainActivity main, Class<?> type) {
        // getFragments lists fragments added to the manager; isVisible also needs the fragment
        // added, not hidden and with its view attached.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return true;
        }
        return false;
    }
}
