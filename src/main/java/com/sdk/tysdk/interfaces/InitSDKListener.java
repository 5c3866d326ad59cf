package com.sdk.tysdk.interfaces;

/** Told when the SDK's network init has succeeded. */
public interface InitSDKListener {
    /**
     * This interface has no failure method. Only a successful init is reported.
     */
    void onSuccess();
}
