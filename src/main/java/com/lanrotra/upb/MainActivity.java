/*
 * Hosts the four bottom tabs as fragments in one array and shows or hides them instead of
 * replacing them. doOnCreate first checks whether the guide screen has been seen for this version
 * and hands over to it if not. Otherwise it inflates the layout, shows the tab named by the launch
 * intent, registers with EventBus and starts both the location lookup and the update check. Tab
 * clicks reach showTab through onItemClick, while a TabChangedEvent only moves the bar's
 * highlight. The location result reaches other screens through SharedPreferences plus a
 * GetLocEvent posted on the main thread.
 */
package com.lanrotra.upb;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.lanrotra.upb.activity.AbstractActivity;
import com.lanrotra.upb.api.Download;
import com.lanrotra.upb.activity.UserGuiderActivity;
import com.lanrotra.upb.event.GetLocEvent;
import com.lanrotra.upb.event.TabChangedEvent;
import com.lanrotra.upb.fragment.HomeFragment;
import com.lanrotra.upb.fragment.MoreFragment;
import com.lanrotra.upb.fragment.MyFragment;
import com.lanrotra.upb.fragment.ToushuFragment;
import com.lanrotra.upb.net.FileDownloadCallback;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.update.UpdateApi;
import com.lanrotra.upb.update.UpdateBean;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.utils.VersionlibManager;
import com.lanrotra.upb.view.mydiv.BottomTableItemClick;
import com.lanrotra.upb.view.dialog.UpdateDialog;
import com.lanrotra.upb.view.mydiv.BottomTablet;
import com.lib.utils.AppTips;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 首页：底部导航切换 首页 / 投诉 / 我的 / 更多
 */
public class MainActivity extends AbstractActivity implements BottomTableItemClick {
    /**
     * Intent extra holding the tab index; showTab ignores any value outside 0 to 3.
     */
    private static final String EXTRA_TAB = "tab";

    private BottomTablet bottomTablet;
    /**
     * Built lazily per index: 0 home, 1 complaints, 2 mine, 3 more. Once added, a fragment stays
     * attached and is only hidden or shown, so it keeps its state.
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * Index of the visible tab; -1 until the first showTab, so there is nothing to hide at start.
     */
    private int current = -1;

    public static void display(Context context) {
        // Opens the home tab, index 0.
        display(context, 0);
    }

    /**
     * NEW_TASK also lets a non-activity Context, such as the Application, start this screen.
     */
    public static void display(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // The only screen of its task: a stale screen under it (账号安全) would show on Back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // 新安装或升级后先看引导页，引导页结束时再打开首页
        int shown = PreferenceManager.getDefaultSharedPreferences(this).getInt("version", -1);
        // A missing "version" preference reads as -1, which never equals the app's version code,
        // and neither does a value stored for an earlier version.
        if (shown != VersionlibManager.getAppVersionCode(this)) {
            UserGuiderActivity.display(this);
            finish();
            // Returning here skips the layout, EventBus registration, location and update check;
            // the guide screen takes over.
            return;
        }
        setContentView(R.layout.activity_main);
        super.doOnCreate(savedInstanceState);
        bottomTablet = (BottomTablet) findViewById(R.id.bottom_tablet);
        bottomTablet.setListener(this);
        // Defaults to 0, the home tab, when the intent carries no tab extra.
        int tab = getIntent().getIntExtra(EXTRA_TAB, 0);
        showTab(tab);
        bottomTablet.setSelected(tab);
        // Registered only after bottomTablet is set, because onEvent uses it.
        EventBus.getDefault().register(this);
        locate();
        checkUpdate();
    }

