package com.sdk.tysdk.interfaces;

/** Told when the server ended the login and the game has to log out. */
public interface NeedLogoutCallBack {
    /**
     * Fires when the server ends the login, not on a logout the user chose.
     */
    void onLoginOut();
}
