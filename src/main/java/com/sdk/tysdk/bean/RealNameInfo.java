package com.sdk.tysdk.bean;

/** The user's real name and identity number. */
public class RealNameInfo {
    /**
     * Final: set once with both values and never changed.
     */
    public final String truename;
    public final String identity;

    public RealNameInfo(String truename, String identity) {
        this.truename = truename;
        this.identity = identity;
    }
}