    /**
     * Turns the device's last known position into a district, stores it (area name, lat/lon) and
     * posts GetLocEvent, so HomeFragment can offer to switch to it. The geocoder may block, so it
     * runs on its own thread. Without the permission it is asked for; onPermissionsGranted retries.
     */
    private void locate() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0. A grant comes back through onPermissionsGranted, which calls locate
            // again; meanwhile this call ends without a position.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            return;
        }
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        // Only enabled providers are listed. The first one with a non-null last-known fix wins,
        // and later providers are looped over without being queried.
        for (String provider : lm.getProviders(true)) {
            if (last == null) last = lm.getLastKnownLocation(provider);
        }
        // Without a cached fix nothing is stored, no event is posted and no live location request
        // is made.
        if (last == null) return;
        final Location loc = last;
        new Thread(() -> {
            try {
                // maxResults is 1, so only the best-matching address is used.
                List<Address> list = new Geocoder(this, Locale.CHINA).getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                if (list == null || list.isEmpty()) return;
                // SubLocality is preferred over SubAdminArea; when both are null nothing is stored
                // and no event is posted.
                String district = list.get(0).getSubLocality() != null ? list.get(0).getSubLocality() : list.get(0).getSubAdminArea();
                if (district == null) return;
                // Coordinates are stored as Java's default double text, e.g. 31.3 becomes "31.3".
                SharedPreferencesUtil.setLatLon(this, "" + loc.getLatitude(), "" + loc.getLongitude());
                SharedPreferencesUtil.setAreaStr(this, district);
                // On the main thread, so HomeFragment (registered when its view is made) gets it.
                runOnUiThread(() -> EventBus.getDefault().post(new GetLocEvent()));
            } catch (IOException e) {
                // No geocoder service or no network: the area stays unlocated.
            }
        }).start();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Every grant retries locate, since requestCode is not checked.
        locate();
    }

    /**
     * Asks the update address once per start. When the server offers a newer version, the update
     * dialog shows its note (forced when isUpdate is "1"); confirm downloads the APK to the app's
     * external files dir, with the progress on the button, and hands it to the installer.
     */
    private void checkUpdate() {
        // Only onSuccess is overridden, and the dialog opens only when needUpdate returns true.
        UpdateApi.getUpdateVersion(this, new NSCallback<UpdateBean>(this, UpdateBean.class) {
            @Override
            public void onSuccess(UpdateBean bean) {
                if (bean != null && bean.needUpdate()) {
                    showUpdate(bean);
                }
            }
        });
    }

    private void showUpdate(final UpdateBean bean) {
        // Any isUpdate other than "1", including null, gives an optional update.
        final boolean force = "1".equals(bean.getIsUpdate());
        final UpdateDialog dialog = new UpdateDialog(this, "发现新版本 " + bean.getVersion(), bean.getVersionNote(), force);
        // The same file name is used for every download, in the app-specific external downloads
        // directory.
        final File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "upb-update.apk");
        dialog.tv_confirm.setOnClickListener(v -> {
            // Disabled while a download runs so a second tap cannot start another. onFailure and a
            // forced onDone enable it again.
            dialog.tv_confirm.setEnabled(false);
            Download.downloadApk(bean.getFilePath(), apk, new FileDownloadCallback() {
                @Override
                public void onProgress(int progress, long remain) {
                    // progress is shown as a percentage, e.g. 42 gives "正在下载 42%"; remain is not
                    // displayed.
                    dialog.tv_confirm.setText("正在下载 " + progress + "%");
                }

                @Override
                public void onFailure() {
                    dialog.tv_confirm.setEnabled(true);
                    dialog.tv_confirm.setText("重新下载");
                    AppTips.showToast(MainActivity.this, "下载失败，请重试");
                }

                @Override
                public void onDone() {
                    // A forced update keeps its dialog: the button stays for another try.
                    if (force) {
                        dialog.tv_confirm.setEnabled(true);
                        dialog.tv_confirm.setText("立即更新");
                    } else {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // getUriForFile needs a FileProvider declared with exactly this authority
                    // whose paths cover the external files dir; otherwise it throws
                    // IllegalArgumentException.
                    intent.setDataAndType(FileProvider.getUriForFile(MainActivity.this, "com.lanrotra.upb.fileprovider", apk),
                            "application/vnd.android.package-archive");
                    // The read grant lets the package installer open the content URI, and NEW_TASK
                    // starts it outside this screen's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
            });
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabChangedEvent event) {
        // Only the bar's highlight changes here; showTab is not called.
        bottomTablet.setSelected(event.index);
    }

    @Override
    public void onItemClick(int position) {
        showTab(position);
    }

    @Override
    public void onAddClick() {
    }

    private void showTab(int index) {
        // Out-of-range indexes and the tab already shown are ignored, so repeated clicks on the
        // same tab build no transaction.
        if (index < 0 || index >= fragments.length || index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when current is still -1.
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            // Each index gets its fragment once. For example, the first showTab(2) adds a new
            // MyFragment, and later calls only show it again.
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new ToushuFragment()
                    : index == 2 ? new MyFragment() : new MoreFragment();
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change synchronously, so the fragment is attached before current
        // moves and before any later showTab.
        transaction.commitNow();
        current = index;
    }
}
