package com.sdk.tysdk.interfaces;

/** Told when the user chose to switch accounts in the user centre. */
public interface SwitchUserCallBack {
    /**
     * Fires on the user's own choice, not on a logout by the server.
     */
    void onSwitch();
}
