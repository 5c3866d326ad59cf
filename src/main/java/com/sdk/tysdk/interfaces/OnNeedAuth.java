package com.sdk.tysdk.interfaces;

/** Told when a login is refused until the account is verified (code 123123). */
public interface OnNeedAuth {
    /**
     * Takes no arguments. The refusal carries nothing beyond its code.
     */
    void needIDAuth();
}
