/*
 * Collects, when built from an Activity, the device id, model, brand, Android release, screen size
 * in pixels and package name into public string fields. Being Serializable, the object can be
 * passed along as a whole.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.Serializable;

/**
 * The device facts sent with init.
 */
public class DeviceMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    public String deviceid;
    public String model;
    public String brand;
    public String osversion;
    public String screen;
    public String packagename;

    public DeviceMsg(Activity activity) {
        deviceid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
        osversion = Build.VERSION.RELEASE;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width first, then height, in current pixels, for example 1080x1920; the order swaps when
        // the screen is rotated.
        screen = metrics.widthPixels + "x" + metrics.heightPixels;
        packagename = activity.getPackageName();
    }
}
