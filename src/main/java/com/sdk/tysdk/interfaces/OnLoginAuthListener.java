package com.sdk.tysdk.interfaces;

/** A login callback that is also told when the account needs real-name verification. */
public interface OnLoginAuthListener extends OnLoginListener {
    /**
     * Same name as OnNeedAuth's method, but this interface does not extend OnNeedAuth.
     */
    void needIDAuth();
}
