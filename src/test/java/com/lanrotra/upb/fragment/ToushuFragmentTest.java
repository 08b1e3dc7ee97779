/*
 * Drives MainActivity's complaints tab under Robolectric against the stub server. Each test calls
 * openTab to launch the app and reach the ToushuFragment view, then works on that view: reading
 * the count label, scrolling the RecyclerView, typing in the search box, posting ToushuEvent,
 * tapping buttons. It checks what the list shows and which activity each tap starts. The
 * controller and tab fields carry that state from openTab to the assertions and to tearDown.
 */
package com.lanrotra.upb.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrotra.upb.MainActivity;
import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.activity.LoginActivity;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.event.ToushuEvent;
import com.lanrotra.upb.utils.VersionlibManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The complaints tab of MainActivity, against the stub server's 25 complaints. */
@RunWith(RobolectricTestRunner.class)
public class ToushuFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openTab, which every test calls, so tearDown can rely on it being non-null.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Root view of the ToushuFragment found after the tab tap; it stays null if no such fragment
     * is attached.
     */
    private View tab;

    @Before
    public void setUp() {
        // Runs before every test, so each test's requests go to the stub server, unless a test
        // then points the "upb.server" property elsewhere.
        TestSupport.startServer();
    }

    /** Ends the app, so its fragments leave EventBus before the next test. */
    @After
    public void tearDown() {
        // leavingWhileTheListLoadsDropsItsAnswer destroys the activity itself, and destroying it a
        // second time is skipped here.
        if (!controller.get().isDestroyed()) controller.destroy();
    }

    /** Launches the app past its guide and taps the complaints tab. */
    private void openTab(boolean awaitArea) {
        // Uses commit rather than apply, so the stored version is on disk before the activity is
        // built on the next line.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("version", VersionlibManager.getAppVersionCode(app)).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits for the startup requests that pick the area; the offline test passes false, since
        // nothing would arrive.
        if (awaitArea) TestSupport.settle();
        main.findViewById(R.id.lay_item_2).performClick();
        // Runs the pending fragment transaction from the tap, so the fragment's view exists before
        // the loop looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToushuFragment) tab = f.getView();
        }
    }

    /** The tab as a user finds it once the home tab has picked the area. */
    private void openTab() {
        openTab(true);
        // A first page of 20 rows means the initial load has finished; activities it started are
        // then drained so later getNextStartedActivity calls see only what the test triggers.
        TestSupport.await(() -> list().getAdapter().getItemCount() == 20);
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    private RecyclerView list() {
        return (RecyclerView) tab.findViewById(R.id.news_recyclerview);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        list().scrollToPosition(position);
        // A row's ViewHolder is bound only after the scroll is laid out, so it is polled for
        // rather than read at once.
        TestSupport.await(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void awaitCount(int n) {
        // Matches the label's whole text, e.g. n = 3 gives "共3条投诉内容".
        TestSupport.await(() -> text(tab, R.id.tv_count).equals("共" + n + "条投诉内容"));
    }

    @Test
    public void showsCountAndRowsLoadsPageTwoAndOpensADetail() {
        openTab();
        // The label shows the server total of 25 even though only 20 rows are loaded at this
        // point.
        awaitCount(25);
        assertEquals("关于收费不透明的投诉", text(row(0), R.id.tv_content));
        assertEquals("未回复", text(row(0), R.id.tv_state));
        assertEquals("已回复", text(row(1), R.id.tv_state));
        assertEquals("投诉时间：2024-04-28 10:00", text(row(0), R.id.tv_time));

        // Scrolling to the last loaded row fetches page two, so the adapter grows from 20 to 20 +
        // 5 = 25.
        list().scrollToPosition(19);
        TestSupport.await(() -> list().getAdapter().getItemCount() == 25);

        // The second row is complaint id 2, so the detail URL ends in "comdetail?id=2".
        row(1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(System.getProperty("upb.server") + "/h5/#/comdetail?id=2", detail.getStringExtra(WebSiteActivity.URL));
    }

    @Test
    public void reloadsOnToushuEventAndOnServiceSwitch() {
        openTab();
        ((EditText) tab.findViewById(R.id.et_content)).setText("退费");
        // The event reloads using the search text "退费", which the server matches in 3 complaints.
        EventBus.getDefault().post(new ToushuEvent());
        awaitCount(3);

        ((EditText) tab.findViewById(R.id.et_content)).setText("续费");
        // The service-switch tap reloads with the new text "续费", which narrows the list to 2.
        tab.findViewById(R.id.tv03).performClick();
        awaitCount(2);
    }

    @Test
    public void leavingWhileTheListLoadsDropsItsAnswer() {
        openTab();
        EventBus.getDefault().post(new ToushuEvent()); // a reload goes out
        controller.destroy();
        // Passes if nothing throws while the late answer arrives after destroy.
        TestSupport.settle(); // its answer comes after the views were unbound, and is dropped
    }

    @Test
    public void complainAsksForLoginFirst() {
        openTab();
        tab.findViewById(R.id.tv_toushu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once logged in, the same tap opens the add-complaint page instead of LoginActivity.
        TestSupport.login("13800000001", "Test@1234");
        tab.findViewById(R.id.tv_toushu).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(System.getProperty("upb.server") + "/h5/#/addcomp", form.getStringExtra(WebSiteActivity.URL));
    }

    @Test
    public void emptySearchShowsNoData() {
        openTab();
        ((EditText) tab.findViewById(R.id.et_content)).setText("没有这样的投诉");
        tab.findViewById(R.id.tv_search).performClick();
        awaitCount(0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_nodate).getVisibility());
    }

    @Test
    public void opensBeforeAnyAreaIsChosen() {
        // First run with the server out of reach: no area gets stored, yet the tab must open.
        System.setProperty("upb.server", "http://127.0.0.1:1");
        openTab(false);
        // With no data loaded, the count label still shows a total of 0.
        assertEquals("共0条投诉内容", text(tab, R.id.tv_count));
    }
}
