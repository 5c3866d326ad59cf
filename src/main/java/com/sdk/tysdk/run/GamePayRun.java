package com.sdk.tysdk.run;

import android.app.Activity;

import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.ui.TYActivity;

/**
 * Opens the pay screen for one order, on the main thread.
 */
public class GamePayRun implements Runnable {
    private final Activity activity;
    private final TYPayParam param;

    public GamePayRun(Activity activity, TYPayParam param) {
        this.activity = activity;
        this.param = param;
    }

    /**
     * Post this to the main thread. param is passed unchanged to TYActivity.
     */
    @Override
    public void run() {
        TYActivity.newInstance(activity, param);
    }
}
