package com.sdk.tysdk.utils;

import android.util.Log;

/**
 * SDK log; prints only when log output is on (see AppUtils.isOutPutLog).
 */
public class LG {
    /**
     * Off by default: d and e print nothing until this is set true.
     */
    public static boolean isdebug;
    /** Also print e_ lines, which carry no tag of their own. */
    public static boolean pugLog;

    public static void d(String tag, String msg) {
        if (isdebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isdebug) {
            Log.e(tag, msg);
        }
    }

    /**
     * Uses the fixed tag "tysdk" and depends only on pugLog, not on isdebug.
     */
    public static void e_(String msg) {
        if (pugLog) {
            Log.e("tysdk", msg);
        }
    }
}
