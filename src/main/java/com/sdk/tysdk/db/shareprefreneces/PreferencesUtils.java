/*
 * Reads and writes two flags in the private tysdk_prefs preferences file: whether init succeeded,
 * and whether the saved account logs in by itself. Saves use apply, which returns at once and
 * writes to disk in the background.
 */
package com.sdk.tysdk.db.shareprefreneces;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings in SharedPreferences.
 */
public class PreferencesUtils {
    private static final String NAME = "tysdk_prefs";
    private static final String INIT_STATUS = "init_status";
    private static final String SHOW_QUICK_LOGIN = "show_quick_login";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getInitStatus(Context context) {
        return sp(context).getBoolean(INIT_STATUS, false);
    }

    public static void saveInitStatus(Context context, boolean status) {
        sp(context).edit().putBoolean(INIT_STATUS, status).apply();
    }

    /** Whether the saved account logs in by itself when the login dialog opens. */
    public static boolean getisShowQuikLogin(Context context) {
        // Defaults to true, so quick login stays on until it is turned off.
        return sp(context).getBoolean(SHOW_QUICK_LOGIN, true);
    }

    public static void saveisShowQuikLogin(Context context, boolean show) {
        sp(context).edit().putBoolean(SHOW_QUICK_LOGIN, show).apply();
    }
}
