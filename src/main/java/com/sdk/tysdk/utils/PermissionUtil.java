/*
 * Answers whether the SDK may use the camera and external storage, and asks the user for them. can
 * treats every permission as held when the device runs below API 23 or
 * TYAppService.targetSdkVersion is below 23; otherwise it checks the grant. The request methods
 * only ask on API 23 and up, and the answer reaches the Activity's onRequestPermissionsResult with
 * the given request code.
 */
package com.sdk.tysdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sdk.tysdk.ui.TYAppService;

/**
 * Runtime permissions; a game that targets an SDK below 23 has them all from the install.
 */
public class PermissionUtil {
    private static boolean can(Context context, String permission) {
        // Either condition alone is enough: a game targeting 22 on an API 30 device is treated as
        // holding every permission.
        if (Build.VERSION.SDK_INT < 23 || TYAppService.targetSdkVersion < 23) {
            return true;
        }
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canCAMERA(Context context) {
        return can(context, Manifest.permission.CAMERA);
    }

    public static boolean canREAD_EXTERNAL(Context context) {
        return can(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean canWRITE_EXTERNAL(Context context) {
        return can(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * True only when both storage permissions pass.
     */
    public static boolean canREAD_WRITE(Context context) {
        return canREAD_EXTERNAL(context) && canWRITE_EXTERNAL(context);
    }

    public static void requestPermissions_CAMERA(Activity activity, int requestCode) {
        // Below API 23 nothing is asked and no result callback arrives, so callers should check
        // the can methods first.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        }
    }

    public static void requestPermissions_EXTERNAL_STORAGE(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }
}
