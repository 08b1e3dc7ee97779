/*
 * Checks how NSCallback's token variant routes server answers to its hooks, using real UserApi
 * requests against the stub server after a login in setUp. Rec logs each hook it receives into a
 * shared list, and each test awaits the first entry before comparing the log. The cases cover a
 * string payload, an object, a list with a total, an empty payload, a server error, a refused
 * connection and a rejected token.
 */
package com.lanrotra.upb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.UPBApplication;
import com.lanrotra.upb.activity.ZHAQActivity;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.LeibieBean;
import com.lanrotra.upb.model.User;
import com.lanrotra.upb.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** NSCallback's reading of the server envelope, through real UserApi calls to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NSCallbackTest {

    /** Records every hook in call order; onSuccess(T) and onSuccess(List,int) chain to super. */
    static class Rec<T> extends NSCallback.NSTokenCallback<T> {
        /**
         * Entries in arrival order: the payload, the total for lists, "()" for the no-argument
         * hook, and "code:msg" for failures.
         */
        final List<Object> got = new ArrayList<>();

        Rec(Class<T> c) {
            super(UPBApplication.getInstance(), c);
        }

        @Override
        public void onSuccess(T data) {
            got.add(data);
            // The assertions expect super to go on to onSuccess(), which logs "()" right after the
            // payload.
            super.onSuccess(data);
        }

        @Override
        public void onSuccess(List<T> list, int total) {
            // Logs only the total, so a list answer shows up as a number, e.g. 6 for getLeibie.
            got.add(total);
            super.onSuccess(list, total);
        }

        @Override
        public void onSuccess() {
            got.add("()");
        }

        @Override
        public void onFail(int code, String msg) {
            // super.onFail is what shows the toast that serverAndTransportErrorsReachOnFail reads
            // back.
            got.add(code + ":" + msg);
            super.onFail(code, msg);
        }

        Rec<T> await() {
            // Returns as soon as anything is logged, so the sizes asserted right after assume a
            // hook's entries arrive together.
            TestSupport.await(() -> !got.isEmpty());
            return this;
        }
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Each test starts logged in, so requests that need a token are accepted;
        // refusedTokenShowsLoginExpiredDialog overwrites the token on purpose.
        TestSupport.login("13800000001", "Test@1234");
    }

    @Test
    public void eachPayloadFormReachesItsHookThenOnSuccess() {
        Rec<String> token = new Rec<>(String.class);
        UserApi.login_phone("zhangsan", "Test@1234", token);
        assertEquals(2, token.await().got.size());
        assertTrue(token.got.get(0) instanceof String && !((String) token.got.get(0)).isEmpty());
        assertEquals("()", token.got.get(1));

        Rec<User> user = new Rec<>(User.class);
        UserApi.getUserInfo(user);
        assertEquals("zhangsan", ((User) user.await().got.get(0)).getUserAccount());
        assertEquals("()", user.got.get(1));

        Rec<LeibieBean> list = new Rec<>(LeibieBean.class);
        UserApi.getLeibie(list);
        // The category list arrives as a total of 6 followed by "()".
        assertEquals(6, list.await().got.get(0));
        assertEquals("()", list.got.get(1));

        Rec<String> empty = new Rec<>(String.class);
        UserApi.getCollect(2, UserApi.Collect_Yes, empty);
        List<Object> expected = new ArrayList<>();
        expected.add(null);
        expected.add("()");
        // An answer with no payload still reaches onSuccess(T), with null, before onSuccess().
        assertEquals(expected, empty.await().got);
    }

    @Test
    public void serverAndTransportErrorsReachOnFail() throws Exception {
        Rec<String> wrong = new Rec<>(String.class);
        UserApi.login_phone("zhangsan", "bad", wrong);
        // A wrong password comes back as code 500 with the server's message and no success hook.
        assertEquals("[500:账号或密码错误]", wrong.await().got.toString());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the next request is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("upb.server", "http://127.0.0.1:" + closed);
        Rec<LeibieBean> down = new Rec<>(LeibieBean.class);
        UserApi.getLeibie(down);
        // A transport failure logs just one entry, with code -1 and no success hooks.
        assertEquals(1, down.await().got.size());
        assertTrue(down.got.get(0).toString().startsWith("-1:"));
    }

    @Test
    public void refusedTokenShowsLoginExpiredDialog() {
        // The server refuses this token on ZHAQActivity's startup request, which should bring up
        // the expired-login dialog and clear the login state.
        SharedPreferencesUtil.setString(UPBApplication.getInstance(), "key_token", "bogus");
        Robolectric.buildActivity(ZHAQActivity.class).setup();
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("登录已失效"));
        assertFalse(SharedPreferencesUtil.isLogin(UPBApplication.getInstance()));
    }
}
