/*
 * Shows the SDK login dialog over the given activity through Dialogs.showlogin and hands it the
 * game's OnLoginListener, which receives the outcome.
 */
package com.sdk.tysdk.run;

import android.app.Activity;

import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.utils.Dialogs;

/**
 * 打开登录界面
 */
public class LoginRun implements Runnable {

    private Activity mActivity;
    private OnLoginListener mListener;

    public LoginRun(Activity activity, OnLoginListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void run() {
        Dialogs.showlogin(mActivity, mListener);
    }
}
