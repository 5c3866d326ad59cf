/*
 * When run, shows Dialogs.showLogout over the activity. The click listener is passed through
 * unchanged and decides what confirming does.
 */
package com.sdk.tysdk.run;

import android.app.Activity;
import android.view.View;

import com.sdk.tysdk.utils.Dialogs;

/**
 * 打开退出界面, 点退出时交给listener
 */
public class LogoutRun implements Runnable {

    private Activity mActivity;
    private View.OnClickListener mListener;

    public LogoutRun(Activity activity, View.OnClickListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void run() {
        Dialogs.showLogout(mActivity, mListener);
    }
}
