/*
 * Runs MainActivity with its guide marked as seen, so its first fragment, the home tab, opens
 * against the stub server. start() builds the activity, waits for the area, its categories and
 * first page, puts off the update prompt and draws a frame; row(...) scrolls the list and waits
 * for the holder, which also triggers load-more at the end. Location is faked by granting the
 * permission, setting a last known GPS fix and shadowing Geocoder so every position resolves to
 * the district a test chooses. Tests cover paging, opening search and detail pages, collecting,
 * and changing area or service tab.
 */
package com.lanrotra.upb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrotra.upb.MainActivity;
import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.activity.LoginActivity;
import com.lanrotra.upb.activity.SearchActivity;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.InsResp;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.utils.VersionlibManager;
import com.lanrotra.upb.view.dialog.AppCommitDialog;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** The home tab as MainActivity opens it (tab 0), against the stub server's data. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.DistrictGeocoder.class)
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start(), so tests can read the intents the fragment starts through its host activity.
     */
    private MainActivity activity;

    /** The device's geocoder: every position lies in DistrictGeocoder.district. */
    @Implements(Geocoder.class)
    public static class DistrictGeocoder {
        /**
         * Static so a test can set it before start(); setUp clears it so one test's district never
         * reaches the next.
         */
        static String district;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setSubLocality(district);
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
        DistrictGeocoder.district = null;
        // The guide has been seen, so the launcher opens the tabs.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("version", VersionlibManager.getAppVersionCode(app)).commit();
    }

    private HomeFragment start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 0 is the home tab, the first fragment MainActivity adds.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestSupport.settle(); // the area, its categories and its first page
        TestSupport.putOffUpdate();
        frame();
        return home;
    }

    /** Lets the next frames draw (layout and binding of the visible rows). */
    private static void frame() {
        // Advances the paused main looper clock by 100 ms, running the frame callbacks posted for
        // layout and binding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(HomeFragment home, int pos) {
        // scrollToPosition only requests the scroll; the holder exists after the next layout, so
        // the loop draws frames until it appears.
        home.newsRecyclerview.scrollToPosition(pos);
        // A page that comes in as the list scrolls (load-more) is laid out a frame later.
        TestSupport.await(() -> {
            frame();
            return home.newsRecyclerview.findViewHolderForAdapterPosition(pos) != null;
        });
        return home.newsRecyclerview.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartShowsDefaultAreaCategoriesPagesInstitutionsAndOpensThem() {
        HomeFragment home = start();
        // With no area stored, 高新区 is the default, with 6 categories of which position 1 is 艺术类.
        assertEquals("高新区", home.tvLoc.getText().toString());
        assertEquals(6, home.kemuRecycle.getAdapter().getItemCount());
        View cat = home.kemuRecycle.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("艺术类", text(cat, R.id.tv_name));
        assertEquals("启航培训学校", text(row(home, 0), R.id.tv_name));
        assertEquals(View.VISIBLE, home.topTable.getVisibility());

        // Scrolling to the last row asks for page 2 (the last 2 of 高新区's 22).
        row(home, 19);
        // The first page holds 20 rows; appending page 2 makes 22, and the last row is 青禾培训学校.
        TestSupport.await(() -> home.adapter2.getItemCount() == 22);
        assertEquals("青禾培训学校", text(row(home, 21), R.id.tv_name));

        // A category opens the search preset to it; a row opens its H5 detail page.
        cat.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The extras match what SearchActivity.display(caller, 2, "艺术类") produces in the search
        // tests.
        assertEquals("艺术类", search.getStringExtra("typename"));
        assertEquals(2, search.getIntExtra("typeid", 0));
        row(home, 0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), web.getComponent().getClassName());
        // Row 0 is the institution with id 1, which the detail URL carries as institutionId.
        assertTrue(web.getStringExtra(WebSiteActivity.URL).endsWith("/h5/#/?institutionId=1"));

        // Collecting needs a login: logged out, the heart opens the login page and stays as it was.
        View r = row(home, 1);
        r.findViewById(R.id.iv_heart).performClick();
        // One frame lets any change from the click reach the view before the heart and count are
        // read.
        frame();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(r.findViewById(R.id.iv_heart).isSelected());
        // Stays at 10: no request is made while logged out.
        assertEquals("10", text(r, R.id.tv_count));
    }

    @Test
    public void locatedDistrictOtherThanSavedOffersSwitchAndSwitchReloads() {
        AreaItem saved = new AreaItem(); // a returning user who chose 高新区
        saved.setAreaId("320505");
        saved.setAreaName("高新区");
        SharedPreferencesUtil.setArea(app, saved);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The coordinates are only stored; the shadowed geocoder puts any position in 吴中区.
        here.setLatitude(31.26);
        here.setLongitude(120.63);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        DistrictGeocoder.district = "吴中区";

        HomeFragment home = start();
        // The notice appears only once the located district differs from the saved 高新区.
        TestSupport.await(() -> home.llNotice.getVisibility() == View.VISIBLE);
        assertEquals("切换至吴中区", home.tvSwitch.getText().toString());
        // The latitude is saved as the string "31.26".
        assertEquals("31.26", SharedPreferencesUtil.getString(app, "lat", ""));

        home.tvSwitch.performClick();
        // Switching resolves 吴中区 to area id 320506, whose list holds 3 rows.
        TestSupport.await(() -> home.adapter2.getItemCount() == 3);
        assertEquals(View.GONE, home.llNotice.getVisibility());
        assertEquals("吴中区", home.tvLoc.getText().toString());
        assertEquals("320506", SharedPreferencesUtil.getAreaItem(app).getAreaId());
        frame();
        assertEquals("聚英教育", text(row(home, 0), R.id.tv_name));
    }

    @Test
    public void areaPickedInDialogIsSavedAndReloads() {
        HomeFragment home = start();
        home.tvLoc.performClick();
        frame();
        // The area dialog's grid; position 0 holds the current area, shown as selected.
        RecyclerView grid = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        View picked = grid.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(picked.findViewById(R.id.tvAddress).isSelected()); // the current area
        grid.findViewHolderForAdapterPosition(2).itemView.performClick(); // 相城区: sport only, no institutions

        TestSupport.await(() -> "相城区".equals(home.tvLoc.getText().toString())
                && home.nullList.getVisibility() == View.VISIBLE);
        assertEquals(0, home.adapter2.getItemCount());
        // isFirst 1 is the sport service, the only one this area offers.
        assertEquals(1, SharedPreferencesUtil.getAreaItem(app).getIsFirst());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void parkAreaWithoutSportAsksFirstAndKeepsTheArea() {
        HomeFragment home = start();
        home.tvLoc.performClick();
        frame();
        RecyclerView grid = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        // Position 4 has no holder until the grid has scrolled to it and drawn a frame.
        grid.scrollToPosition(4);
        frame();
        grid.findViewHolderForAdapterPosition(4).itemView.performClick(); // 工业园区 (320571): no sport service

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AppCommitDialog && ask.isShowing());
        // Cancelling the prompt keeps the saved area, both on screen and in preferences.
        ask.findViewById(R.id.tv_cancle).performClick();
        TestSupport.settle();
        assertEquals("高新区", home.tvLoc.getText().toString());
        assertEquals("320505", SharedPreferencesUtil.getAreaItem(app).getAreaId());
    }

    @Test
    public void serviceTabSwitchTradesTokenSavesChoiceAndReloads() {
        TestSupport.login("13800000001", "Test@1234");
        HomeFragment home = start();
        // The token issued for the area at start, compared below to prove a new one was issued.
        String areaToken = SharedPreferencesUtil.getToken();
        row(home, 19);
        TestSupport.await(() -> home.adapter2.getItemCount() == 22);

        // Switching after page 2 was loaded shows that the reload starts again from a 20-row first
        // page.
        home.topTable.findViewById(R.id.tv02).performClick(); // 体育培训
        // The three changes arrive in no fixed order, so they are awaited together.
        TestSupport.await(() -> SharedPreferencesUtil.getAreaItem(app).getIsFirst() == 1
                && !areaToken.equals(SharedPreferencesUtil.getToken())
                && home.adapter2.getItemCount() == 20);
        assertTrue(SharedPreferencesUtil.isLogin(app));
        // The chosen tab is marked by the main_color text colour.
        assertEquals(app.getResources().getColor(R.color.main_color),
                ((TextView) home.topTable.findViewById(R.id.tv02)).getCurrentTextColor());
    }

    @Test
    public void collectWhileLoggedInFlipsHeartCountAndServer() {
        TestSupport.login("13800000001", "Test@1234");
        HomeFragment home = start();
        View r = row(home, 1); // 博学教育: 10 collects, not collected by zhangsan
        View heart = r.findViewById(R.id.iv_heart);
        assertFalse(heart.isSelected());

        heart.performClick();
        TestSupport.await(heart::isSelected);
        assertEquals("11", text(r, R.id.tv_count));
        AtomicReference<InsResp> again = new AtomicReference<>();
        // A separate server query, keyword 博学 and page "1", confirms the collect was stored, not
        // only drawn.
        UserApi.getInsList("", "博学", "", "", "", "", "1", new NSCallback<InsResp>(app, InsResp.class) {
            @Override
            public void onSuccess(InsResp resp) {
                again.set(resp);
            }
        });
        TestSupport.await(() -> again.get() != null);
        assertEquals(1, again.get().getRecords().get(0).getIsCollect());
        // Collect count goes from 10 to 11 on the server too.
        assertEquals(11, again.get().getRecords().get(0).getInstitutionCollect());

        // A second tap removes the collect and returns the count to 10.
        heart.performClick();
        TestSupport.await(() -> !heart.isSelected());
        assertEquals("10", text(r, R.id.tv_count));
    }
}
