package com.sdk.tysdk.interfaces;

/** Result of sdk.init: 1 success, 2 the game needs an update. */
public interface InitSDKNetListener {
    /**
     * Compare type with 1 and 2 only. No other values are defined here.
     */
    void onStatusChanged(int type);
}
