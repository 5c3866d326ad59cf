package com.sdk.tysdk.interfaces;

import android.app.Activity;

/** Logout confirmed: returns the activity to finish before the exit. */
public interface UserLoginOutFinishCallBack {
    /**
     * Called after the user confirmed logout. The activity returned is the one finished.
     */
    Activity LoginOut();
}
