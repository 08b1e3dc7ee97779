/*
 * Checks MyFragment, the My tab, both inside MainActivity through openTab and alone in a bare
 * FragmentActivity, against the stub server's zhangsan account. The lesson card shows an
 * institution and its pending count; agreeing or rejecting through a chain of dialogs moves it to
 * the next institution with count 2. tap(...) idles the main looper after each click so the next
 * click is accepted, and dialog() waits for the newest showing dialog. Some results are confirmed
 * by calling UserApi directly, outside the screen.
 */
package com.lanrotra.upb.fragment;

import static com.lanrotra.upb.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrotra.upb.MainActivity;
import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.activity.LoginActivity;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.event.UpdateXKEvent;
import com.lanrotra.upb.event.UserInfoSyncEvent;
import com.lanrotra.upb.model.User;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.VersionlibManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The My tab of MainActivity against the stub server's account zhangsan (3 pending lessons: 101, 102, 103). */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The My tab's root view, set by each test through openTab or the fragment itself.
     */
    private View tab;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** Starts the app past its guide, lets the home tab pick the area, then taps the My tab. */
    public static View openTab(Application app) {
        // The stored version code marks the guide as seen, so MainActivity opens the tabs.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("version", VersionlibManager.getAppVersionCode(app)).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(); // the area, and for a signed-in user its token
        TestSupport.putOffUpdate();
        main.findViewById(R.id.lay_item_3).performClick();
        TestSupport.settle(); // the tab's own loads
        // The view of the MyFragment instance among the activity's fragments, or null if none is
        // attached.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) tab = f.getView();
        }
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return tab;
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private void awaitCard(String institution, String count) {
        // Name and count are awaited together, since a reload can update one before the other.
        await(() -> text(R.id.tv_storename).equals(institution) && text(R.id.tv_count).equals(count));
    }

    private static Dialog dialog() {
        // Returns the latest showing dialog, which may still be the previous one; callers wait for
        // a change when that matters.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks and idles: ButterKnife's debounce re-enables clicks (app-wide) only from the main looper. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    /** Logs in as zhangsan, opens the tab, and switches it to the sport service (isFirst 1) through its top bar. */
    private void openSportTab() {
        TestSupport.login("13800000001", "Test@1234");
        tab = openTab(app);
        // tv02 in the top bar switches to the sport service and trades the token.
        tap(tab.findViewById(R.id.tv02));
        TestSupport.settle(); // the new token and every reload it makes
        // Only a card loaded under the sport service shows the make-up tag.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_bk).getVisibility());
        awaitCard("启航培训学校", "3");
    }

    @Test
    public void loggedInShowsUserPhotoAndOrderCounts() {
        TestSupport.login("13800000001", "Test@1234");
        tab = openTab(app);
        // Set once the user request answers; the phone line below comes from the same user.
        await(() -> text(R.id.tv_nick).equals("zhangsan"));
        assertEquals("手机号：13800000001", text(R.id.tv_desc));
        ImageView head = (ImageView) tab.findViewById(R.id.iv_head);
        // The avatar counts as loaded once its drawable is a PicassoDrawable.
        await(() -> head.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        // The counters load once an order page has been opened; the next reload shows the server's counts.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_num1).getVisibility());
        tap(tab.findViewById(R.id.tv_allOrder));
        Intent orders = shadowOf(app).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), orders.getComponent().getClassName());
        // The all-orders entry uses type=0, where ORDER_DFK gives type=1.
        assertEquals(System.getProperty("upb.server") + "/h5/#/myorder?type=0", orders.getStringExtra(WebSiteActivity.URL));
        // Posting UpdateXKEvent stands for returning from the order page and makes the tab reload
        // its counters.
        EventBus.getDefault().post(new UpdateXKEvent());
        await(() -> tab.findViewById(R.id.tv_num4).getVisibility() == View.VISIBLE);
        assertEquals("2", text(R.id.tv_num1));
        assertEquals("3", text(R.id.tv_num2));
        assertEquals("4", text(R.id.tv_num3));
        assertEquals("1", text(R.id.tv_num4));
    }

    @Test
    public void loggedInBeforeAnyAreaIsStoredShowsTheUserAndItsRows() {
        TestSupport.login("13800000001", "Test@1234"); // and no area stored yet
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment my = new MyFragment();
        // commitNow so the fragment's view exists as soon as this line returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        tab = my.getView();
        await(() -> text(R.id.tv_nick).equals("zhangsan"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_class).getVisibility());
        // UserInfoSyncEvent makes the fragment load the course rows shown by ll_course.
        EventBus.getDefault().post(new UserInfoSyncEvent());
        TestSupport.settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_course).getVisibility());
    }

    @Test
    public void agreeingConfirmsTheLessonAndTheCardMovesOn() {
        TestSupport.login("13800000001", "Test@1234");
        tab = openTab(app);
        awaitCard("启航培训学校", "3");
        assertEquals("少儿编程一班", text(R.id.tv_classname));
        assertEquals("上课学生：张小明", text(R.id.tv_classstu));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_ykyx_data).getVisibility());

        tap(tab.findViewById(R.id.bt_tongyi));
        Dialog agree = dialog();
        String message = ((TextView) agree.findViewById(R.id.tv_content)).getText().toString();
        // The whole confirmation message is compared as it stands.
        assertEquals("您是否确定同意消课并同意《消课服务协议》《补课规则》?", message);
        click(agree, R.id.tv_comfirm);
        // Confirming removes one pending lesson, so the card moves to 博学教育 with 2 left.
        awaitCard("博学教育", "2");
    }

    @Test
    public void rejectingOffersAMakeUpThatReachesTheServer() {
        openSportTab();

        tap(tab.findViewById(R.id.bt_jujue));
        Dialog reason = dialog();
        ((TextView) reason.findViewById(R.id.tv_content)).setText("孩子生病");
        click(reason, R.id.tv_comfirm);
        // Without this wait dialog() could return the reason dialog again, which may still be the
        // latest.
        await(() -> ShadowDialog.getLatestDialog() != reason);
        Dialog buke = dialog();
        // The make-up offer shows 2 remaining make-ups for this account.
        assertEquals("剩余补课次数：2", ((TextView) buke.findViewById(R.id.tv_count)).getText().toString());
        click(buke, R.id.tv_comfirm);
        Dialog apply = dialog();
        assertTrue(apply != buke);
        ((TextView) apply.findViewById(R.id.tv_content)).setText("周六上午");
        click(apply, R.id.tv_comfirm);
        awaitCard("博学教育", "2");

        // The server holds the request: a second one for lesson 101 is refused.
        AtomicReference<String> again = new AtomicReference<>();
        // A direct second make-up request for lesson 101; only its failure message is recorded.
        UserApi.buke("101", "周日上午", new NSCallback.NSTokenCallback<User>(app, User.class) {
            @Override
            public void onFail(int code, String msg) {
                again.set(msg);
            }
        });
        await(() -> again.get() != null);
        assertEquals("已申请补课", again.get());
    }

    @Test
    public void rejectWithoutAReasonIsNotSent() {
        openSportTab();
        tap(tab.findViewById(R.id.bt_jujue));
        Dialog reason = dialog();
        // With an empty reason a toast asks for one and the dialog stays open.
        click(reason, R.id.tv_comfirm);
        assertEquals("请先填写拒绝理由", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
        EventBus.getDefault().post(new UpdateXKEvent());
        await(() -> tab.findViewById(R.id.ll_ykyx).getVisibility() == View.VISIBLE);
        // After a reload the count is still 3, so nothing reached the server.
        assertEquals("3", text(R.id.tv_count));
    }

    @Test
    public void loggedOutOffersLogin() {
        // Not logged in: the nick shows the login prompt and the lesson card stays hidden.
        tab = openTab(app);
        assertEquals("登录/注册", text(R.id.tv_nick));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_ykyx).getVisibility());
        // The ll_zhaq row needs a login, so it opens LoginActivity.
        tap(tab.findViewById(R.id.ll_zhaq));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
