/*
 * Checks the news screens against the server's news data: setUp resets the server and builds a
 * bare host activity, from which the static display methods launch screens. start() takes the
 * intent the host sent, checks its target class and builds that activity from it, so each test
 * follows the app's own launch path. The list tests page, refresh and click rows; the detail test
 * checks the HTML handed to the WebView.
 */
package com.lanrotra.upb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.webapp.ZMWebActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** News, notices and policies lists (NewsListActivity) and the notice detail (ZMWebActivity.displayNews). */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the lists and the detail are opened from. */
    private Activity host;

    @Before
    public void setUp() {
        TestSupport.startServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity start(Class<? extends Activity> type) {
        // display() starts the screen from the host, so the intent is taken from the application's
        // started-activity queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String rowTitle(RecyclerView list, int position) {
        // RecyclerView only binds rows that are laid out, so the list is scrolled first and the
        // looper run until the holder exists.
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_title);
    }

    /** A finger drag down the pull-to-refresh frame (its scroll-back set to 0 ms: the paused looper never advances a running scroller). */
    private static void pullDown(PtrFrameLayout ptr) {
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Ten moves of 60 px each drag the finger from y = 10 to y = 600, one event at a time, so
        // the frame sees a drag and not a jump.
        for (int y = 60; y <= 600; y += 60) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void eachTypeListsItsOwnItemsLoadsPageTwoAndRefreshes() {
        // Each entry holds the type passed to display(), the expected screen title and the prefix
        // of that type's item titles.
        String[][] types = {{"192", "新闻动态", "新闻动态"}, {"193", "通知公告", "通知公告"}, {"194", "政策法规", "政策文件"}};
        for (String[] t : types) {
            NewsListActivity.display(host, t[0]);
            Activity activity = start(NewsListActivity.class);
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.news_recyclerview);
            // The first page holds 10 items.
            TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
            assertEquals(t[1], text(activity.getWindow().getDecorView(), R.id.title));
            // Newest first: row 0 is issue 12 of its type.
            assertEquals(t[2] + "第12期", rowTitle(list, 0));

            // Reaching the last row asks for page 2 (the server holds 12 of each type).
            list.scrollToPosition(9);
            TestSupport.await(() -> list.getAdapter().getItemCount() == 12);
            // Both pages are now loaded (10 + 2 = 12), so the last row is issue 1.
            assertEquals(t[2] + "第1期", rowTitle(list, 11));

            // Pulling the list down from its top starts again from page 1.
            rowTitle(list, 0);
            pullDown((PtrFrameLayout) activity.findViewById(R.id.news_ptr_listview_framelayout));
            // After the refresh, only the first page's 10 items remain.
            TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        }
    }

    @Test
    public void rowCountsTheViewAndOpensItsPage() {
        NewsListActivity.display(host, "193");
        Activity activity = start(NewsListActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.news_recyclerview);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        rowTitle(list, 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String before = text(row, R.id.tv_count);
        // Parses the number after the full-width colon; if the row reads 5, the click must show 6.
        int count = Integer.parseInt(before.substring(before.indexOf('：') + 1));

        row.performClick();
        // The count is raised on the row at once, before any looper run or server answer.
        assertEquals("浏览：" + (count + 1), text(row, R.id.tv_count));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), page.getComponent().getClassName());
        // Row 0 of type 193 is item 13, whose page opens in WebSiteActivity.
        assertEquals(System.getProperty("upb.server") + "/news/detail/13", page.getStringExtra(WebSiteActivity.URL));
    }

    @Test
    public void noticeDetailShowsItsHtml() {
        ZMWebActivity.displayNews(host, "通知公告", 13);
        ZMWebActivity activity = (ZMWebActivity) start(ZMWebActivity.class);
        assertEquals("通知公告", text(activity.getWindow().getDecorView(), R.id.title));
        ShadowWebView web = shadowOf(activity.getWebView().getWebView());
        // The HTML is loaded once the detail request is answered, so the test waits for
        // loadDataWithBaseURL.
        TestSupport.await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("这是通知公告的正文内容，编号13。"));
        // The notice body is loaded as text/html data, not as a URL.
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
    }
}
