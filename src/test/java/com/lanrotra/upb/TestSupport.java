package com.lanrotra.upb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.view.dialog.UpdateDialog;
import com.lib.net.OkHttpClientMr;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import upbserver.UpbServer;

/**
 * Starts the stub server once per JVM and points the app at it (system property upb.server).
 */
public final class TestSupport {
    private static UpbServer server;

    public static UpbServer startServer() {
        if (server == null) {
            server = UpbServer.start(0);
        }
        // Calls an earlier test left running end first and their answers are dropped: against the
        // reset server they would sign this test out or write into its settings.
        long end = System.currentTimeMillis() + 10000;
        while (!callsDone() && System.currentTimeMillis() < end) {
            sleep();
        }
        ((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).reset();
        server.reset();
        // ButterKnife's click debounce is one static flag, re-armed by a post to the main looper;
        // a test that ends right after a click would leave the next test's clicks dead.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // A fresh EventBus: screens of earlier tests are never destroyed and stay subscribed.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        System.setProperty("upb.server", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    public static UpbServer server() {
        return server;
    }

    /** Runs the main looper until cond holds (10 s at most). */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every call made so far, and every call its answer makes, has been answered and handled. */
    public static void settle() {
        await(() -> callsDone() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static boolean callsDone() {
        Dispatcher calls = OkHttpClientMr.getInstance().getClient().dispatcher();
        return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The server offers an update at every start of MainActivity: put it off, as a user would. */
    public static void putOffUpdate() {
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own call and stores the token as LoginActivity does. */
    public static String login(String phone, String pwd) {
        final AtomicReference<String> token = new AtomicReference<>();
        UserApi.login_phone(phone, pwd, new NSCallback<String>(UPBApplication.getInstance(), String.class) {
            @Override
            public void onSuccess(String resp) {
                token.set(resp);
            }
        });
        await(() -> token.get() != null);
        assertNotNull(token.get());
        SharedPreferencesUtil.setString(UPBApplication.getInstance(), "key_token", token.get());
        return token.get();
    }
}
