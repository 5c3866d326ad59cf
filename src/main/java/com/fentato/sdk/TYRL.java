/*
 * Writes error-level logcat messages under one fixed tag, but only while TYRUtils.isOutPutLog()
 * returns true.
 */
package com.fentato.sdk;

import android.util.Log;

public class TYRL {
    private static final String TAG = "TRLog";

    public static void e(String...strings){
        if(TYRUtils.isOutPutLog()){
            Log.e(TAG, handlMsg(strings));
        }
    }

    // Logs the second argument when present, otherwise the first
    private static String handlMsg(String...strings){
        String mString = "";
        if(strings != null && strings.length>= 1){
            mString = mString + strings[0];
        }
        if(strings != null && strings.length>= 2){
            // With two or more arguments the first is dropped, so ("a", "b") logs "b "; null or
            // empty input yields " ".
            mString = "" + strings[1];
        }
        mString = mString +" ";
        return mString;
    }

}
