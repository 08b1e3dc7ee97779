/*
 * Checks one permission and, if missing, asks the system for it with the enum's ordinal as request
 * code. The activity's result is then handed to onRequestPermissionsResult, which splits the
 * permissions into granted and denied lists and reports them to a receiver that implements
 * PermissionCallbacks.
 */
package com.lib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请并把结果分发给 PermissionCallbacks
 */
public class MyEasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Request codes are ordinals: READ_MEDIA_IMAGES 0, READ_EXTERNAL_STORAGE 1, CAMERA 2, so
     * reordering the constants changes the codes callers compare in their callbacks.
     */
    public enum PermissionEnum {
        READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
        CAMERA(Manifest.permission.CAMERA);

        final String permission;

        PermissionEnum(String permission) {
            this.permission = permission;
        }
    }

    /**
     * @return 已有权限返回true；否则发起申请（请求码为枚举序号），返回false
     */
    public static boolean checkAndRequestPermission(Activity activity, PermissionEnum permission) {
        // Returns true at once when already granted; no request is made then.
        if (ContextCompat.checkSelfPermission(activity, permission.permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission.permission}, permission.ordinal());
        return false;
    }

    /**
     * Takes the arguments of an Activity's onRequestPermissionsResult plus the object to notify.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        // Receivers that do not implement PermissionCallbacks are ignored.
        if (!(receiver instanceof PermissionCallbacks)) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // grantResults[i] is the answer for permissions[i].
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Each callback fires only with a non-empty list; with one permission granted and one
        // denied, both fire, granted first.
        if (!granted.isEmpty()) {
            ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
    }
}
