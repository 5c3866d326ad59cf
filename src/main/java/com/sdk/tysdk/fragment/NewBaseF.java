package com.sdk.tysdk.fragment;

import android.content.res.Configuration;
import android.support.v4.app.Fragment;

import com.sdk.tysdk.utils.AppUtils;

/**
 * Base of the SDK screen's pages: a toast helper, and the page is told when the screen turns.
 */
public abstract class NewBaseF extends Fragment {

    public void show(String msg) {
        AppUtils.show(getActivity(), msg);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only later turns come here; each page must apply the starting orientation itself when
        // building its view.
        onScreenOrientationChange(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /** land: the screen is now landscape. */
    abstract void onScreenOrientationChange(boolean land);
}
