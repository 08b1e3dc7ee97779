/*
 * Drives SearchActivity and JGListActivity in Robolectric against the stub server that setUp
 * starts, with 高新区 stored as the area so an unfiltered first page holds 20 rows. Each test opens a
 * screen through its static display(...) on a plain caller activity, builds the queued intent with
 * open(...), and waits for the adapter to reach an exact row count, because every load finishes
 * asynchronously. Filters change through the header popups (pick), the search field and its
 * button, or a pull-down gesture, and each change is checked by the new count and the first row's
 * name.
 */
package com.lanrotra.upb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.adapter.JigouListAdapter;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.InsItem;
import com.lanrotra.upb.utils.SharedPreferencesUtil;


import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Institution search and the white/black lists, against the stub server (高新区, edu service). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Shared by setUp and by the test that blanks the stored area through the same preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity caller; // the screen the lists are opened from

    @Before
    public void setUp() {
        // Started before any activity is built, since each screen below loads its rows from the
        // server once it is set up.
        TestSupport.startServer();
        AreaItem area = new AreaItem();
        area.setAreaId("320505");
        area.setAreaName("高新区");
        // The edu tab name stored here is what the first test reads back from tvWT.
        area.setEduTabName("学科培训");
        SharedPreferencesUtil.setArea(app, area);
        // Only a host for startActivity: display(...) records the intent on this activity's shadow
        // and nothing is launched until open(...) builds it.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the activity that display(...) asked for. */
    private <T extends CommonActivity> T open(Class<T> cls) {
        // Takes the oldest queued intent off the shadow, so each open must follow its own display;
        // the list test opens two screens in turn this way.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void awaitRows(JigouListAdapter adapter, int rows) {
        // Polls for an exact count, so a page that still holds the unfiltered 20 rows never passes
        // a check for 8 or 1.
        TestSupport.await(() -> adapter.getItemCount() == rows);
    }

    /** Drags the list down as a finger would (scroll-back set to 0 ms: the paused clock never ends a scroller). */
    private static void pullDown(PtrFrameLayout ptr) {
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Every event carries one timestamp; the drag is told only by its y values.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Forty moves of 10 px each take the finger from y 100 to 500, a 400 px pull before the
        // release.
        for (int y = 110; y <= 500; y += 10) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    private static void pick(SearchActivity a, int headerId, int pos) {
        // The popupWindow field is only known to be showing after the click is handled, hence the
        // wait before its list is read.
        a.findViewById(headerId).performClick();
        TestSupport.await(() -> a.popupWindow != null && a.popupWindow.isShowing());
        ListView list = (ListView) a.popupWindow.getContentView().findViewById(R.id.listView);
        // A null view with pos as both position and id is enough to reach the list's item click
        // listener.
        list.performItemClick(null, pos, pos);
    }

    private static String name(SearchActivity a, int i) {
        return a.adapter.getData().get(i).getInstitutionName();
    }

    @Test
    public void keywordSearchNarrowsAndPullDownReloads() {
        SearchActivity.display(caller);
        SearchActivity a = open(SearchActivity.class);
        awaitRows(a.adapter, 20);
        assertEquals("学科培训", a.tvWT.getText().toString());

        // Eight of the 20 rows contain the keyword; the loop below checks every one of them.
        a.etContent.setText("培训学校");
        a.findViewById(R.id.tv_search).performClick();
        awaitRows(a.adapter, 8);
        for (InsItem item : a.adapter.getData()) {
            assertTrue(item.getInstitutionName().contains("培训学校"));
        }

        // The new keyword is only typed, not submitted: the pull-down reload reads the field's
        // current text, which is why only one row comes back.
        a.etContent.setText("启航");
        pullDown(a.newsPtrListviewFramelayout);
        awaitRows(a.adapter, 1);
        assertEquals("启航培训学校", name(a, 0));
    }

    @Test
    public void presetCategoryThenSubjectAndCategoryPopupsFilterAndNothingShowsNoData() {
        // Category id 2 named 艺术类 narrows the first page to 4 rows before any popup is touched.
        SearchActivity.display(caller, 2, "艺术类"); // as the home tab's category grid opens it
        SearchActivity a = open(SearchActivity.class);
        awaitRows(a.adapter, 4);
        assertEquals("博学教育", name(a, 0));
        assertEquals("艺术类", a.tvSearch2.getText().toString());

        pick(a, R.id.ll_search1, 3); // 英语: no 艺术类 institution teaches it
        TestSupport.await(() -> a.llNodate.getVisibility() == View.VISIBLE);
        // An empty result clears the adapter and shows llNodate instead of keeping the previous 4
        // rows.
        assertEquals(0, a.adapter.getItemCount());
        assertEquals("英语", a.tvSearch1.getText().toString());

        // Position 0 resets the category while the subject stays 英语; llNodate is hidden again once
        // rows return.
        pick(a, R.id.ll_search2, 0); // 全部 categories, still 英语
        awaitRows(a.adapter, 4);
        assertEquals(View.GONE, a.llNodate.getVisibility());
        assertEquals("星辰教育", name(a, 0));
    }

    @Test
    public void foundedWithinAYearFilter() {
        SearchActivity.display(caller);
        SearchActivity a = open(SearchActivity.class);
        awaitRows(a.adapter, 20);
        pick(a, R.id.ll_search3, 1); // 一年内
        awaitRows(a.adapter, 9);
        assertEquals("一年内", a.tvSearch3.getText().toString());
    }

    @Test
    public void withNoStoredAreaRowsShowAndTheCategoryHeaderOpens() {
        // An empty string under key_areainfo leaves no usable area, yet the first page must still
        // load 20 rows.
        SharedPreferencesUtil.setString(app, "key_areainfo", "");
        SearchActivity.display(caller);
        SearchActivity a = open(SearchActivity.class);
        awaitRows(a.adapter, 20);
        // The count is reached before rows are bound, so the looper gets 100 ms more before the
        // header is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // rows bound
        pick(a, R.id.ll_search2, 0);
        assertEquals("全部", a.tvSearch2.getText().toString());
    }

    @Test
    public void whiteAndBlackLists() {
        // The argument alone picks the list: "27" shows 5 rows titled 白名单机构, "26" shows 3 titled
        // 黑名单机构.
        JGListActivity.display(caller, "27");
        JGListActivity white = open(JGListActivity.class);
        awaitRows(white.adapter, 5);
        assertEquals("白名单机构", ((TextView) white.findViewById(R.id.title)).getText().toString());
        assertEquals("启航培训学校", white.adapter.getData().get(0).getInstitutionName());

        JGListActivity.display(caller, "26");
        JGListActivity black = open(JGListActivity.class);
        awaitRows(black.adapter, 3);
        assertEquals("黑名单机构", ((TextView) black.findViewById(R.id.title)).getText().toString());
        assertEquals("未来培训学校", black.adapter.getData().get(0).getInstitutionName());
    }
}
