package com.sdk.tysdk.interfaces;

/** The pay-password dialog: the password typed, or "forgot password". */
public interface PayPassCallBack {
    /**
     * Called with the typed password. The other button calls forget() instead.
     */
    void pay(String psw);

    void forget();
}
