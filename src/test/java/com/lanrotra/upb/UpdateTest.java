/*
 * Drives MainActivity's start-up update check against the server reset by TestSupport, following
 * both the offer path and the no-offer path. start() marks the current version's guide as seen so
 * MainActivity goes straight to the home screen. The first test then follows the update dialog
 * through confirming, the download and the install intent. The second raises the installed version
 * code to match the server's version 2 and expects no UpdateDialog.
 */
package com.lanrotra.upb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.lanrotra.upb.utils.VersionlibManager;
import com.lanrotra.upb.view.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

/** The update check MainActivity makes at start, against the stub server's update data (version 2). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets the server, the main looper queue, EventBus and ButterKnife's click flag, so a
        // dialog, call or subscriber from an earlier test cannot reach this one; it must run
        // before any screen is built.
        TestSupport.startServer();
    }

    /** Starts the home screen as a returning user (the guide already seen for this version). */
    private MainActivity start() {
        // commit() writes synchronously, so the stored version is already there when setup() runs
        // MainActivity's start-up code.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("version", VersionlibManager.getAppVersionCode(app)).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        MainActivity activity = start();
        // The dialog only appears after the server answers the check, so the looper is run until
        // it is the latest dialog.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 2", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1. 修复已知问题\n2. 优化消课确认", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The cancel control is visible, so the update can be put off, as TestSupport.putOffUpdate
        // does.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancle).getVisibility());

        dialog.tv_confirm.performClick();
        AtomicReference<Intent> install = new AtomicReference<>();
        // Started intents are drained one by one until one with ACTION_VIEW appears; any other
        // activity starts recorded in between are skipped.
        TestSupport.await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install.set(next);
            return install.get() != null;
        });
        assertEquals("application/vnd.android.package-archive", install.get().getType());
        // The file in the app's external downloads directory must match the server's file byte for
        // byte, so a cut-off or partial download fails here.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs", "files", "upb-update.apk")),
                Files.readAllBytes(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "upb-update.apk").toPath()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        // Makes the installed version code 2, equal to the version the server offers, so the check
        // finds nothing newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        start();
        // settle() waits for every call and every call its answer makes, so the missing dialog is
        // checked only after the update answer has been handled.
        TestSupport.settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }
}
