/*
 * Exercises the account screens end to end: each test builds real activities, fills fields, clicks
 * controls and runs the main looper until the server's answer shows up in the screen, the stored
 * token or the latest toast. Screens are chained through the intents they send: started() takes
 * the intent one activity launched and open() builds the next activity from it, so multi-screen
 * flows walk the same path the app does. SMS codes are read back from the server with awaitSms.
 * TestSupport.login or loginByPassword put a token in place before screens that need a signed-in
 * user.
 */
package com.lanrotra.upb.activity;

import static com.lanrotra.upb.TestSupport.await;
import static com.lanrotra.upb.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrotra.upb.MainActivity;
import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.webapp.H5Util;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** Sign-in, registration, passwords, phone, avatar, cancellation and login expiry against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // await with a condition that already holds skips its loop and idles the looper once, so
        // whatever the click posted runs before the next step.
        await(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the activity to start another one and returns that intent. */
    private static Intent started(Activity a) {
        ShadowActivity s = shadowOf(a);
        // Peeking first leaves the intent in place while waiting; getNextStartedActivity then
        // removes it, so a second call waits for a new start.
        await(() -> s.peekNextStartedActivity() != null);
        return s.getNextStartedActivity();
    }

    private static String awaitSms(String phone) {
        // The code exists only once the app's send request has reached the server, hence the wait;
        // lastSmsCode is read again after the wait.
        await(() -> server().lastSmsCode(phone) != null);
        return server().lastSmsCode(phone);
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String token() {
        // An empty string is returned when no token is stored, which the tests read as signed out.
        return SharedPreferencesUtil.getString(app, "key_token", "");
    }

    private static LoginActivity loginByPassword(String name, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, name);
        type(a, R.id.et_login_password, pwd);
        // In every login flow here, tv_check is clicked before btn_login_phone.
        click(a, R.id.tv_check);
        click(a, R.id.btn_login_phone);
        return a;
    }

    /** The profile screen, reached from the My tab; loading it caches the user as the My tab does. */
    private static UserInfoActivity profile(String phone) {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Waiting for the phone field means the user request has been answered, which also caches
        // the user for later steps.
        await(() -> phone.equals(text(a, R.id.tv_phone)));
        return a;
    }

    @Test
    public void registerWithSmsCode() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_zhuce switches the login screen to registration; the same phone, code and password
        // fields are then reused.
        click(a, R.id.tv_zhuce);
        type(a, R.id.et_phone, "13900000009");
        click(a, R.id.tv_regiest_sms);
        type(a, R.id.et_code, awaitSms("13900000009"));
        type(a, R.id.et_login_password, "New@12345");
        click(a, R.id.tv_check);
        click(a, R.id.btn_login_phone);
        await(a::isFinishing);
        assertFalse(token().isEmpty());
        // A fresh password login proves the registration stored the chosen password.
        LoginActivity again = loginByPassword("13900000009", "New@12345");
        await(again::isFinishing);
    }

    @Test
    public void loginByPassword() {
        LoginActivity a = loginByPassword("zhangsan", "Test@1234");
        await(a::isFinishing);
        assertFalse(token().isEmpty());
    }

    @Test
    public void loginBySmsCode() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.tv_change);
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_regiest_sms);
        type(a, R.id.et_code, awaitSms("13800000001"));
        click(a, R.id.tv_check);
        click(a, R.id.btn_login_phone);
        await(a::isFinishing);
        assertFalse(token().isEmpty());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.tv_change);
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_regiest_sms);
        // Picks a code sure to differ from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(a, R.id.et_code, awaitSms("13800000001").equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_check);
        click(a, R.id.btn_login_phone);
        awaitToast("验证码错误或已失效");
        // The screen stays open and no token is written when the server refuses the code.
        assertFalse(a.isFinishing());
        assertTrue(token().isEmpty());
    }

    @Test
    public void emptyPhoneSendsNothing() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.tv_regiest_sms);
        // With an empty phone the app refuses to request a code; the login then fails on the name
        // field, so nothing is sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_check);
        click(a, R.id.btn_login_phone);
        assertEquals("请输入用户名/手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void forgotPasswordThenLoginWithNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        // The forgotten-password screen is built from the intent the login screen sent.
        ForgetPwdActivity a = open(ForgetPwdActivity.class, started(login));
        type(a, R.id.et_phone, "13800000002");
        click(a, R.id.tv_regiest_sms);
        type(a, R.id.et_resetpsw_code, awaitSms("13800000002"));
        type(a, R.id.et_pwd_new, "New@5678");
        type(a, R.id.et_pwd_new2, "New@5678");
        click(a, R.id.tv_resetpsw_commit);
        await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The reset was made by phone, but the new password is used here with a user name, so both
        // must name the same server account.
        LoginActivity again = loginByPassword("lisi", "New@5678");
        await(again::isFinishing);
    }

    @Test
    public void changePasswordSignsOutToMyTab() {
        TestSupport.login("13800000001", "Test@1234");
        // profile() caches the user, as a visit to the My tab would, before the security screen is
        // opened.
        profile("13800000001");
        ZHAQActivity zhaq = Robolectric.buildActivity(ZHAQActivity.class).setup().get();
        click(zhaq, R.id.ll_xgmm);
        ChangePwdActivity a = open(ChangePwdActivity.class, started(zhaq));
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_regiest_sms);
        type(a, R.id.et_resetpsw_code, awaitSms("13800000001"));
        type(a, R.id.et_pwd_old, "Test@1234");
        type(a, R.id.et_pwd_new, "New@1234");
        type(a, R.id.et_pwd_new2, "New@1234");
        click(a, R.id.tv_resetpsw_commit);
        // A successful change signs out: MainActivity is started with the tab extra set to 2, and
        // the stored token is cleared.
        Intent main = started(a);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("tab", -1));
        assertTrue(token().isEmpty());
    }

    @Test
    public void changePhoneInTwoSteps() {
        TestSupport.login("13800000002", "Test@5678");
        // The profile screen stays open behind the whole flow; its phone field must refresh to the
        // new number at the end.
        UserInfoActivity info = profile("13800000002");
        click(info, R.id.ll_phone);
        ChangePhoneActivity a = open(ChangePhoneActivity.class, started(info));
        assertEquals("13800000002", text(a, R.id.tv_phone));
        click(a, R.id.tv_regiest_sms);
        type(a, R.id.et_resetpsw_code, awaitSms("13800000002"));
        click(a, R.id.tv_resetpsw_commit);
        ChangePhone2Activity b = open(ChangePhone2Activity.class, started(a));
        type(b, R.id.et_phone, "13900000077");
        click(b, R.id.tv_regiest_sms);
        type(b, R.id.et_resetpsw_code, awaitSms("13900000077"));
        click(b, R.id.tv_resetpsw_commit);
        ChangeSuccessActivity done = open(ChangeSuccessActivity.class, started(b));
        click(done, R.id.tv_resetpsw_commit);
        assertTrue(done.isFinishing());
        await(() -> "13900000077".equals(text(info, R.id.tv_phone)));
    }

    @Test
    public void changeAvatar() throws Exception {
        TestSupport.login("13800000001", "Test@1234");
        UserInfoActivity a = profile("13800000001");
        // Both permissions are granted up front, so tapping the avatar opens the picker at once
        // with no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        click(a, R.id.ll_user_head);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        File image = new File(app.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A tiny file that starts with the PNG signature bytes is enough for the upload here.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getAbsolutePath());
        // Hands the picked path back under the outputList extra, as the image selector returns it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        awaitToast("头像修改成功");
        // The cached user's image URL changes to a path under /files/upload/ once the server has
        // stored the upload.
        await(() -> SharedPreferencesUtil.getUser(app).getImageUrl().startsWith("/files/upload/"));
    }

    /** The system dialog grants what the screen asked for last; returns what it asks for next. */
    private static String grantLastRequest(Activity a) {
        // Grants exactly the permissions of the latest request, then reports them granted to the
        // screen, as the system dialog would.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The screen's reaction to the grant may be a new request; its first permission is
        // returned.
        return shadowOf(a).getLastRequestedPermission().requestedPermissions[0];
    }

    /** Whether the screen has opened the image picker since it was last asked. */
    private static boolean pickerOpened(Activity a) {
        boolean opened = false;
        // Drains every recorded for-result start, so the next call only sees starts made after
        // this one.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            opened |= r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(ImageSelectorActivity.class.getName());
        }
        return opened;
    }

    @Test
    public void avatarAsksForStorageThenCameraThenOpensThePicker() {
        TestSupport.login("13800000001", "Test@1234");
        UserInfoActivity a = profile("13800000001");
        click(a, R.id.ll_user_head);
        // Storage is asked first; granting it leads to the camera request, and the picker only
        // opens once both are granted.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(Manifest.permission.CAMERA, grantLastRequest(a));
        assertFalse(pickerOpened(a));
        grantLastRequest(a);
        assertTrue(pickerOpened(a));
    }

    @Test
    public void identityRowOpensVerificationWhenTheUserCouldNotBeLoaded() {
        // An unknown token makes the user request fail, which the app answers with an alert
        // dialog.
        SharedPreferencesUtil.setString(app, "key_token", "expired");
        ZHAQActivity a = Robolectric.buildActivity(ZHAQActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // the user request failed
        click(a, R.id.ll_sfxx);
        // Even without a loaded user, the identity row opens the verification page from
        // H5Util.getSFRZ().
        assertEquals(H5Util.getSFRZ(), started(a).getStringExtra(WebSiteActivity.URL));
    }

    @Test
    public void cancelAccountThenLoginIsRefused() {
        TestSupport.login("13800000003", "Test@9999");
        ZHAQActivity zhaq = Robolectric.buildActivity(ZHAQActivity.class).setup().get();
        click(zhaq, R.id.tv_zhuxiao);
        LogoutWebSiteActivity a = open(LogoutWebSiteActivity.class, started(zhaq));
        click(a, R.id.next);
        // Tapping next opens a confirmation dialog; its confirm button sends the cancellation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_comfirm).performClick();
        await(a::isFinishing);
        assertTrue(token().isEmpty());
        // After cancelling, the token is cleared and MainActivity is started.
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        LoginActivity login = loginByPassword("wangwu", "Test@9999");
        // The cancelled account's password no longer signs in, and the login screen stays open.
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void titleBarBackArrowGoesBackBesideTheRightButton() {
        LogoutWebSiteActivity a = Robolectric.buildActivity(LogoutWebSiteActivity.class).setup().get();
        // idleFor advances the paused clock by 100 ms, so posted layout passes run and the views
        // get positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out
        View back = a.findViewById(R.id.back);
        assertTrue(a.findViewById(R.id.next).getLeft() >= back.getRight());
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // The centre of the back arrow in window coordinates, where the touch goes.
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = a.getWindow().getDecorView();
        // Real touch events through the decor view, not performClick, so the tap only reaches back
        // if the right button does not cover it.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // No dialog opened, so the tap reached back and not next, which would open the
        // confirmation dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredTokenBringsUpLoginDialog() {
        SharedPreferencesUtil.setString(app, "key_token", "expired");
        ZHAQActivity a = Robolectric.buildActivity(ZHAQActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The expiry clears the stored token before the user presses anything.
        assertEquals("登录已失效，请重新登录！！", shadowOf(dialog).getMessage().toString());
        assertTrue(token().isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
